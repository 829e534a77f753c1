// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.core.internal.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK's work off the calling thread, one task after another. */
public class TaskHandler {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "MoEngageTaskHandler");
        thread.setDaemon(true);
        return thread;
    });

    public void executeRunnable(Runnable runnable) {
        executor.execute(runnable);
    }
}

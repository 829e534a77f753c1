// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.core.internal.model;

import com.moengage.core.MoEngage;
import com.moengage.core.internal.executor.TaskHandler;

/** One initialised SDK: its configuration and the handler that runs its background work. */
public class SdkInstance {
    private final MoEngage moEngage;
    private final TaskHandler taskHandler = new TaskHandler();

    public SdkInstance(MoEngage moEngage) {
        this.moEngage = moEngage;
    }

    public MoEngage getMoEngage() {
        return moEngage;
    }

    public String getAppId() {
        return moEngage.getBuilder().appId;
    }

    public TaskHandler getTaskHandler() {
        return taskHandler;
    }
}

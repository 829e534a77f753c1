// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.core.internal.logger;

import com.moengage.core.internal.model.logging.RemoteLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects log entries in batches. The app's holder appends under the lock e, counts in d and
 * calls b() at 30 entries. The stand-in uploads nothing: b() moves the batch to the sent list.
 */
public class RemoteLogAdapter {
    /** Lock guarding c and d. */
    public final Object e = new Object();
    /** The batch being collected. */
    public final List<RemoteLog> c = new ArrayList<>();
    /** Entries added since the last flush. */
    public int d;

    private final List<RemoteLog> flushed = new ArrayList<>();

    /** Flushes the batch: it is kept on the device as sent and the counter starts again. */
    public void b() {
        synchronized (e) {
            flushed.addAll(c);
            c.clear();
            d = 0;
        }
    }

    public List<RemoteLog> getFlushedLogs() {
        synchronized (e) {
            return Collections.unmodifiableList(new ArrayList<>(flushed));
        }
    }
}

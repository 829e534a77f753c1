// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.core.internal.model.logging;

/** One log entry kept for upload: level name, ISO-8601 time and the message. */
public class RemoteLog {
    public final String logType;
    public final String time;
    public final RemoteMessage remoteMessage;

    public RemoteLog(String logType, String time, RemoteMessage remoteMessage) {
        this.logType = logType;
        this.time = time;
        this.remoteMessage = remoteMessage;
    }
}

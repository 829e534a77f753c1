// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.core.internal.model.logging;

/** A log line's text and the stack trace of its throwable (empty when none). */
public class RemoteMessage {
    public final String message;
    public final String stackTrace;

    public RemoteMessage(String message, String stackTrace) {
        this.message = message;
        this.stackTrace = stackTrace;
    }
}

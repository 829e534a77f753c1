// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.core.internal.logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Names of the SDK's log levels, keyed by level (1 error ... 5 verbose). */
public final class LogManagerKt {
    public static final Map<Integer, String> b;

    static {
        Map<Integer, String> levels = new HashMap<>();
        levels.put(0, "no_log");
        levels.put(1, "error");
        levels.put(2, "warn");
        levels.put(3, "info");
        levels.put(4, "debug");
        levels.put(5, "verbose");
        b = Collections.unmodifiableMap(levels);
    }

    private LogManagerKt() {
    }
}

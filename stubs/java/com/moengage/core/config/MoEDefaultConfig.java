// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.core.config;

import java.util.Collections;
import java.util.Set;

public final class MoEDefaultConfig {
    /** The activities whose screens are not tracked by default: none. */
    public static final Set<Class<?>> DEFAULT_ACTIVITY_OPT_OUT = Collections.emptySet();

    private MoEDefaultConfig() {
    }
}

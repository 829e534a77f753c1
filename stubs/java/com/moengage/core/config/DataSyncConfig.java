// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.core.config;

public class DataSyncConfig {
    /** How often the stored data is synced, in seconds (the SDK's default of 15 minutes). */
    public long periodicSyncInterval = 15 * 60;
}

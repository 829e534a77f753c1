/*
 * Static pass-throughs to platform calls: toggling show-when-locked and turn-screen-on for the
 * home activity, creating a named shared-memory region, and building a class loader that searches
 * its own path before its parent.
 */
package app.talvelor.bike.logistics.ui.activites;

import android.os.SharedMemory;
import android.system.ErrnoException;

import dalvik.system.DelegateLastClassLoader;

/**
 * Static wrappers around newer platform APIs.
 */
@SuppressWarnings("unused")
public abstract class ActivityDisplayHelper {

    public static void doNothing() {}

    public static void enableShowWhenLocked(final LogisticsHomeActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void disableShowWhenLocked(final LogisticsHomeActivity activity) {
        activity.setShowWhenLocked(false);
    }

    public static void enableTurnScreenOn(final LogisticsHomeActivity activity) {
        activity.setTurnScreenOn(true);
    }

    public static void disableTurnScreenOn(final LogisticsHomeActivity activity) {
        activity.setTurnScreenOn(false);
    }

    /**
     * The region name is fixed, so every region created here carries the same label; allocation
     * failure surfaces as ErrnoException.
     */
    public static SharedMemory createSharedMemory(int size) throws ErrnoException {
        return SharedMemory.create("AshmemMemoryChunk", size);
    }

    public static DelegateLastClassLoader createDelegateClassLoader(String s, ClassLoader classLoader) {
        return new DelegateLastClassLoader(s, classLoader);
    }
}

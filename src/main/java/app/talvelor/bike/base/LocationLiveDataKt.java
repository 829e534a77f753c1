package app.talvelor.bike.base;

public abstract class LocationLiveDataKt {
    /**
     * Location updates are requested every 1s and accepted as often as every 500ms.
     */
    public static long updateIntervalMs = 1000;
    public static long fastestIntervalMs = 500;
}

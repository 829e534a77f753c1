/*
 * Holds one eagerly built shared instance and a process-wide static launched flag.
 */
package app.talvelor.bike.retrofit;

public final class ActivityLaunchTracker {

    public static final ActivityLaunchTracker instance = new ActivityLaunchTracker();

    /**
     * Static and unsynchronized; it starts false until some caller sets it.
     */
    public static boolean launched;

    private ActivityLaunchTracker() {
    }
}

package app.talvelor.bike.interfaces;

/**
 * Journey map callbacks: a ready signal, and visibility changes passed as a boolean.
 */
public interface LtrJourneyMapFragmentCallback {
    void onJourneyMapReady();

    void onMapVisibilityChanged(boolean isVisible);

}

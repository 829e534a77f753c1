package app.talvelor.bike.base;

import android.location.Location;

import timber.log.Timber;

/**
 * target must be a LocationLiveData or the cast throws ClassCastException.
 */
public final class LastLocationRunnable implements Runnable {
    public final Object target;

    public LastLocationRunnable(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // Get the last known location from LocationLiveData
        Location lastKnownLocation = ((LocationLiveData) target).lastKnownLocation;
        // With no cached fix, a fresh network or GPS fetch is started instead of publishing.
        if (lastKnownLocation == null) {
            // Fetch network or GPS location if last known location is not available
            ((LocationLiveData) target).fetchNetworkOrGpsLocation();
        } else {
            // Publish the last known location and log a message indicating it was used
            ((LocationLiveData) target).publishLocation(lastKnownLocation);
            Timber.e("Location from last known location");
        }
    }
}

/*
 * Logs a failed location-settings check for a LocationLiveData. When the user can resolve the
 * failure, it shows the system resolution prompt from that LiveData's context.
 */
package app.talvelor.bike.base;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import timber.log.Timber;

public final class LocationFailureListener implements OnFailureListener {

    public final LocationLiveData locationData;

    public LocationFailureListener(LocationLiveData locationData) {
        this.locationData = locationData;
    }

    @Override
    public final void onFailure( Exception exception) {
        // The message part reads "null" when no exception is passed.
        Timber.e("Location enable: Failed " + (exception != null ? exception.getMessage() : null));
        if (exception instanceof ResolvableApiException) {
            // The context must be an Activity or the cast throws, and the prompt's result reaches
            // that activity with request code 2001.
            try {
                ((ResolvableApiException) exception).startResolutionForResult((Activity) locationData.getContext(), 2001);
            } catch (IntentSender.SendIntentException sendEx) {
                // Ignore the error
            }
        }
    }
}

package app.talvelor.bike.util;

import android.content.Context;

import app.talvelor.bike.models.User;
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse;

/**
 * Helpers about the rider's current ride.
 */
public final class Utils {

    private Utils() {
    }

    /** True while the stored user has a ride in progress (an open journey). */
    public static boolean isKeepGoing(Context context) {
        if (context == null) {
            return false;
        }
        User user = LocalStorage.getInstance(context).getUser();
        if (user == null) {
            return false;
        }
        HasOpenAndKeepResponse response = user.getHasOpenAndKeepResponse();
        return response != null
                && response.getHasOpenJourneyResponse() != null
                && response.getHasOpenJourneyResponse().getOpenJourneyStatus();
    }
}

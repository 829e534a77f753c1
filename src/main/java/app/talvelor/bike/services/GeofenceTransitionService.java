/*
 * Receives geofence transition intents and keeps a process-wide set of the geofence request ids
 * the device is currently inside, adding ids on enter and removing them on exit. Each error-free
 * event first sets the IS_IN_OPERATIONAL_ZONE preference to true. Only when the stored user has an
 * open journey is that flag then overwritten with whether the set is non-empty.
 */
package app.talvelor.bike.services;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import app.talvelor.bike.baseFactory.baseResponse.LatLngBuilder;
import app.talvelor.bike.models.User;
import app.talvelor.bike.util.LocalStorage;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GeofenceTransitionService extends IntentService {
    
    public GeofenceTransitionService() {
        super("GeofenceTransitionService");
    }
    /**
     * Static, so it outlives each intent's handling and is shared by every instance in the
     * process. It holds request-id strings, so repeated enters of one id count once. Example:
     * enter A, enter B, exit A leaves {B}.
     */
    public static final HashSet activeGeofenceIds = new HashSet();
    @Override
    public final void onHandleIntent(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            geofencingEvent.getErrorCode();
            return;
        }
        int transitionType = geofencingEvent.getGeofenceTransition();
        // Written before the transition type is checked, so dwell or other transitions, and users
        // without an open ride, leave the flag true.
        LatLngBuilder.putBoolean(LocalStorage.getInstance(this).preferences, "IS_IN_OPERATIONAL_ZONE", true);
        if (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER || transitionType == Geofence.GEOFENCE_TRANSITION_EXIT) {
            List<Geofence> triggeredGeofences = geofencingEvent.getTriggeringGeofences();
            List<String> geofenceIds = new ArrayList<>();
            for (Geofence geofence : triggeredGeofences) {
                geofenceIds.add(geofence.getRequestId());
            }
            TextUtils.join(", ", geofenceIds);
            for (Geofence geofence : triggeredGeofences) {
                if (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER) {
                    activeGeofenceIds.add(geofence.getRequestId());
                } else {
                    activeGeofenceIds.remove(geofence.getRequestId());
                }
            }
            User user = LocalStorage.getInstance(this).getUser();
            // Every link of the chain must be non-null and the journey status true; a null user or
            // response yields false, and the flag keeps the true written above.
            boolean hasOpenRide = user != null
                    && user.getHasOpenAndKeepResponse() != null
                    && user.getHasOpenAndKeepResponse().getHasOpenJourneyResponse() != null
                    && user.getHasOpenAndKeepResponse().getHasOpenJourneyResponse().getOpenJourneyStatus() && LocalStorage.getInstance(this).getUser().getHasOpenAndKeepResponse().getHasOpenJourneyResponse().getOpenJourneyStatus();
            if (hasOpenRide) {
                // Example: after enter A then exit A the set is empty, so a user with an open ride
                // is recorded as outside the zone.
                boolean isInZone = !activeGeofenceIds.isEmpty();
                LatLngBuilder.putBoolean(LocalStorage.getInstance(this).preferences, "IS_IN_OPERATIONAL_ZONE", isInZone);
            }
        }
    }
}

package app.talvelor.bike.retrofit;

import app.talvelor.bike.appConstants.ResponseCodes;
import app.talvelor.bike.models.requestObjects.BikePayLoadRequest;
import app.talvelor.bike.models.requestObjects.HasOpenJourneyRequest;
import app.talvelor.bike.models.requestObjects.LocationPayLoad;
import app.talvelor.bike.models.requestObjects.RateRideFeedFackRequest;
import app.talvelor.bike.ui.locationService.LocationHelper;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RequestBuilder {

    /**
     * The first pair is the device's own position and the second pair is the point being queried;
     * swapping the arguments silently swaps them in the body.
     */
    public static BikePayLoadRequest buildBikePayLoadRequest(double currentLatitude, double currentLongitude,
                                                             double latitude, double longitude) {
        BikePayLoadRequest request = new BikePayLoadRequest();
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        request.setCurrentlatitude(currentLatitude);
        request.setCurrentlongitude(currentLongitude);

        return request;
    }

    /**
     * Builds the post-ride feedback body; the two lists are passed on as given, with no copy or
     * filtering.
     */
    public static RateRideFeedFackRequest buildRateRideFeedbackRequest(List selectedFeedBacks, ArrayList suggestions,
                                                                       int rating, Long jrnId, Long bikeid, String mDescription, int bikeGroup
    ) {
        RateRideFeedFackRequest request = new RateRideFeedFackRequest();
        request.setOtherIssuesToImprove(selectedFeedBacks);
        request.setKeyToImprove(suggestions);
        // A bike id of 0 is sent as 10 rather than 0; a null id throws on unboxing before this
        // point.
        request.setBikeId(bikeid == 0 ? 10 : bikeid);
        request.setRating(rating);
        // The journey id gets the same rule, so 0 becomes 10 and null throws while unboxing.
        request.setJourneyId(jrnId == 0 ? 10 : jrnId);
        request.setDescription(mDescription);
        request.setBikeGroup(bikeGroup);
        return request;
    }

    public static HasOpenJourneyRequest buildHasOpenJourneyRequest(boolean initBleHelper) {
        HasOpenJourneyRequest hasOpenJourney = new HasOpenJourneyRequest();
        hasOpenJourney.setAppVersion(ResponseCodes.platformVersion);
        hasOpenJourney.setInitBleHelper(initBleHelper);
        // Uses the last location LocationHelper holds, sent as decimal strings, for example 12.97
        // becomes "12.97".
        LatLng latLng = LocationHelper.getInstance().getLatLng();
        hasOpenJourney.setLatitude(String.valueOf(latLng.latitude));
        hasOpenJourney.setLongitude(String.valueOf(latLng.longitude));
        return hasOpenJourney;
    }

    public static LocationPayLoad buildLocationPayLoad(
            double latitude, double longitude, String bikeType) {
        LocationPayLoad payLoad = new LocationPayLoad();
        payLoad.setLatitude(latitude);
        payLoad.setLongitude(longitude);
        payLoad.setBike_type(bikeType);
        return payLoad;
    }
}

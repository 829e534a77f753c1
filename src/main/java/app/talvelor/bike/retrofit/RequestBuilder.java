package app.talvelor.bike.retrofit;

import app.talvelor.bike.models.requestObjects.EndRideRequest;
import app.talvelor.bike.models.requestObjects.RequestBike;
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

    /** The body of a nearest-zone lookup: the point and the bike type ("-1" for any). */
    public static LocationPayLoad getYuluZoneRequest(double latitude, double longitude, String bikeType) {
        return buildLocationPayLoad(latitude, longitude, bikeType);
    }

    /**
     * The body of a zone request: the map point asked for, the rider's own position, the
     * landmark, the comment and the address; zoneType 1 asks for a private zone, otherwise a
     * public one. The request has no field for the state, and the rider's readiness to help is
     * not asked on this path (0).
     */
    public static RequestBike buildZoneRequest(double latitude, double longitude, String landmark,
                                               double currentLatitude, double currentLongitude,
                                               String comment, String address, String state, int zoneType) {
        RequestBike requestBike = new RequestBike();
        requestBike.setLatitude(latitude);
        requestBike.setLongitude(longitude);
        requestBike.setLandmark(landmark);
        requestBike.setCurrentlatitude(currentLatitude);
        requestBike.setCurrentlongitude(currentLongitude);
        requestBike.setComment(comment);
        requestBike.setAddress(address);
        requestBike.setZoneType(zoneType == 1 ? "private" : "public");
        requestBike.setIsUserReadyToHelp(0);
        return requestBike;
    }

    /**
     * The body of an end-ride call for the given journey at the given position. The rider is
     * known from the Authorization header; the request has no field for userId.
     */
    public static EndRideRequest buildEndRideRequest(String userId, String journeyId, double latitude,
                                                     double longitude, boolean forcedEnd) {
        EndRideRequest request = new EndRideRequest();
        request.setJourneyId(journeyId);
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        request.setForcedEnd(forcedEnd);
        return request;
    }
}

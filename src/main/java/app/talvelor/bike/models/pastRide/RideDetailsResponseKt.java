package app.talvelor.bike.models.pastRide;

import app.talvelor.bike.util.ktx.LocationExtKt;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RideDetailsResponseKt {
    /**
     * Builds the map model; each point or list is null when its source data is missing, and no
     * step throws on absent fields.
     */
    public static final JourneyMapDetailModel toJourneyMapDetailModel(RideDetailsResponse rideDetailsResponse) {
        LatLng latLng;
        LatLng latLng2;
        List<LatLng> list;
        List<LatLng> list2;
        List<LatLng> list3 = null;
        // Start point needs both latitude and longitude; if either is null the point is dropped.
        if (rideDetailsResponse.getStartLatitude() == null || rideDetailsResponse.getStartLongitude() == null) {
            latLng = null;
        } else {
            latLng = new LatLng(rideDetailsResponse.getStartLatitude().doubleValue(), rideDetailsResponse.getStartLongitude().doubleValue());
        }
        if (rideDetailsResponse.getEndLatitude() == null || rideDetailsResponse.getEndLongitude() == null) {
            latLng2 = null;
        } else {
            latLng2 = new LatLng(rideDetailsResponse.getEndLatitude().doubleValue(), rideDetailsResponse.getEndLongitude().doubleValue());
        }
        List<List<Double>> journeyPathCoordinates = rideDetailsResponse.getJourneyPathCoordinates();
        if (journeyPathCoordinates != null) {
            // The second argument is only the fallback capacity when the input is not a
            // collection; the list keeps input order, one LatLng per coordinate pair.
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(journeyPathCoordinates, 10));
            for (List<Double> coordinate : journeyPathCoordinates) {
                list.add(LocationExtKt.toLatLng(coordinate));
            }
        } else {
            list = null;
        }
        List<List<Double>> cityBoundary = rideDetailsResponse.getCityBoundary();
        // City boundary is converted the same way as the path.
        if (cityBoundary != null) {
            list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cityBoundary, 10));
            for (List<Double> coordinate2 : cityBoundary) {
                list2.add(LocationExtKt.toLatLng(coordinate2));
            }
        } else {
            list2 = null;
        }
        List<List<Double>> operationalZone = rideDetailsResponse.getOperationalZone();
        // Operational zone likewise; list3 starts as null so it stays null when the zone is
        // absent.
        if (operationalZone != null) {
            list3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(operationalZone, 10));
            for (List<Double> coordinate3 : operationalZone) {
                list3.add(LocationExtKt.toLatLng(coordinate3));
            }
        }
        // The argument order must match the JourneyMapDetailModel constructor: start, end, show
        // flag, OOZ flag, encoded path, path, boundary, zone.
        return new JourneyMapDetailModel(latLng, latLng2, rideDetailsResponse.getShowJourneyMap(), rideDetailsResponse.isJourneyOoz(), rideDetailsResponse.getEncodedJourneyPath(), list, list2, list3);
    }
}

/*
 * Converts an end-of-ride response into a JourneyMapDetailModel. Start and end points become
 * LatLng values only when both coordinates are present, and the journey path, city boundary and
 * operational zone lists are each mapped point by point through LocationExtKt.toLatLng. The
 * show-map flag, isJourneyOoz and the encoded path are copied across unchanged.
 */
package app.talvelor.bike.models.responseobjects;

import app.talvelor.bike.models.pastRide.JourneyMapDetailModel;
import app.talvelor.bike.util.ktx.LocationExtKt;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EndRideResponseV2Kt {
    /**
     * Expects a non-null response, since every getter is called on it directly; absent coordinates
     * or lists do not throw but become null entries in the result.
     */
    public static final JourneyMapDetailModel toJourneyMapDetailModel(EndRideResponseV2 endRideResponseV2) {
            LatLng startLatLng;
            // Both halves are checked because the Double values are unboxed into LatLng's double
            // parameters; a null latitude with a valid longitude yields no start point at all
            // rather than a partial one.
            if (endRideResponseV2.getStartLatitude() != null && endRideResponseV2.getStartLongitude() != null) {
                Double startLatitude = endRideResponseV2.getStartLatitude();
                Double startLongitude = endRideResponseV2.getStartLongitude();

                startLatLng = new LatLng(startLatitude, startLongitude);
            } else {
                startLatLng = null;
            }
            LatLng endLatLng;
            if (endRideResponseV2.getEndLatitude() != null && endRideResponseV2.getEndLongitude() != null) {
                Double endLatitude = endRideResponseV2.getEndLatitude();
                Double endLongitude = endRideResponseV2.getEndLongitude();

                endLatLng = new LatLng(endLatitude, endLongitude);
            } else {
                endLatLng = null;
            }
            // Each of the three list blocks follows the same rule: null input gives a null path,
            // an empty list gives an empty path, and n points give n LatLng values in the same
            // order, so two coordinate pairs become a two-element list.
            List<List<Double>> journeyPathCoordinates = endRideResponseV2.getJourneyPathCoordinates();
            ArrayList<LatLng> journeyPath;
            if (journeyPathCoordinates != null) {
                Iterable<List<Double>> points = journeyPathCoordinates;
                // collectionSizeOrDefault uses the list's size as the capacity and falls back to
                // 10 only for an Iterable that is not a Collection, so the list is sized once for
                // all points.
                Collection<LatLng> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
                Iterator<List<Double>> iterator = points.iterator();

                while (iterator.hasNext()) {
                    List<Double> point = iterator.next();
                    LatLng latLng = LocationExtKt.toLatLng(point);
                    destination.add(latLng);
                }

                // The cast cannot fail, since destination was created as an ArrayList just above.
                journeyPath = (ArrayList<LatLng>) destination;
            } else {
                journeyPath = null;
            }

            List<List<Double>> cityBoundary = endRideResponseV2.getCityBoundary();
            ArrayList<LatLng> cityBoundaryPath;
            if (cityBoundary != null) {
                Iterable<List<Double>> points = cityBoundary;
                Collection<LatLng> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
                Iterator<List<Double>> iterator = points.iterator();

                while (iterator.hasNext()) {
                    List<Double> point = iterator.next();
                    LatLng latLng = LocationExtKt.toLatLng(point);
                    destination.add(latLng);
                }

                cityBoundaryPath = (ArrayList<LatLng>) destination;
            } else {
                cityBoundaryPath = null;
            }

            List<List<Double>> operationalZone = endRideResponseV2.getOperationalZone();
            ArrayList<LatLng> operationalZonePath;
            if (operationalZone != null) {
                Iterable<List<Double>> points = operationalZone;
                Collection<LatLng> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
                Iterator<List<Double>> iterator = points.iterator();

                while (iterator.hasNext()) {
                    List<Double> point = iterator.next();
                    LatLng latLng = LocationExtKt.toLatLng(point);
                    destination.add(latLng);
                }

                operationalZonePath = (ArrayList<LatLng>) destination;
            } else {
                operationalZonePath = null;
            }

            // The argument order must match the JourneyMapDetailModel constructor: start, end,
            // show-map flag, isJourneyOoz, encoded path, then the journey, city boundary and
            // operational zone paths.
            return new JourneyMapDetailModel(startLatLng, endLatLng, endRideResponseV2.getShowJourneyMap(), endRideResponseV2.isJourneyOoz(), endRideResponseV2.getEncodedJourneyPath(), journeyPath, cityBoundaryPath, operationalZonePath);
        }
        }

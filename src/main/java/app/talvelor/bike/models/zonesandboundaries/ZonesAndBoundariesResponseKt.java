package app.talvelor.bike.models.zonesandboundaries;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ZonesAndBoundariesResponseKt {

    /**
     * Builds the map model from raw coordinate arrays. Each point is a list read as [latitude,
     * longitude], so [12.97, 77.59] becomes LatLng(12.97, 77.59). A point with fewer than two
     * entries throws IndexOutOfBoundsException, and a null entry throws NullPointerException.
     */
    public static final ZonesAndBoundariesModel transformToModel(final ZonesAndBoundariesResponse response) {
        List<List<List<Double>>> redZonesRaw = response.getRedZones();
        // A missing red-zone list is treated as empty, so the model gets an empty list rather than
        // null.
        if (redZonesRaw == null) {
            redZonesRaw = CollectionsKt.emptyList();
        }
        // collectionSizeOrDefault presizes the list to the source size, falling back to 10 for a
        // non-collection iterable.
        final List<List<LatLng>> redZonesList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(redZonesRaw, 10));
        // One inner list per zone polygon. Zone order and point order are kept as received.
        for (final List<List<Double>> zone : redZonesRaw) {
            final List<LatLng> zonePoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(zone, 10));
            for (final List<Double> coordinateSet : zone) {
                final LatLng latLng = new LatLng(coordinateSet.get(0).doubleValue(), coordinateSet.get(1).doubleValue());
                zonePoints.add(latLng);
            }
            redZonesList.add(zonePoints);
        }
        List<List<List<Double>>> operationalZonesRaw = response.getOperationalZones();
        // A missing operational-zone list is treated as empty, as for red zones.
        if (operationalZonesRaw == null) {
            operationalZonesRaw = CollectionsKt.emptyList();
        }
        final List<List<LatLng>> operationZoneList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(operationalZonesRaw, 10));
        for (final List<List<Double>> zone : operationalZonesRaw) {
            final List<LatLng> zonePoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(zone, 10));
            for (final List<Double> coordinateSet2 : zone) {
                final LatLng latLng2 = new LatLng(coordinateSet2.get(0).doubleValue(), coordinateSet2.get(1).doubleValue());
                zonePoints.add(latLng2);
            }
            operationZoneList.add(zonePoints);
        }
        List<List<Double>> cityBoundaryRaw = response.getCityBoundary();
        // The city boundary is a single polygon, one level shallower than the zone lists. A
        // missing boundary gives an empty point list.
        if (cityBoundaryRaw == null) {
            cityBoundaryRaw = CollectionsKt.emptyList();
        }
        final List<LatLng> cityBoundaryPointList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cityBoundaryRaw, 10));
        for (final List<Double> point : cityBoundaryRaw) {
            final LatLng latLng3 = new LatLng(point.get(0).doubleValue(), point.get(1).doubleValue());
            cityBoundaryPointList.add(latLng3);
        }
        // Constructor argument order is boundary, operational zones, then red zones, which differs
        // from the order they are built in.
        return new ZonesAndBoundariesModel(cityBoundaryPointList, operationZoneList, redZonesList);
    }
}

/*
 * Defines map types used by the closures in this package: a sealed MarkerType with two singleton
 * cases, and an enum that pairs each listed city with a coordinate and an integer.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import com.google.android.gms.maps.model.LatLng

abstract class HomePageMapHelper {
    /**
     * Because MarkerType is sealed, a when over it, such as the one in the marker-view closure,
     * needs no else branch, and any new subtype must be added to that when.
     */
    sealed class MarkerType {
        object Zone : MarkerType()
        object ScaledZone : MarkerType()
    }

    /**
     * pairData holds a LatLng and then an Int; the Ints run from 1 to 5 in declaration order and
     * are set explicitly, so reordering the constants does not change them.
     */
    enum class YuluOperationalCities(val pairData: Pair<LatLng, Int>) {
        Delhi(Pair(LatLng(28.6448, 77.216721), 1)),
        Pune(Pair(LatLng(18.516726, 73.856255), 2)),
        Mumbai(Pair(LatLng(19.07609, 72.877426), 3)),
        Bangalore(Pair(LatLng(12.972442, 77.580643), 4)),
        Bhubaneswar(Pair(LatLng(20.296059, 85.824539), 5));
    }
}

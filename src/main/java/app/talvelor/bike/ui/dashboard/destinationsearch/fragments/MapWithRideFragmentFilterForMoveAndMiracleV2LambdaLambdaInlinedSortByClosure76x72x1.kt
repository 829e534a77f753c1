package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2

/**
 * Comparator of the move zone list (an inlined sortBy): nearest zone first, by distance ascending.
 */
class MapWithRideFragmentFilterForMoveAndMiracleV2LambdaLambdaInlinedSortByClosure76x72x1<T> : Comparator<ZoneDetailV2> {
    override fun compare(o1: ZoneDetailV2, o2: ZoneDetailV2) = compareValues(o1.distance, o2.distance)
}

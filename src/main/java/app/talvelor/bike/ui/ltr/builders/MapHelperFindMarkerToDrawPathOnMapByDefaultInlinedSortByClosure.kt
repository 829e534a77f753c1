/*
 * Orders zones by ascending distance; compareValues puts a null distance before any non-null one.
 */
package app.talvelor.bike.ui.ltr.builders

import app.talvelor.bike.models.ltrjouneyModel.Zone

class MapHelperFindMarkerToDrawPathOnMapByDefaultInlinedSortByClosure : Comparator<Zone> {
    override fun compare(a: Zone, b: Zone): Int = compareValues(a.distance, b.distance)
}

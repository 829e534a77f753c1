/*
 * Compares bikes by ascending distance, for use when sorting a bike list.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.ltrjouneyModel.Bike

class NearByBikesFragmentUpdateListLambdaInlinedSortByClosure8x1<T> : Comparator<Bike> {
    override fun compare(o1: Bike, o2: Bike) = compareValues(o1.distance, o2.distance)
}

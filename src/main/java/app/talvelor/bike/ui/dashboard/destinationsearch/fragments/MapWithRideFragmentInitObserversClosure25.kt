/*
 * Stateless singleton observer for bike health pairs; a null pair is skipped and a non-null pair
 * has only its first element read.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.BikeHealthResponse

internal object MapWithRideFragmentInitObserversClosure25 : (Pair<BikeHealthResponse, String>?) -> Unit {
    override fun invoke(p1: Pair<BikeHealthResponse, String>?) {
        p1?.let {
            val result = it.first
        }
    }
}

/*
 * Reacts to a bike health result by reloading the home page cards; neither value in the pair is
 * read.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.models.BikeHealthResponse
import kotlin.Pair

class WynnHomePageFragmentInitObserversClosure5(private val fragment: WynnHomePageFragment) : (Pair<BikeHealthResponse, String?>) -> Unit {

    override fun invoke(params: Pair<BikeHealthResponse, String?>) {
        fragment.fetchHomePageCards()
    }
}

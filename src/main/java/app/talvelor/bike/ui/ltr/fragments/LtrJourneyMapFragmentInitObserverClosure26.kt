/*
 * Fits the map to a list of points after one second, through a task posted on the main looper.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.LatLng

class LtrJourneyMapFragmentInitObserverClosure26(
    private val fragment: LtrJourneyMapFragment
) : (ArrayList<LatLng>) -> Unit {

    override fun invoke(latLngArrayList: ArrayList<LatLng>) {
        fragment.view?.let {
            // If the fragment has no view, nothing is posted. The task holds that view and the
            // list.
            Handler(Looper.getMainLooper()).postDelayed(BikeCardUpdateTask(fragment, it, latLngArrayList, 0), 1000L)
        }
    }

    companion object {
        @JvmStatic
        fun showRouteBounds(
            fragment: LtrJourneyMapFragment,
            view: View,
            latLngArrayList: ArrayList<LatLng>
        ) {
            // This throws if the fragment's map helper is still null.
            fragment.mapHelper!!.fitBounds(view, latLngArrayList)
        }
    }
}

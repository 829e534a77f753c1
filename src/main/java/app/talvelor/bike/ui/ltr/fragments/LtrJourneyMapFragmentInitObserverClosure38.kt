/*
 * Any signal, with its value ignored, selects the first map marker by simulating a click on it.
 * Nothing happens when the marker is already selected or no markers exist.
 */
package app.talvelor.bike.ui.ltr.fragments

import com.google.android.gms.maps.model.Marker

 internal class LtrJourneyMapFragmentInitObserverClosure38(private val fragment: LtrJourneyMapFragment) :
         (Boolean?) -> Unit {
     override fun invoke(t: Boolean?) {
         if (fragment.mapHelper!!.markers.isNotEmpty()) {
             val marker = fragment.mapHelper!!.markers[0] as Marker?
             if (fragment.mapHelper!!.isMarkerSelected(marker).not()) fragment.onMarkerClick(marker!!)
         }
     }
 }

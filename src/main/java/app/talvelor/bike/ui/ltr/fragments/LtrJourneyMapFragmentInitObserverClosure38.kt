package app.talvelor.bike.ui.ltr.fragments

import com.google.android.gms.maps.model.Marker

 /**
  * Selects the first marker when the map reports any and it is not already selected.
  */
 internal class LtrJourneyMapFragmentInitObserverClosure38(private val f: LtrJourneyMapFragment) :
         (Boolean?) -> Unit {
     override fun invoke(t: Boolean?) {
         if (f.mapHelper!!.markers.isNotEmpty()) {
             val marker = f.mapHelper!!.markers[0] as Marker?
             if (f.mapHelper!!.isMarkerSelected(marker).not()) f.onMarkerClick(marker!!)
         }
     }
 }

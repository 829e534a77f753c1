/*
 * Supplies custom Google Maps info windows whose content depends on the markerType given at
 * construction. "locate_vehicle" shows a fixed label. Any other type shows the distance value
 * formatted as hours and minutes.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.adapters

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import app.talvelor.bike.R

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class HomeInfoWindowAdapter(
    private val activity: FragmentActivity,
    private val distance: Double,
    private val markerType:String
) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? {
        return if(markerType=="locate_vehicle"){
            val popup: View = activity.layoutInflater.inflate(R.layout.locate_info_window_layout, null)
            val tvTitle: TextView = popup.findViewById<TextView>(R.id.tv_distance)!!
            tvTitle.text = "Zentro Vehicle"
            popup
        } else {
            val popup: View = activity.layoutInflater.inflate(R.layout.home_info_window_layout, null)
            // Markers with a null or empty title get the inflated layout without any text set.
            if (marker.title.isNullOrEmpty()) {
                return popup
            }

            // The value is split as whole minutes, with the fraction dropped: 135.7 gives 2 hr 15
            // min, and 45 gives "45 min".
            val hours = distance.toInt() / 60
            val minutes = distance.toInt() % 60

            if (hours > 0) {
                val tvTitle: TextView = popup.findViewById<TextView>(R.id.tv_distance)!!
                tvTitle.text = "$hours hr $minutes min"
            } else {
                val tvTitle: TextView = popup.findViewById<TextView>(R.id.tv_distance)!!
                tvTitle.text = "$minutes min"
            }

            return popup
        }
    }

    override fun getInfoContents(marker: Marker): View? {
        // Google Maps calls this only when getInfoWindow returns null.
        return null
    }
}

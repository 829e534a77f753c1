/*
 * Receives active token details from a flow and stores them on the activity. It then starts a
 * swap-status refresh on the main thread and sets up the map. The map setup runs inside a
 * channelFlow: it finds the SupportMapFragment, asks for the map asynchronously, and waits in
 * awaitClose. onMapReady applies permissions, style, camera, MapHelper, listeners and the
 * watermark position, then sends one value and closes the producer scope. Because of this, emit
 * returns only after the map callback has closed that scope.
 */
package app.talvelor.bike.ui.wynn

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.wynn.responses.ActiveTokenDetailsResponse
import app.talvelor.bike.ui.ltr.builders.MapHelper
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class ActiveTokenDetailsCollector(val activity: WynnTokenActivity): FlowCollector<ActiveTokenDetailsResponse?> {
    suspend override fun emit(value: ActiveTokenDetailsResponse?) {
        // This is set before the refresh is launched because refreshOnActiveSwap reads
        // activeTokenDetails; a null value makes that refresh do nothing.
        activity.activeTokenDetails = value

        // The refresh is launched, not called, so it runs on the main dispatcher without waiting
        // for the map setup below.
        activity.lifecycleScope.launch (Dispatchers.Main) {
            activity.refreshOnActiveSwap()
        }

        // collect(IndexedCollector()) suspends emit until onMapReady closes the producer scope;
        // awaitClose keeps the producer open while the getMapAsync callback is still pending.
        channelFlow<Int> {
            val oFragment: Fragment? =
                activity.supportFragmentManager.findFragmentById(activity.binding.mapFragmentContainer.id)
            val fragment = oFragment as SupportMapFragment
            fragment.getMapAsync {
                // Here this is the ProducerScope, passed in so onMapReady can send to it and close
                // it.
                activity.onMapReady(this, it)

            }
            awaitClose {}
        }.collect(IndexedCollector())

    }
}

/**
 * Finishes the map setup and closes scope on both the permission-denied return and the normal end,
 * which releases the collector waiting in awaitClose.
 */
fun WynnTokenActivity.onMapReady(scope: ProducerScope<Int>, it: GoogleMap) {
    googleMap = it
    // The early return happens only when both fine and coarse permission are denied; either one
    // alone is enough to enable the my-location layer.
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        // Without either location permission the map is left unconfigured and mapHelper stays
        // unset; the scope is still closed before returning.
        scope.close()
        return
    } else {
        googleMap?.apply {
            isMyLocationEnabled = true
            mapType = GoogleMap.MAP_TYPE_NORMAL
            // If the style fails to load, the error is logged and setup continues with the default
            // map style.
            try {
                setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        this@onMapReady, R.raw.custom_map_four
                    )
                )
            } catch (e: Exception) {
                CommonUtils.logException(e)
            }
            uiSettings.isRotateGesturesEnabled = true
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isTiltGesturesEnabled = true
            isBuildingsEnabled = false
            vm.lastLocation = myLocation
            // The camera is centred on the locationHelper position at zoom 17, not on the map's
            // own myLocation.
            moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    locationHelper.getLatLng(), 17.0f
                )
            )
        }

        googleMap?.apply {
            // MapHelper is created only on the permission-granted path, after the map is
            // configured, and the activity is passed as both the third and fourth argument.
            mapHelper = MapHelper(
                this, AppConstants.BikeCategory.Miracle.id.toInt(), this@onMapReady, this@onMapReady
            )
            // Marker and info-window click listeners are attached only when no zone has been
            // tapped.
            if (swapStatusManager.isZoneTapped) {

            } else {
                setOnMarkerClickListener(this@onMapReady)
                setOnInfoWindowClickListener(this@onMapReady)
            }
        }
        try {
            // Move the Google watermark to the top end, 70% down the screen
            val screenHeight = resources.displayMetrics.heightPixels
            // For example, a 2000 px tall screen gives a 1400 px top margin.
            val watermarkTopMargin = screenHeight * 0.70

            var googleWaterMark: View? = null
            // The view is looked up by tag inside the map container; if it is missing or its
            // params are not RelativeLayout params, the catch below swallows the error and the
            // watermark stays where it was.
            googleWaterMark = binding.mapContainer.findViewWithTag<View>("GoogleWatermark")
            val layoutParams =
                googleWaterMark.layoutParams as (RelativeLayout.LayoutParams)

            //remove previous positional rules
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0)

            // Anchoring to the top and end makes the top margin measure down from the top edge,
            // with a 10 px gap at the end side.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)

            layoutParams.setMargins(0, watermarkTopMargin.toInt(), 10, 0)

            googleWaterMark!!.layoutParams = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // The value itself does not matter, since IndexedCollector only counts emissions; closing the
    // scope ends awaitClose so emit can return.
    scope.trySend(1000)
    scope.close()
}

/*
 * Shows a leased vehicle's reported position on a Google map and lets the user beep it, recenter
 * on their own position, or open support chat. initViews logs an optional page-open event, seeds
 * lastLocation from LocationHelper, attaches a SupportMapFragment whose onMapReady stores and
 * styles the map, and then calls locateBike once. While the fragment is resumed, every location
 * update from LocationHelper calls locateBike again, which fetches the vehicle's coordinates by
 * its "bike_name" argument and creates or moves the single bikeMarker. The map arrives
 * asynchronously, so a response that lands before onMapReady draws nothing.
 */
package app.talvelor.bike.lease

import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.Location
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.HomeInfoWindowAdapter
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.locationService.LocationListenerOnApp
import butterknife.BindView
import butterknife.OnClick
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads "bike_name" from its arguments, plus "bike_category" and "isFlexi" when they are present.
 */
class LeaseLocateFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener, LocationListenerOnApp {

    /**
     * Stays null until onMapReady runs.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Seeded in initViews and refreshed from LocationHelper in recenterClick; it is the target
     * that recenterClick moves the camera to.
     */
    private var lastLocation: Location? = null
    /**
     * Assigned in initViews; onResume and onPause use it to register and unregister this fragment
     * as a location listener.
     */
    private lateinit var locationHelper: LocationHelper
    /**
     * Used for both vehicle and user camera moves, converted to Float for CameraUpdateFactory.
     */
    private val ZOOM_LEVEL = 16
    /**
     * Created on the first successful fetch and only moved after that, so its icon and info-window
     * setup happen once.
     */
    var bikeMarker: Marker? = null

    @BindView(R.id.cl_parent)
    lateinit var cl_parent: RelativeLayout

    @BindView(R.id.iv_support)
    lateinit var ivSupport: AppCompatImageView

    @BindView(R.id.tv_title)
    lateinit var tvTitle: AppCompatTextView

    /**
     * The location passed in is ignored; each update only triggers a new vehicle fetch, so the
     * polling rate follows LocationHelper's update rate.
     */
    override fun onLocationChanged(location: Location) {
        locateBike()
    }
    private fun locateBike() {

        // arguments!! throws if the fragment was created without arguments.
        val call = RestClient.getInstance().api.locateBike(
            arguments!!.getString("bike_name")
        )
        call.enqueue(object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                t.message
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // The map changes only on an HTTP success whose body has latitude and longitude
                // that are not JSON null; any other response leaves the map as it is.
                if(response.isSuccessful && response.body() != null
                    && !response.body()!!.data["latitude"].isJsonNull
                    && !response.body()?.data?.get("longitude")?.isJsonNull!!
                ) {
                    // Coordinates are read as strings and parsed, so "12.5" becomes 12.5; a
                    // non-numeric string throws NumberFormatException inside this callback.
                    val latitude = response.body()!!.data["latitude"].asString.toDouble()
                    val longitude = response.body()!!.data["longitude"].asString.toDouble()
                    val latLng = LatLng(latitude, longitude)
                    // If the map is not ready yet, this whole update is skipped and the next
                    // location update tries again.
                    googleMap?.let { gMap ->
                        if (bikeMarker == null) {
                            bikeMarker = gMap.addMarker(
                                MarkerOptions().position(latLng).title("Fleet vehicle")
                            )
                            // The icon is chosen by comparing "bike_category" with three category
                            // ids; any value that matches none of them gets the last, default
                            // icon.
                            if (arguments?.getInt("bike_category") == AppConstants.BikeCategory.Miracle.id) {
                                bikeMarker?.setIcon(
                                    BitmapDescriptorFactory.fromResource(
                                        R.drawable.ic_miracle_marker
                                    )
                                )
                            } else if (arguments?.getInt("bike_category") == AppConstants.BikeCategory.Dex.id) {
                                bikeMarker?.setIcon(
                                    BitmapDescriptorFactory.fromResource(
                                        R.drawable.ic_dex_bell
                                    )
                                )
                            } else if (arguments?.getInt("bike_category") == AppConstants.BikeCategory.Express.id) {
                                bikeMarker?.setIcon(
                                    BitmapDescriptorFactory.fromResource(
                                        R.drawable.ic_express_v1
                                    )
                                )
                            } else {
                                bikeMarker?.setIcon(
                                    BitmapDescriptorFactory.fromResource(
                                        R.drawable.ic_move_1_x
                                    )
                                )
                            }
                            // Show the marker's info window once the map has settled
                            lifecycleScope.launch(Dispatchers.Main) {
                                // The coroutine is bound to the fragment's lifecycle, so it is
                                // cancelled if the fragment is destroyed during the wait; the
                                // check below avoids reopening a window that is already shown.
                                delay(1000)
                                if (bikeMarker != null && !bikeMarker!!.isInfoWindowShown) {
                                    bikeMarker?.showInfoWindow()
                                }
                            }
                        } else {
                            // Later fetches only move the marker; the icon chosen at creation
                            // stays.
                            bikeMarker?.position = latLng
                        }
                        // The camera recenters on the vehicle after every successful fetch, so it
                        // follows the vehicle on each update and overrides any manual pan.
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                latLng, ZOOM_LEVEL.toFloat()
                            )
                        )
                        // isAdded guards requireActivity, which throws once the fragment is
                        // detached, because this response can arrive after that; below API 23
                        // permissions are granted at install, so the runtime check is skipped.
                        if (isAdded && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                            || androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                        ) {
                            // Only the position dot is shown; onMapReady hides the built-in
                            // my-location button, and fabLocate does recentering instead.
                            googleMap?.isMyLocationEnabled = true
                        }

                    }
                }


            }

        })
    }
    override fun getLayoutResId(): Int {
        return R.layout.fragment_lease_locate
    }
    @OnClick(R.id.iv_back)
    fun onBackPress() {
        activity?.onBackPressed()
    }

    @OnClick(R.id.btnBeep)
    fun onBtnBeepClick() {
        // The progress indicator is dismissed in both callbacks; the beep result is not shown to
        // the user either way.
        showProgress(true)
        // Uses arguments?. here, so missing arguments send a null name instead of throwing.
        RestClient.getInstance().api.beepBike(
            arguments?.getString("bike_name")
        ).enqueue(object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                dismissProgress()
                t.message
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                dismissProgress()
                response.isSuccessful
            }

        })
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // The toolbar and the default location button are turned off; fabLocate and iv_back
        // provide those controls.
        googleMap?.uiSettings?.setMapToolbarEnabled(false)
        googleMap!!.uiSettings.isMyLocationButtonEnabled = false

        // Only Resources.NotFoundException from loading the raw style is caught; if it is thrown,
        // the info-window adapter below is never set.
        try {
            val success: Boolean = map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    attachedContext,
                    R.raw.style_json
                )
            )
            // The style is applied a second time only when the first call reported success.
            if (success) {
                googleMap!!.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        attachedContext,
                        R.raw.style_json
                    )
                )
            }

            // This custom adapter draws the info window that locateBike opens on bikeMarker.
            val customInfoWindow = HomeInfoWindowAdapter(attachedContext as FragmentActivity, 0.0, "locate_vehicle")

            if (googleMap != null) {
                googleMap!!.setInfoWindowAdapter(customInfoWindow)
            }

            // An empty listener, so tapping the info window does nothing.
            googleMap?.setOnInfoWindowClickListener {
            }
        } catch (e: Resources.NotFoundException) {

        }

    }

    override fun onPause() {
        super.onPause()
        // Stopping updates here also stops the vehicle polling while the fragment is not in the
        // foreground.
        locationHelper.stopLocationUpdates(this)
    }

    override fun onResume() {
        super.onResume()
        locationHelper.startLocationUpdates(this)
    }
    @OnClick(R.id.iv_support)
    fun onSupportClick() {
        logEventWithBodyAndSync("LEASE-SUPPORT-CLICKED", null, false)
        FreshChatServiceManager.redirect("lease")
    }
    @OnClick(R.id.fabLocate)
    fun recenterClick() {
        // The safe calls mean nothing is copied if lastLocation is null; initViews sets it before
        // any click can happen.
        lastLocation?.latitude = LocationHelper.getInstance().latLng.latitude
        lastLocation?.longitude = LocationHelper.getInstance().latLng.longitude
        val location = lastLocation
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            || androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap!!.isMyLocationEnabled = true
        }
        // The camera moves only when a location is held; the position dot above is enabled
        // whenever permission allows.
        if (location != null) {
            val zoomMyLocation =
                LatLng(location.latitude, location.longitude)
            googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(zoomMyLocation, ZOOM_LEVEL.toFloat()))
        }
    }
    override fun initViews(view: View) {
        // The event is logged only when "isFlexi" is present and true.
        if (arguments!!.containsKey("isFlexi")) {
            if (arguments!!.getBoolean("isFlexi", false)) {
                logEventWithBodyAndSync("FLEXI-LOCATE-MY-VEHICLE-PAGE-OPEN", null, false)
            }
        }
        tvTitle.text = getString(R.string.txt_locate_lease)
        ivSupport.visibility = View.VISIBLE

        val latLng: LatLng= LocationHelper.getInstance().latLng
        // The provider name "gps" is only a label; the coordinates come from LocationHelper's
        // stored position, which gives recenterClick a target before any update arrives.
        lastLocation = Location("gps")
        lastLocation!!.latitude = latLng.latitude
        lastLocation?.longitude = latLng.longitude

        locationHelper = LocationHelper.getInstance()
        try {
            // The map fragment is created in code, and the map is delivered later to onMapReady
            // through getMapAsync.
            val mapFragment = SupportMapFragment.newInstance()
            mapFragment.getMapAsync(this)
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_map, mapFragment, null)
            transaction.commit()
            try {
                //GOOGLE Logo Replace
                val googleLogo = cl_parent.findViewWithTag<View>("GoogleWatermark")
                val watermarkParams = googleLogo.layoutParams as RelativeLayout.LayoutParams
                watermarkParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                watermarkParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                watermarkParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
                watermarkParams.addRule(
                    RelativeLayout.ALIGN_PARENT_TOP,
                    RelativeLayout.TRUE
                )
                watermarkParams.addRule(
                    RelativeLayout.ALIGN_PARENT_END,
                    RelativeLayout.TRUE
                )
                googleLogo.layoutParams = watermarkParams
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The first fetch starts right away; it draws a marker only if the map is ready by the
        // time the response arrives.
        locateBike()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning false keeps the map's default behavior: it centers on the tapped marker and
        // opens its info window.
        return false
    }

}

/*
 * Lets the rider pick a drop point by moving the map under a fixed pin. Once the map is ready, one
 * MapCameraListener handles both camera move and camera idle, and the camera opens at zoom 17 on
 * the zone passed in the arguments. Geocoded addresses arrive on the main thread through
 * GeocoderHandler, and showAddress fills the address card and fades it in. Confirming sends
 * selectedLatLng, with the shown title and address, to the host activity's callback. onDestroyView
 * clears the binding and the map, so replies that come after that only update the fields.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.talvelor.bike.R
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.databinding.FragmentPickLocationFromMapBinding
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.FragmentToActivityCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

/**
 * The rider drags the map under a pin to pick a drop point; the address of the point under the
 * pin is looked up when the map stops ([MapCameraListener]) and shown on a card, and confirming
 * hands the point to the activity.
 */
class PickLocationFromMapFragment : BaseFragment() {

    companion object {
        private const val PRE_DEFINED_TYPE = "PRE_DEFINED_TYPE"
        private const val ZONE_DETAIL = "ZONE_DETAIL"

        /**
         * The values go into the arguments Bundle so they survive recreation of the fragment;
         * startPoint reads the zone back from it on every call, and a null zone means no start
         * point.
         */
        fun newInstance(preDefinedType: Int, zoneDetailV2: ZoneDetailV2?): PickLocationFromMapFragment =
            PickLocationFromMapFragment().apply {
                arguments = Bundle().apply {
                    putInt(PRE_DEFINED_TYPE, preDefinedType)
                    putParcelable(ZONE_DETAIL, zoneDetailV2)
                }
            }
    }

    /** Takes the reverse-geocoded address of the point under the pin (what == 1 carries it). */
    inner class GeocoderHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            // Only messages whose what is 1 are handled, and only while the fragment is attached;
            // all others are dropped. The handler runs on the main looper, so showAddress may
            // touch views even when the message was sent from a worker thread.
            if (message.what != 1 || !isAdded) return
            val data = message.data ?: return
            showAddress(data)
        }
    }

    /** Shows a reverse-geocoded address (place and city of the geocoder's bundle) on the card. */
    fun showAddress(data: Bundle) {
        // A missing key gives null, which empties the card's text; the fields keep whatever values
        // the confirm button will later send.
        selectedTitle = data.getString("place")
        selectedAddress = data.getString("city")
        // With no view (binding null), only the fields change.
        binding?.let {
            it.tvTitle.text = selectedTitle
            it.tvAddress.text = selectedAddress
            it.pinImage.visibility = View.VISIBLE
            it.cardLayout.visibility = View.VISIBLE
            it.cardLayout.startAnimation(showAnimation)
        }
    }

    @JvmField
    var binding: FragmentPickLocationFromMapBinding? = null
    @JvmField
    var googleMap: GoogleMap? = null
    @JvmField
    var selectedLatLng: LatLng? = null
    @JvmField
    var hideAnimation: Animation? = null
    private var showAnimation: Animation? = null
    private var selectedTitle: String? = null
    private var selectedAddress: String? = null
    /**
     * Null when the host activity does not implement FragmentToActivityCallback; confirm then does
     * nothing.
     */
    private var callback: FragmentToActivityCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? FragmentToActivityCallback
    }

    override fun getLayoutResId(): Int = R.layout.fragment_pick_location_from_map

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val b = FragmentPickLocationFromMapBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun initViews(rootView: View) {
        hideAnimation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out)
        showAnimation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in)
        // Each button gets its own listener, built with this fragment and a distinct index from 0
        // to 2.
        binding?.confirmButton?.setOnClickListener(PickLocationClickListener(this, 0))
        binding?.ivBack?.setOnClickListener(PickLocationClickListener(this, 1))
        binding?.btnRecenter?.setOnClickListener(PickLocationClickListener(this, 2))
        val mapFragment = childFragmentManager.findFragmentById(R.id.pick_location_map) as? SupportMapFragment
        // The map arrives asynchronously; until then googleMap is null and recenter does nothing.
        mapFragment?.getMapAsync { map ->
            googleMap = map
            val listener = MapCameraListener(this)
            map.setOnCameraIdleListener(listener)
            map.setOnCameraMoveListener(listener)
            // moveCamera jumps without animation; with no zone argument the map keeps its default
            // camera.
            startPoint()?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 17f)) }
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so taps, map callbacks or geocoder replies that come after the
        // view is gone find null and skip their view work.
        binding = null
        googleMap = null
        super.onDestroyView()
    }

    /**
     * Reads the zone from the arguments each time, so recenter always returns to the same point
     * the map opened on.
     */
    private fun startPoint(): LatLng? {
        @Suppress("DEPRECATION")
        val zone = arguments?.getParcelable<ZoneDetailV2>(ZONE_DETAIL)
        return zone?.let { LatLng(it.latitude, it.longitude) }
    }

    /** Confirm: the point under the pin and its address go to the activity. */
    fun onPrimaryClick(view: View) {
        // Nothing is sent until a point is set; a missing title or address is sent as an empty
        // string.
        val latLng = selectedLatLng ?: return
        callback?.onMapLocationSelected(latLng, selectedTitle ?: "", selectedAddress ?: "")
    }

    /** Back. */
    fun onSecondaryClick(view: View) {
        // Goes through the dispatcher, so back callbacks registered on the activity run just as
        // they do for the system back key.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** Recenter on the start point. */
    fun onTertiaryClick(view: View) {
        // animateCamera moves smoothly, unlike the opening moveCamera; the zoom is the same 17.
        startPoint()?.let { googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 17f)) }
    }
}

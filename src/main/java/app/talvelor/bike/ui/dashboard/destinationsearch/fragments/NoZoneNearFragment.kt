/*
 * Shows a map centred on a chosen place, for when no zone is near it, with a title, a subtitle and
 * a button that either asks for a zone here or just dismisses the screen. newInstance packs the
 * place and texts into arguments, initViews reads them back, starts a reverse geocode and then
 * requests the map, and onMapReady draws the marker and moves the camera. The host activity is
 * taken as a FragmentToActivityCallback in onAttach, and the click listeners receive this fragment
 * to act on.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import app.talvelor.bike.R
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.base.KotlinBaseFragmentViewModel
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.customView.tooltip.MarkerStyleType
import app.talvelor.bike.customView.tooltip.ToolTipType
import app.talvelor.bike.customView.tooltip.ToolTipMarkerCreator
import app.talvelor.bike.databinding.FragmentNoZoneNearBinding
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.FragmentToActivityCallback
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.NoZoneCallback
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.NoZoneNearByViewModel
import app.talvelor.bike.util.GeoCodeLocation

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

class NoZoneNearFragment : KotlinBaseFragmentViewModel<NoZoneNearByViewModel>(NoZoneNearByViewModel::class.java),
    OnMapReadyCallback, NoZoneCallback {

    lateinit var binding: FragmentNoZoneNearBinding
    /**
     * Public Java fields, so helper classes such as the click listener and geocoder handler can
     * read or set them directly.
     */
    @JvmField var activityCallback: FragmentToActivityCallback? = null
    @JvmField var location: LatLng? = null
    private var titleMessage: String? = ""
    private var subTitleMessage: String? = ""
    @JvmField var extraMessage: String? = ""
    @JvmField var extraSubMessage: String? = ""
    /**
     * Starts true and is replaced in initViews by the argument, which also defaults to true when
     * absent.
     */
    @JvmField var isYuluZoneShown = true

    companion object {
        /**
         * Creation of the Fragment.
         */
        fun newInstance(location: LatLng?, titleMessage: String, subTitleMessage: String, isRequestZoneShown: Boolean): NoZoneNearFragment {
            // The bundle keys here must match those read in initViews, or the values fall back to
            // null, empty text or true.
            val fragment = NoZoneNearFragment()
            val args = Bundle()
            args.putParcelable("LOCATION", location)
            args.putString("TITLE_MESSAGE", titleMessage)
            args.putString("SUB_TITLE_MESSAGE", subTitleMessage)
            args.putBoolean("IS_REQUEST_YULU_ZONE_SHOW", isRequestZoneShown)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Zero because the layout is inflated in createView rather than by resource id.
     */
    override fun getLayoutResId(): Int = 0

    /**
     * Inflates the layout and creates the view binding.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false so the parent container adds the view itself.
        val view = inflater.inflate(R.layout.fragment_no_zone_near, container, false)
        binding = FragmentNoZoneNearBinding.bind(view)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a FragmentToActivityCallback throws here; the exception is
            // printed and the callback stays null, so the no-zone request is not sent and the
            // button shows the error toast instead.
            activityCallback = activity as FragmentToActivityCallback?
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds the location marker, applies the map style and moves the camera to the location.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        if (location != null) {
            // location is a mutable property, so Kotlin cannot smart-cast it after the null check
            // and needs the non-null assertion.
            val markerOptions = MarkerOptions().position(location!!).title("")
            // A red dot with only the address tooltip marks the asked-for place.
            val creator = ToolTipMarkerCreator()
            creator.initialize(requireActivity(), ToolTipType.ONLY_ADDRESS, MarkerStyleType.RED_DOT)
            markerOptions.icon(creator.createMarkerBitmap()).let { googleMap.addMarker(it) }
        }

        try {
            // If the raw style cannot be loaded or applied, the error is logged and the map keeps
            // its default style.
            val style = MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.custom_map_four)
            googleMap.setMapStyle(style)
        } catch (e: Exception) { CommonUtils.logException(e) }

        if (location != null) {
            // Zoom 15 frames roughly street level around the place.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location!!, 15.0f)
            cameraUpdate?.let { googleMap.moveCamera(it)
            }
        }

    }

    /**
     * This method is init the views.
     */
    override fun initViews(view: View) {
        arguments?.let {
            // Arguments are read before the map is requested below, so location is already set
            // when onMapReady runs.
            location = it.getParcelable("LOCATION")
            titleMessage = it.getString("TITLE_MESSAGE", "")
            subTitleMessage = it.getString("SUB_TITLE_MESSAGE", "")
            isYuluZoneShown = it.getBoolean("IS_REQUEST_YULU_ZONE_SHOW", true)
            location?.let {
                // Only a place that was passed in is reverse geocoded; its result goes to
                // GeocoderHandler.
                GeoCodeLocation.reverseGeocode(it.latitude, it.longitude, GeocoderHandler())
            }
        }

        try {
            val fragment = SupportMapFragment.newInstance()
            // onMapReady is called back once the map is ready, after this fragment is placed into
            // fl_map.
            fragment.getMapAsync(this)
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_map, fragment, null)
            transaction.commit()
            // Move the Google watermark to the top end, 70% of the screen height down
            try {
                val screenHeight = requireContext().resources.displayMetrics.heightPixels
                // For example a 2000 px tall screen gives a top margin of 1400 px.
                val bottomSheetHeight = (screenHeight * 0.7).toInt()
                val googleWatermarkView = binding.clParent.findViewWithTag<View>("GoogleWatermark")
                // When no view has that tag, casting the null params throws, the inner catch
                // prints it and the watermark stays where it was.
                val layoutParams = googleWatermarkView?.layoutParams as RelativeLayout.LayoutParams
                // A value of 0 clears a rule, so the bottom and left anchoring are dropped before
                // anchoring to top and end.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                // Margins are in pixels: left 0, top the computed height, right 10, bottom 0.
                layoutParams.setMargins(0, bottomSheetHeight, 10, 0)
                googleWatermarkView.layoutParams = layoutParams
            } catch (e : Exception) { e.printStackTrace() }
        } catch (e: Exception) { CommonUtils.logException(e) }


        // With no zone request offered, the button only acknowledges.
        if (!isYuluZoneShown) { binding.btnSubmit.text = "Got it" }

        // Mode 0 goes back; mode 1 asks for a zone here (or goes back when none is offered).
        binding.ivBack.setOnClickListener(FragmentClickListener(this, 0))
        binding.btnSubmit.setOnClickListener(FragmentClickListener(this, 1))

        // Empty texts hide their views; the text is still assigned below, so hidden views hold the
        // empty string.
        if (titleMessage == "") { binding.tvTitle.visibility = View.GONE }
        if (subTitleMessage == "") { binding.tvSubTitle.visibility = View.GONE }
        binding.tvTitle.text = titleMessage
        binding.tvSubTitle.text = subTitleMessage

    }

}

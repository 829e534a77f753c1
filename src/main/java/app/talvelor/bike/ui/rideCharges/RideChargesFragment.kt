/*
 * Shows ride charges. The view starts with the loader visible and the tickets link hidden, then
 * registers an observer on the view model's ride-charge data. It then asks the view model for
 * charges at a single point, passed as both arguments. That point comes from the activity intent's
 * "params" map when it holds latitude and longitude strings, and otherwise from the last user
 * location in local storage. The page-change callback logs an analytics event for each selected
 * tab and is unregistered from the pager in onDestroy.
 */
package app.talvelor.bike.ui.rideCharges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.FragmentRideChargesBinding
import app.talvelor.bike.models.rideChargesModel.RideChargesModel
import app.talvelor.bike.models.rideChargesModel.Tariff
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.BottomSheetClickListener
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class RideChargesFragment : Fragment(), OnCitySelectListener {

    companion object {
        // the first tab
        const val INITIAL_POSITION = 0
    }
    /**
     * Set in onCreateView and only used through safe calls, so each block that uses it does
     * nothing while it is null; it is not cleared when the view is destroyed.
     */
    var binding: FragmentRideChargesBinding? = null
    private val viewModel: RideChargesViewModel by viewModels()
    @JvmField
    var selectedCity: String? = null

    @JvmField
    var rideCharges: RideChargesModel? = null
    private val rideCharge = ArrayList<Tariff>()
    /**
     * Lazy, so local storage is read only on first use, from onViewCreated when the intent has no
     * usable coordinates; requireContext needs the fragment attached at that moment.
     */
    private val _myLatLngShared: LatLng by lazy {
        LatLng(
            LocalStorage.getInstance(requireContext())!!.getLastUserLocation().latitude,
            LocalStorage.getInstance(requireContext())!!.getLastUserLocation().longitude
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        binding = FragmentRideChargesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on binding still being set at this point, since nothing here clears it earlier.
        binding?.viewPager?.unregisterOnPageChangeCallback(callBackPageChange)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            clTopCard.visibility = View.GONE
            tvTitle.visibility = View.GONE
            tvToolTitle.text = "Ride Charges"

            ivBack.setOnClickListener(
                RideChargesClickListener(
                    this@RideChargesFragment,
                    0
                )
            )

            ivEmptyTariff.setOnClickListener(
                BottomSheetClickListener(
                    3
                )
            )

            tvViewTickets.setTextColor(ContextCompat.getColor(requireContext(), R.color.c_app_blue))
            tvViewTickets.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.based_flow_yulu_arrow,
                0
            )
            // The dp_3 dimension is truncated to an Int, passed through Util.dpToPixelsFloat, and
            // truncated again for the padding.
            tvViewTickets.compoundDrawablePadding =
                Util.dpToPixelsFloat(
                    resources.getDimension(R.dimen.dp_3).toInt(), context
                ).toInt()
            tvViewTickets.setOnClickListener(
                RideChargesClickListener(
                    this@RideChargesFragment,
                    1
                )
            )
            // Initial state before any ride-charge data reaches the observer registered below.
            clLoader.visibility = View.VISIBLE
            tvViewTickets.visibility = View.GONE
        }

        // Bound to viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        viewModel.rideCharges.observe(
            viewLifecycleOwner,
            RideChargesFragmentSamAndroidxLifecycleObserverClosure0(RideChargesFragmentInitObserverClosure(this))
        )

        if (requireActivity().intent.hasExtra("params")) {
            val args: HashMap<String, Any> =
                requireActivity().intent.getSerializableExtra("params") as HashMap<String, Any>
            // When both keys exist but either value is null, no request is made at all and the
            // stored location is not used either.
            if (args.containsKey("latitude") && args.containsKey("longitude")) {
                val latitude = (args["latitude"] as String?)?.toDouble()
                val longitude = (args["longitude"] as String?)?.toDouble()
                val coordinates = arrayOf(latitude, longitude)
                // Request charges only when both coordinates are present
                if (coordinates.all { it != null }) {
                    // After the null check this holds exactly two Doubles in order, latitude then
                    // longitude, and one LatLng is built for each argument.
                    val list = coordinates.filterNotNull()
                    viewModel.onGetRideChargesDetails(
                        LatLng(list[0], list[1]),
                        LatLng(list[0], list[1])
                    )
                }
            } else {
                // The map has "params" but lacks a coordinate key, so the stored last location is
                // used.
                viewModel.onGetRideChargesDetails(_myLatLngShared, _myLatLngShared)
            }
        } else {
            viewModel.onGetRideChargesDetails(_myLatLngShared, _myLatLngShared)
        }
    }

    /**
     * Stores the name of the selected city.
     */
    override fun onCitySelected(city: String) {
        selectedCity = city
    }

    /**
     * Its onPageSelected logs the selected tab's position and the tariff heading at that index;
     * the heading is null while rideCharges or its tariffs are null.
     */
    val callBackPageChange: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                YuluConsumerApplication.getInstance().logEventJson(
                    "RD-CHRGS_SERVICE-TYPE_CTA-TAB",
                    buildJsonObject {
                        put("position", position)
                        // Position 0 is the first tab (INITIAL_POSITION) and maps to the first
                        // tariff.
                        put("service_type", rideCharges?.tariffs?.get(position)?.heading)
                    }
                )
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int,
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
}

/*
 * Runs the on-ride screen. It inflates its view binding, owns a location feed, listens for network
 * changes on EventBus and animates a speed value toward new readings. The location feed check and
 * the EventBus registration happen in onStart and are undone in onStop, so the two must stay
 * paired. animateSpeed keeps currentSpeed as its running value and caps targets at a limit read
 * from remote config. newInstance packs the reservation and home page data into the arguments, and
 * the cards list is refilled by a coroutine that notifies cardAdapter.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.os.Bundle
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.base.LocationLiveData
import app.talvelor.bike.databinding.FragmentWynnOnRideScreenBinding
import app.talvelor.bike.models.wynn.health_status.HealthStatusResponse
import app.talvelor.bike.models.wynn.homePage.WynnHomePageDetails
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.models.wynn.homePage.WynnReservationResponse
import app.talvelor.bike.models.wynn.homePage.WynnHomePageResponse
import app.talvelor.bike.models.wynn.homePage.WynnActiveHomeCard
import app.talvelor.bike.ui.internetService.InternetStateChange
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.wynn.adapters.WynnHomePageCardAdapter
import app.talvelor.bike.ui.wynn.bleHelper.WynnBLEHelper
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnRideWynnFragment :
    KotlinBaseFragmentBindingViewModel<WynnViewModel, FragmentWynnOnRideScreenBinding>(
        WynnViewModel::class.java
    ) {

    /**
     * Set only through setBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentWynnOnRideScreenBinding
    @JvmField
    var googleMap: GoogleMap? = null
    @JvmField
    var localStorage: LocalStorage? = null

    var homePageDetails: WynnHomePageDetails? = null
    var reservationDetails: WynnReservationDetails? = null


    var cardAdapter: WynnHomePageCardAdapter? = null
    var bleHelper: WynnBLEHelper? = null

    /**
     * Must be assigned before the home page card closure runs, since that closure clears and
     * refills this list in place.
     */
    lateinit var cards: ArrayList<WynnActiveHomeCard?>

    /**
     * Holds the last value written by the speed animator, and is the start point of the next
     * animateSpeed call.
     */
    var currentSpeed: Int = 0

    /** The smaller of an animation's start and end speed (OnRideMinValueListener stores it). */
    @JvmField
    var minValue: Int = 0
    var timestamp = 0L
    var healthStatus: HealthStatusResponse? = null

    var bikeName: String? = null

    /**
     * Built on first use from resources, so the fragment must be attached at that moment; the
     * image is scaled to 50sdp wide by 30sdp tall without filtering.
     */
    private val onRideMarkerBitmap by lazy {

        val dst_height = resources.getDimension(R.dimen._30sdp).toInt()
        val dst_width = resources.getDimension(R.dimen._50sdp).toInt()

        val bitmap =
            BitmapFactory.decodeResource(this.resources, R.drawable.ic_wynn_girl)
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, dst_width, dst_height, false)
        val img = BitmapDescriptorFactory.fromBitmap(
            scaledBitmap
        )
        img
    }

    val wynnViewModel: WynnViewModel by viewModels()

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentWynnOnRideScreenBinding = FragmentWynnOnRideScreenBinding::inflate

    override fun setBinding(binding: ViewBinding) {
        // A binding of any other type fails this cast with ClassCastException.
        this.binding = binding as FragmentWynnOnRideScreenBinding
    }

    override fun initObservers() {
        liveLocation.observe(viewLifecycleOwner) {
        }

        // bleHelper starts as null, so this observer is added only if bleHelper was set before
        // initObservers runs.
        bleHelper?.bleStatusLiveData?.observe(viewLifecycleOwner) {
        }

        wynnViewModel.wynnStatusLiveData.observe(viewLifecycleOwner) {
        }
    }

    override fun initViews() {

        lifecycleScope.launch {
        }
    }

    override fun setClickListeners() {

        // Brings KotlinUtility's setSafeOnClickListener extension into scope for both views.
        with(KotlinUtility) {
            binding.includeHomeBottomSheet.clSwap.setSafeOnClickListener { }
            binding.ibHelp.setSafeOnClickListener { }
        }
    }

    @JvmField
    val locationHelper: LocationHelper = LocationHelper.getInstance()
    /**
     * Created on first access with requireContext, which throws if the fragment is not attached.
     */
    private val liveLocation: LocationLiveData by lazy {
        LocationLiveData(requireContext(), false).apply {
            updateRequestIntervals(1500L, 1000L)
            checkLocationEnabled()
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onNetworkStateChange(change: InternetStateChange) {
        // Clears the sticky copy of this change so it is not handed again to later sticky
        // subscribers.
        EventBus.getDefault().removeStickyEvent(change)
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.Main) {
        }
    }

    override fun onStart() {
        super.onStart()

        liveLocation.checkLocationEnabled()
        // Registering twice without unregistering throws, so this stays paired with the unregister
        // in onStop.
        EventBus.getDefault().register(this)

    }

    override fun onStop() {
        super.onStop()
        // Winds currentSpeed down to zero when the screen stops.
        animateSpeed(0)
        liveLocation.stopLocationUpdates()
        EventBus.getDefault().unregister(this)
    }

    fun animateSpeed(speed: Int) {
        // The remote config string must parse as an integer, otherwise toInt throws
        // NumberFormatException.
        val maxValue = YuluConsumerApplication.getInstance().remoteConfig
            .getString("MAX_SPEED_VALUE_FOR_WYNN").toInt()
        // Targets above the limit are capped. With currentSpeed 10, speed 30 and a limit of 25,
        // the animation runs from 10 to 25; with speed 20, it runs from 10 to 20.
        val animator: ValueAnimator =
            if (speed <= maxValue) ValueAnimator.ofInt(currentSpeed, speed)
            else ValueAnimator.ofInt(currentSpeed, maxValue)
        animator.duration = 400

        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Int
                currentSpeed = value
                // Only a capped run stops here, once it reaches the limit; an uncapped run ends by
                // itself after 400 ms.
                if (currentSpeed == maxValue && speed > maxValue) {
                    animation.cancel()
                    animation.interpolator = null
                }
            }
        })
        animator.start()
    }



    // True when the current bike's card asks for a terminal reset without R&M.
    fun shouldResetTerminal(): Boolean {
        // The first card whose bikeName matches decides the result; a null health status, no
        // matching card or null flags all yield false.
        return healthStatus?.cardDetails?.find {
            it.bikeName == bikeName
        }?.let {
            it.isRnmRequired == false && it.isTerminalResetRequired == true
        } ?: false

    }

    fun fetchHomePageCards() {
        // Without reservation details, no coroutine is started.
        if (reservationDetails != null) {
            lifecycleScope.launch(Dispatchers.IO) {
            }
        }
    }

    companion object {
        /**
         * The live-ride screen with the reservation, both responses and the home page details in
         * its arguments.
         */
        fun newInstance(
            reservationDetails: WynnReservationDetails?,
            reservationResponse: WynnReservationResponse?,
            homePageResponse: WynnHomePageResponse?,
            homePageDetails: WynnHomePageDetails?
        ): OnRideWynnFragment = OnRideWynnFragment().apply {
            // Each value goes under its own key and may be null; whatever reads the arguments must
            // use the same keys.
            arguments = Bundle().apply {
                putParcelable("WYNN_RESERVATION_DETAILS", reservationDetails)
                putParcelable("WYNN_RESERVATION_RESPONSE", reservationResponse)
                putParcelable("WYNN_HOME_PAGE_RESPONSE", homePageResponse)
                putParcelable("WYNN_HOME_PAGE_DETAILS", homePageDetails)
            }
        }
    }

}

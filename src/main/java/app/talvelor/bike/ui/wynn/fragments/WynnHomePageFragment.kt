/*
 * Runs a bike home screen: it builds a two-column card grid, reads the home page, reservation and
 * tutorial data from its arguments when the host activity reports a network, and loads a cached
 * status JSON from local storage. `initViews` takes the BLE helper from the host activity, and
 * `initObservers` only attaches observers to that helper's LiveData when it is already set. New
 * home page details go through `setHomePageDetails`, which stores them and then launches
 * main-thread blocks that redraw the screen. `updateHomePageTopPortion` chooses a weather
 * animation or the offline state. While the fragment is started it is registered with EventBus, so
 * a silent push containing `share_key_access` opens the key sharing popup.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.setSafeOnClickListener
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.R
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.FragmentWynnHomePageBinding
import app.talvelor.bike.eventbus.SilentPushNotification
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.models.wynn.health_status.CardDetail
import app.talvelor.bike.models.wynn.health_status.HealthStatusResponse
import app.talvelor.bike.models.wynn.homePage.WynnActiveHomeCard
import app.talvelor.bike.models.wynn.homePage.WynnHomePageDetails
import app.talvelor.bike.models.wynn.homePage.WynnHomePageResponse
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.models.wynn.homePage.WynnReservationResponse
import app.talvelor.bike.models.wynnDeliveryModel.WelcomeData
import app.talvelor.bike.ui.ltr.builders.SwipeGestureDetector
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.ui.wynn.adapters.GridSpaceItemDecoration
import app.talvelor.bike.ui.wynn.adapters.WynnHomePageCardAdapter
import app.talvelor.bike.ui.wynn.bleHelper.WynnBLEHelper
import app.talvelor.bike.ui.wynn.helpers.HapticFeedbackManager
import app.talvelor.bike.ui.wynn.popups.KeySharingWithMechanicPopup
import app.talvelor.bike.ui.wynn.popups.WynnItemValidationPopup
import app.talvelor.bike.ui.wynn.popups.WynnQrPopup
import app.talvelor.bike.ui.wynn.popups.WynnSetupPopup
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WynnHomePageFragment : KotlinBaseFragmentBindingViewModel<WynnViewModel, FragmentWynnHomePageBinding>(
    WynnViewModel::class.java
) {

    /**
     * Assigned only through `setBinding`, so every view access below goes through safe calls and
     * does nothing while it is null.
     */
    @JvmField
    var binding: FragmentWynnHomePageBinding? = null
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWynnHomePageBinding =
        WynnHomePageFragmentBindingInflaterClosure
    override fun setBinding(binding: ViewBinding?) {
        // A null or differently typed binding makes this cast throw, because the target type is
        // non-null.
        this.binding = binding as FragmentWynnHomePageBinding
    }

//    Dependencies
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WynnResultCallback(this, 0))
    /**
     * Lazy, so `requireContext` runs on first read, and that read must happen while the fragment
     * is attached.
     */
    val userLazy = lazy { LocalStorage.getInstance(requireContext()).user }

    //    Variables
    var hasPendingState = false
    var homePageDetails: WynnHomePageDetails? = null
    var reservationResponse: WynnReservationResponse? = null
    var reservationDetails: WynnReservationDetails? = null
    var homePageResponse: WynnHomePageResponse? = null
    var welcomeData: WelcomeData? = null
    var statusResponse: WynnStatusResponse? = null
    @JvmField
    var bleHelper : WynnBLEHelper? = null

    /**
     * The screen's view model under the name its closures use.
     */
    val wynnViewModel: WynnViewModel
        get() = viewModel
    var activeReservation: WynnReservationDetails? = null
    var bikeName: String? = null
    var counter: Int? = null
    var healthStatus: HealthStatusResponse? = null
    var cardDetail: CardDetail? = null
    var pendingRequestCode: Int? = null
    var qrPopup: WynnQrPopup? = null
    var setupPopup: WynnSetupPopup? = null
    var keySharingPopup: KeySharingWithMechanicPopup? = null
    /**
     * Both lateinit fields are assigned in `initViews`; reading them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var cardItems: ArrayList<WynnActiveHomeCard?>
    lateinit var cardAdapter: WynnHomePageCardAdapter
    var isLoading = false
    var showTutorial: Boolean? = false

//    Lazy properties
    @JvmField
    val hapticFeedbackManagerLazy = lazy { HapticFeedbackManager(requireActivity()) }

    /**
     * Each closure is cast unchecked to `(Any?) -> Unit`, so it receives whatever value its
     * LiveData emits, including null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initObservers() {
        viewModel.wynnJourneysLiveData.observe(
            viewLifecycleOwner, WynnHomePageFragmentSamAndroidxLifecycleObserverClosure0(
                WynnHomePageFragmentInitObserversClosure(this) as (Any?) -> Unit
            )
        )
        viewModel.onboardingStatusLiveData.observe(viewLifecycleOwner, WynnHomePageFragmentSamAndroidxLifecycleObserverClosure0(WynnHomePageFragmentInitObserversClosure2(this) as (Any?) -> Unit))
        // When `bleHelper` is still null, neither BLE observer is attached; it is filled from the
        // host activity in `initViews`.
        bleHelper?.bleStateLiveData?.observe(viewLifecycleOwner, WynnHomePageFragmentSamAndroidxLifecycleObserverClosure0(WynnHomePageFragmentInitObserversClosure3(this) as (Any?) -> Unit))
        bleHelper?.wynnStatus?.observe(viewLifecycleOwner, WynnHomePageFragmentSamAndroidxLifecycleObserverClosure0(WynnHomePageFragmentInitObserversClosure4(this) as (Any?) -> Unit))
        viewModel.wynnStatusLiveData.observe(viewLifecycleOwner, WynnHomePageFragmentSamAndroidxLifecycleObserverClosure0(WynnHomePageFragmentInitObserversClosure5(this) as (Any?) -> Unit))

        // This listener is attached here, not in `setClickListeners`.
        binding?.actionButton?.setSafeOnClickListener(WynnHomePageFragmentInitObserversClosure6(this))
    }



    override fun initViews() {

        // The list starts with two null entries, so the adapter has two items before any card data
        // exists.
        cardItems = ArrayList<WynnActiveHomeCard?>()
        cardItems.add(null)
        cardItems.add(null)
        // Each view build resets the stored ride start time to 0.
        LocalStorage.getInstance(requireContext()).wynnPrefs.edit {
            putLong("WYNN_RIDE_START_TIME", 0)
    }
        cardAdapter = WynnHomePageCardAdapter(cardItems, WynnHomePageFragmentInitViewsClosure(this))

        SwipeGestureDetector(this.requireContext(), WynnHomePageFragmentInitViewsClosure2(this))

        logScreenView("WYNN-HOME-SCREEN")
        // The view model gets a newly built `LocalStorage`, not the `getInstance` one the rest of
        // this class uses.
        viewModel.localStorage = LocalStorage(requireContext())

        val wynnBaseActivity = requireActivity() as WynnBaseActivity
        // The cast throws `ClassCastException` if the host is not a `WynnBaseActivity`.
        bleHelper = wynnBaseActivity.bleHelper

        LocalStorage.getInstance(requireContext()).wynnPrefs.edit {
            // Resets the stored start odometer to -1, paired with the time reset above.
            putFloat("WYNN_RIDE_START_ODO", (-1).toFloat())
        }

        val spanCount = 2 // Number of columns
        val spacing = resources.getDimensionPixelSize(R.dimen._8sdp) // Spacing in pixels
        // Two spans plus a spacing decoration built from the `_8sdp` dimension lay the cards out
        // as a spaced grid.
        binding?.cardsRecyclerView?.layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding?.cardsRecyclerView?.setHasFixedSize(true)
        val itemDecoration = GridSpaceItemDecoration(spacing)
        binding?.cardsRecyclerView?.addItemDecoration(itemDecoration)
        binding?.cardsRecyclerView?.adapter = cardAdapter

        // Offline, the arguments are not read and the journeys LiveData gets null. For example, an
        // instance built with non-null details but created offline still sends null to its
        // observer.
        if ((requireActivity() as WynnBaseActivity).isNetworkAvailable) {
            if (arguments != null) {
                // `newInstance` always puts these keys, even with null values, so `containsKey` is
                // true and the field may become null.
                if (requireArguments().containsKey("WYNN_RESERVATION_RESPONSE")) reservationResponse = requireArguments().getParcelable("WYNN_RESERVATION_RESPONSE")
                if (requireArguments().containsKey("WYNN_HOME_PAGE_RESPONSE")) homePageResponse = requireArguments().getParcelable("WYNN_HOME_PAGE_RESPONSE")
                if (requireArguments().containsKey("WYNN_HOME_PAGE_DETAILS")) homePageDetails = requireArguments().getParcelable("WYNN_HOME_PAGE_DETAILS")
                // `showTutorial` becomes true only when the key exists and holds true; otherwise
                // it keeps its initial false.
                if (requireArguments().containsKey("SHOW_TUTORIAL")) if (requireArguments().getBoolean("SHOW_TUTORIAL", false)) showTutorial = true
            }
            // `postValue` hands the value over on the main thread later, so the observer
            // registered in `initObservers` receives it.
            viewModel.wynnJourneysLiveData.postValue(homePageDetails)
        } else {
            viewModel.wynnJourneysLiveData.postValue(null)
        }

        // When no status JSON is stored, `statusResponse` stays null and `welcomeData` keeps its
        // previous value.
        val statusResponseString = LocalStorage.getInstance(requireContext()).wynnStatusResponse
        if (statusResponseString != null) statusResponse = CommonUtils.fromJson(WynnStatusResponse::class.java, statusResponseString) as WynnStatusResponse?
        statusResponse?.let { welcomeData = it.welocome_data }

        // Show the setup popup when the tutorial was requested
        if (showTutorial == true) {
            // `showNow` commits synchronously and throws `IllegalStateException` after state is
            // saved. That exception is swallowed, which skips the IO launch, but the click lambda
            // below is still set.
            try {
            setupPopup?.let {
                // Removes any earlier setup popup before a new one replaces it.
                childFragmentManager.beginTransaction().remove(it).commit()
            }
            setupPopup = WynnSetupPopup()
            val userBundle = Bundle()
            userBundle.putParcelable("WELCOME_DATA", welcomeData)
            setupPopup?.arguments = userBundle
            // Back presses and outside touches cannot dismiss this popup.
            setupPopup?.isCancelable = false
            // The popup is tagged with `WynnItemValidationPopup`'s class name, so a lookup by tag
            // must use that name.
            setupPopup?.showNow(childFragmentManager, WynnItemValidationPopup::class.java.name)

            lifecycleScope.launch(Dispatchers.IO, block = WynnHomePageFragmentShowWynnSetupPopupClosure2(this))
            } catch (e: IllegalStateException) {
            }
            setupPopup?.onAllowClickLambda = WynnHomePageFragmentShowWynnSetupPopupClosure3(this)
        } else {
            showTutorial = false
        }

    }

    override fun setClickListeners() {

        binding?.iconButton?.setSafeOnClickListener(WynnHomePageFragmentSetClickListenersClosure(this))
        // The same view gets both a long-click listener and a separate safe click listener below.
        binding?.longPressButton?.setOnLongClickListener(WynnSeatOpenLongClickListener(this))
        binding?.clickableView?.setOnClickListener(FragmentClickListener(this, 2))
        binding?.longPressButton?.setSafeOnClickListener(WynnHomePageFragmentSetClickListenersClosure4(this))
        binding?.actionIcon?.setSafeOnClickListener(WynnHomePageFragmentSetClickListenersClosure5(this))
        binding?.topActionText?.setSafeOnClickListener(WynnHomePageFragmentSetClickListenersClosure6(this))

        binding?.actionText?.setSafeOnClickListener(WynnHomePageFragmentSetClickListenersClosure7(this))
    }

    override fun onResume() {
        super.onResume()
        val intent = requireActivity().intent
        // The activity intent is never cleared here, so as long as it carries `SOURCE_ACTIVITY`,
        // every resume fetches the status again.
        if (intent?.hasExtra("SOURCE_ACTIVITY") == true) {
            viewModel.getWynnStatus()
        }
    }

    /**
     * `POSTING` runs this on the thread that posted the event; the popup itself is moved to the
     * main dispatcher in `showKeyShareToMechanicPopup`.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onShareKeyRequest(pushNotification: SilentPushNotification) {
        // Removing the sticky event stops it from being delivered again on the next `register` in
        // `onStart`.
        EventBus.getDefault().removeStickyEvent(pushNotification)
        // This is a substring match, so any message that contains the text opens the popup.
        if (pushNotification.message.contains("share_key_access")) {
            showKeyShareToMechanicPopup(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from start to stop, so events posted while the fragment is
        // stopped reach this subscriber only if they are sticky.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {

        /**
         * The home page with its details and responses in the arguments; the network state is
         * read from the host activity when the view is built.
         */
        fun newInstance(
            homePageDetails: WynnHomePageDetails?,
            reservationResponse: WynnReservationResponse?,
            homePageResponse: WynnHomePageResponse?,
            showTutorial: Boolean,
            @Suppress("UNUSED_PARAMETER") isNetworkAvailable: Boolean
        ): WynnHomePageFragment = WynnHomePageFragment().apply {
            // Null arguments are still put under their keys, which `initViews` then reads back as
            // null.
            arguments = Bundle().apply {
                putParcelable("WYNN_HOME_PAGE_DETAILS", homePageDetails)
                putParcelable("WYNN_RESERVATION_RESPONSE", reservationResponse)
                putParcelable("WYNN_HOME_PAGE_RESPONSE", homePageResponse)
                putBoolean("SHOW_TUTORIAL", showTutorial)
            }
        }

        @JvmStatic
        fun showKeyShareToMechanicPopup(fragment: WynnHomePageFragment) {
            // `lifecycleScope` cancels this block if the fragment is destroyed before it runs.
            fragment.lifecycleScope.launch(Dispatchers.Main, block = WynnHomePageFragmentShowKeyShareToMechanicPopupClosure(fragment, false))
        }
    }

    fun isResetRequired(): Boolean {
        // Takes the first card whose `bikeName` matches the current one; if there is no match or
        // no health status, the result is false.
        val detail = healthStatus?.cardDetails?.find { it.bikeName == bikeName }
        // `isRnmRequired` must be exactly false and `isTerminalResetRequired` exactly true. For
        // example, null with true gives false.
        return detail != null && detail.isRnmRequired == false && detail.isTerminalResetRequired == true
    }

    /**
     * Does nothing until both `bikeName` and `activeReservation` are set.
     */
    fun fetchHomePageCards() {
        if (bikeName != null && activeReservation != null) {
            lifecycleScope.launch(Dispatchers.IO, block = WynnHomePageFragmentFetchHomePageCardsClosure(this))
        }
    }

    fun setHomePageDetails(homePageDetails: WynnHomePageDetails?, isCache: Boolean) {
        // The field is stored before the launches so the launched blocks read the new details.
        this.homePageDetails = homePageDetails

        lifecycleScope.launch(Dispatchers.Main, block = WynnHomePageFragmentUpdateUserWithTimeDetailsClosure(this))
        lifecycleScope.launch(Dispatchers.Main, block = WynnHomePageFragmentSetHomePageDetailsClosure1x1(this, homePageDetails, isCache))
    }

    fun updateHomePageTopPortion(isTerminalUpdate: Boolean) {
            // A null or unrecognized code reaches the `else` branch and shows the sunny animation.
            val weatherCode = homePageDetails?.weatherDetails?.weatherCode


            binding?.weatherAnimationView?.setAnimation(
                when {
                    weatherCode == WeatherCode.STORM.code -> R.raw.storm
                    weatherCode == WeatherCode.CLOUDY.code -> R.raw.cloudy_weather
                    weatherCode == WeatherCode.CLEAR_NIGHT.code -> R.raw.clear_night
                    weatherCode == WeatherCode.SUNNY.code -> R.raw.sunny_day
                    weatherCode == WeatherCode.FOGGY.code -> R.raw.foggy
                    weatherCode == WeatherCode.CLOUDY_NIGHT.code -> R.raw.cloudy_night
                    weatherCode == WeatherCode.RAINY.code -> R.raw.rain
                    else -> R.raw.sunny_day
                }
            )
            binding?.weatherAnimationView?.playAnimation()

            // The offline branch also runs when `isTerminalUpdate` is true, even when a network is
            // available.
            if (!isTerminalUpdate && Util.isNetworkAvailable(requireContext())) {
                // Captures the current details, so the launched block uses this value even if the
                // field changes later.
                val date = homePageDetails
                lifecycleScope.launch(Dispatchers.Main, block = WynnHomePageFragmentUpdateHomePageTopPortionUIClosure(this, date))
            } else {
                // No network: show the offline state instead of the weather section
                binding?.topBackgroundImage?.visibility = View.VISIBLE
                binding?.topBackgroundImage?.setBackgroundResource(R.drawable.bg_no_network)
                binding?.topText?.setTextColor(Color.parseColor("#6b6b6b"))
                binding?.weatherAnimationView?.visibility = View.GONE
                binding?.topActionText?.visibility = View.GONE
                binding?.topDetailView?.visibility = View.GONE
                binding?.noNetworkView?.visibility = View.VISIBLE
                binding?.noNetworkDetailView?.visibility = View.VISIBLE
            }
    }

    /**
     * Redraws the home page for the new network state; offline shows the cached details.
     */
    fun updateNetworkState(isNetworkAvailable: Boolean) {
        // Online redraws with `isCache` false; offline passes true and reuses the stored details.
        setHomePageDetails(homePageDetails, !isNetworkAvailable)
    }

    fun updateWynnBikeDetails(){
        lifecycleScope.launch(Dispatchers.Main, block = WynnHomePageFragmentUpdateWynnBikeDetailsClosure(this))
    }

    /**
     * Each `code` is compared with `weatherDetails.weatherCode` using string equality, so matching
     * is case-sensitive.
     */
    enum class WeatherCode(val code: String) {
        STORM("storm"),
        CLOUDY("cloudy"),
        SUNNY("sunny"),
        CLEAR_NIGHT("clear_night"),
        FOGGY("foggy"),
        CLOUDY_NIGHT("cloudy_night"),
        RAINY("rainy")
    }

}

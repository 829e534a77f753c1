/*
 * Hosts the Wynn ride screens in one root container and decides which one to open, based on a
 * cached or freshly fetched Wynn status and on whether the current journey is still open. Home and
 * on-ride fragments replace each other through replaceFragment. A lazily created WynnBLEHelper
 * feeds connection, bike data and terminal-reset results back through LiveData observers. A
 * connectivity callback tracks network availability, stamps online and offline times in
 * LocalStorage, and syncs offline journeys when the network returns. A repeating CustomTimer polls
 * ride tracking, but only while the on-ride screen is shown.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.util.setOnClickThrottleBounceListener
import android.animation.Animator
import android.animation.ValueAnimator
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.animation.doOnEnd
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.ActivityWynnBaseBinding
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.models.wynn.homePage.WynnHomePageDetails
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.models.wynn.homePage.WynnReservationResponse
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.popups.BuyExtraKillometerBottomsheet
import app.talvelor.bike.ui.splash.SplashActivity
import app.talvelor.bike.ui.wynn.bleHelper.WynnBLEHelper
import app.talvelor.bike.ui.wynn.fragments.OnRideWynnFragment
import app.talvelor.bike.ui.wynn.fragments.WynnHomePageFragment
import app.talvelor.bike.ui.wynn.fragments.WynnMenuBottomSheet
import app.talvelor.bike.ui.wynn.fragments.WynnOrderListFragment
import app.talvelor.bike.ui.wynn.fragments.WynnWebViewFragment
import app.talvelor.bike.ui.wynn.helpers.HapticFeedbackManager
import app.talvelor.bike.ui.wynn.popups.ResolveFaultsDetectsPopup
import app.talvelor.bike.ui.wynn.popups.TerminalResetUpdatePopup
import app.talvelor.bike.ui.wynn.popups.WynnCriticalFaultAlertPopup
import app.talvelor.bike.ui.wynn.popups.WynnHazardPopup
import app.talvelor.bike.ui.wynn.popups.WynnResetCurableAlertPopup
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.moengage.core.internal.utils.CoreUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The base class is given the view model class, so getViewModel<WynnViewModel>() calls throughout
 * return that view model.
 */
class WynnBaseActivity :
    Hilt_WynnBaseActivity<WynnViewModel, ActivityWynnBaseBinding>(WynnViewModel::class.java) {

    companion object {
        // Read by ui/dashboard/AlphaUpdateListener's default case.
        const val defaultRequestCode = 0
    }

    /**
     * Holds the latest TERMINAL_RESET status text from observeBleStatus until observeBleResult
     * maps it to a code and clears it, so the status must arrive before the result.
     */
    var statusMessage: String? = null
    /**
     * Set by setSelectedBikeDataToHome. It is passed to initBleHelper, the menu sheet and the
     * token screen, and stays null until bike data arrives.
     */
    var bikeBleDetails: BikeBleDetailsResponse? = null
    var generalBottomSheet: GeneralBottomSheetDialog? = null
    @JvmField
    var isBottomSheetShown = false
    var buyExtraKmBottomSheet: BuyExtraKillometerBottomsheet? = null
    /**
     * Seeded from Util.isNetworkAvailable in initActivity, then kept current by networkCallback
     * once that is registered. It is handed to the home fragment and the menu sheet.
     */
    var isNetworkAvailable = false
    /**
     * Keeps registerNetworkCallback from registering twice and tells onDestroy whether there is
     * anything to unregister.
     */
    private var isNetworkCallbackRegistered = false
    var isTutorialShown = false
    var pendingAction: String? = null
    @JvmField
    var isLocked = true
    @JvmField
    var startTimeMillis: Long? = null
    /**
     * Created in initActivity but not started there. showOnRideScreen starts it, and showHomePage
     * and onDestroy stop it.
     */
    private var journeyTimer: CustomTimer? = null
    /**
     * Last vehicle information posted by the BLE helper's bikeData stream.
     */
    var vehicleInfo: VehicleInfoCommandResponse? = null
    var terminalResetPopup: TerminalResetUpdatePopup? = null
    var resetCurableAlertPopup: WynnResetCurableAlertPopup? = null
    var criticalFaultAlertPopup: WynnCriticalFaultAlertPopup? = null

    var resolveFaultsPopup: ResolveFaultsDetectsPopup? = null
    /**
     * Copied from the launch intent in initActivity. It also suppresses showStatusBackground while
     * the launch animation is in use.
     */
    private var playLaunchAnimation: Boolean = false

    @JvmField
    var bleHelper: WynnBLEHelper? = null
    @JvmField
    var homePageDetails: WynnHomePageDetails? = null
    var reservationDetails: WynnReservationDetails? = null

    /**
     * LocationHelper's shared instance is looked up on first access only.
     */
    private val locationHelperLazy by lazy { LocationHelper.getInstance() }

    val locationHelper get() = locationHelperLazy

    /**
     * Launcher for the system dialog that asks the user to turn Bluetooth on.
     */
    private val bluetoothEnableLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Bluetooth turned ON
                Log.d("Bluetooth", "Bluetooth turned on")
            } else {
                // Bluetooth not turned on
                Log.d("Bluetooth", "User denied to turn on Bluetooth")
            }
        }

    @JvmField
    val hapticFeedbackManagerLazy: Lazy<HapticFeedbackManager> = lazy { HapticFeedbackManager(this) }

    private val hapticFeedbackManager: HapticFeedbackManager
        get() = hapticFeedbackManagerLazy.value

    /**
     * When the launched screen returns RESULT_OK, the Wynn status is fetched again and the
     * matching screen is opened.
     */
    private val bleResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                checkWynnStatusAndRedirect()
            }
        }
    }

    /**
     * Screens opened from the menu (payments, network settings); their result may refresh home.
     */
    val networkSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), WynnBaseActivityResultHandler(this, 3)
    )

    /**
     * The result callback is empty, so whatever the launched screen returns is ignored.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    /**
     * ConnectivityManager calls these methods on its own thread by default, which is why the UI
     * update in onLost is posted with runOnUiThread.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            isNetworkAvailable = true
            // Syncing runs on the IO dispatcher so the callback thread is not blocked by storage
            // or network work.
            lifecycleScope.launch(Dispatchers.IO) {
                syncAllLocalProcessedJourney(this@WynnBaseActivity)
            }
            // The online time is stored as whole epoch seconds in string form; for example
            // 12345678 ms is stored as "12345".
            LocalStorage.getInstance(this@WynnBaseActivity).setWynnOnlineTime(
                (System.currentTimeMillis() / 1000).toString()
            )
        }

        override fun onLost(network: Network) {
            // A missing key reads back as an empty string here.
            val offlineTime =
                LocalStorage.getInstance(this@WynnBaseActivity).wynnPrefs.getString(
                    "WYNN_OFFLINE_TIME",
                    ""
                )
            // The offline time is written only when none is stored yet, so repeated losses keep
            // the earliest one instead of overwriting it.
            if (offlineTime == "") {
                LocalStorage.getInstance(this@WynnBaseActivity).setWynnOfflineTime(
                    (System.currentTimeMillis() / 1000).toString()
                )
            }
            isNetworkAvailable = false
            // Only an attached home page is told about the loss. Other screens do not get this
            // update.
            supportFragmentManager.findFragmentByTag(WynnHomePageFragment::class.java.name)?.let { fragment ->
                runOnUiThread {
                    (fragment as WynnHomePageFragment).updateNetworkState(false)
                }
            }
        }
    }

    private val tokenActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                redirectToStartScreen()
            }
        }
    }

    override fun inflateBinding(): ViewBinding {

        return ActivityWynnBaseBinding.inflate(layoutInflater)
    }

    /**
     * Initialises the activity's UI, observers and click listeners, then decides the first screen.
     */
    override fun initActivity() {

        // API 30 and above hide the navigation bar through the insets controller, and a swipe
        // brings it back temporarily. Older versions use the deprecated immersive flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)

            window.insetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        // This global flag is reset to false in onDestroy.
        KotlinUtility.isLocationEnabled = true

        // localStorage must be assigned before the logged-in check below reads the user from it.
        getViewModel<WynnViewModel>().localStorage = LocalStorage(this)

        startTimeMillis = System.currentTimeMillis()

        // No logged-in user: clear local data and restart from the splash screen
        if (getViewModel<WynnViewModel>().localStorage?.user?.id == null || getViewModel<WynnViewModel>().localStorage?.user?.id == "") {
            KotlinUtility.startTime = -1L
            // finish() only schedules teardown, so execution continues through the rest of
            // initActivity after this block.
            Util.logout(this@WynnBaseActivity)
            LocalStorage.getInstance(this@WynnBaseActivity).clearAll()
            val intent =
                Intent(this@WynnBaseActivity, SplashActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            startActivity(intent)
            this@WynnBaseActivity.finish()
        }


        // Passing 0 for both arguments disables the enter and exit transition animations.
        overridePendingTransition(0, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The layout is drawn behind a transparent status bar, and the status bar icons are
            // drawn dark for a light background.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.WHITE
        }

        // Each tick runs on the timer's executor thread. checkForTrackRideRealtime moves the work
        // to the IO dispatcher.
        journeyTimer = CustomTimer {
            checkForTrackRideRealtime()
        }

        isNetworkAvailable = Util.isNetworkAvailable(this@WynnBaseActivity)

        // The loader is shown or hidden following the view model's order-status loading flag.
        getViewModel<WynnViewModel>().orderStatusLoading.observe(this@WynnBaseActivity) { isLoading ->
            showLoader(isLoading as Boolean)
        }

        getViewModel<WynnViewModel>().serviceAccessLiveData.observe(this@WynnBaseActivity) { value ->
            // The reservation response posted to the same live data is cached for the home's
            // bike lookup; the rest handles service-access updates.
            if (value is WynnReservationResponse) WynnBaseActivityInitObserversClosure2(this).invoke(value)
            // Any value that is not a WynnServiceResource, including the reservation response
            // handled above, ends the observer call here.
            val serviceLiveResponse = value as? WynnServiceResource ?: return@observe
            when (serviceLiveResponse.status) {

                WynnResourceStatus.LOADING -> {
                    Timber.d("Api Loading")
                }

                WynnResourceStatus.ERROR -> {
                    serviceLiveResponse.data?.message?.let {
                        CoreUtils.showToast(this@WynnBaseActivity, it)
                    }
                }

                // On success, a server message is shown first. The resource type then decides the
                // screen: unlock opens the on-ride screen, and lock returns to home, refreshes
                // ride tracking and marks the bike as locked.
                WynnResourceStatus.SUCCESS -> {
                    serviceLiveResponse.data?.message?.let {
                        CoreUtils.showToast(this@WynnBaseActivity, it)
                    }

                    when (serviceLiveResponse.resourceType) {
                        ResourceType.WYNN_UNLOCK.serviceId -> {
                            Timber.d("Api UNLOCK Response success")
                            showOnRideScreen()
                        }

                        ResourceType.WYNN_LOCK.serviceId -> {
                            showHomePage()
                            checkForTrackRideRealtime()
                            isLocked = true
                        }
                    }
                }
            }
        }

        getViewModel<WynnViewModel>().alertLiveData.observe(this@WynnBaseActivity) { alertLiveData ->
            CoreUtils.showToast(this@WynnBaseActivity, (alertLiveData as? app.talvelor.bike.models.BaseResponse)?.message ?: alertLiveData?.toString() ?: "")
        }

        // Listeners are attached before the first screen is chosen, so the bottom bar works as
        // soon as it appears.
        setClickListeners()

        playLaunchAnimation = intent != null && intent.hasExtra("play_launch_animation") &&
                intent.getBooleanExtra("play_launch_animation", false)

        // There are three start paths: the logo fade followed by the launch animation, the logo
        // fade alone when KotlinUtility.isCompressed is set, or an immediate redirect.
        if (playLaunchAnimation) {
            playLottieAndExitSplash {
                redirectToStartScreen()
            }
        } else if (KotlinUtility.isCompressed) {
            playLogoFadeOut {
                redirectToStartScreen()
            }
        } else {
            redirectToStartScreen()
        }
    }

    /**
     * Fades out the logo, then shows the splash animation and runs [onComplete].
     */
    private fun playLottieAndExitSplash(onComplete: () -> Unit) {
        // The animation view is made visible and onComplete runs straight away, without waiting
        // for the Lottie animation to finish.
        playLogoFadeOut {
            binding.splashLottie?.visibility = View.VISIBLE
            onComplete.invoke()
        }
    }

    /**
     * Requests the user to enable Bluetooth using a system dialog.
     * Fallback shows a message if the dialog fails.
     */
    fun requestBluetoothEnable() {
        try {
            // The action string is the value of BluetoothAdapter.ACTION_REQUEST_ENABLE.
            val intent = Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
            bluetoothEnableLauncher.launch(intent)
        } catch (e: Exception) {
            // If launching the dialog throws, a toast is shown only when the device has an adapter
            // and it is off. Without an adapter, nothing happens.
            val adapter = getBluetoothAdapter()

            adapter?.let {
                // Bluetooth adapter is available on this device
                if (!it.isEnabled) {
                    // Bluetooth is turned OFF
                    CoreUtils.showToast(this, "Please turn on your Bluetooth")
                }
            }
        }
    }

    /**
     * The bar slides only when its visibility actually changes. For true, it moves up from one
     * full own height below its place; for false, it moves down by its own height. Both slides
     * take 500 ms with an accelerating curve.
     */
    fun setBottomLayoutVisible(boolean: Boolean) {
        if (boolean) {
            if (binding.frameLayoutBN.visibility == View.GONE) {
                val layoutToAnimate = binding.frameLayoutBN

                // Animate
                val set = AnimationSet(true).apply {
                    val slideUp = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f
                    ).apply {
                        duration = 500
                        interpolator = AccelerateInterpolator()
                    }
                    addAnimation(slideUp)
                    // Set visibility to Visible after the animation ends
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            layoutToAnimate.visibility = View.VISIBLE
                        }
                    })
                }
                layoutToAnimate.startAnimation(set)
            }
        } else {
            if (binding.frameLayoutBN.visibility == View.VISIBLE) {
                val layoutToAnimate = binding.frameLayoutBN

                // Animate
                val set = AnimationSet(true).apply {
                    val slideDownAnimation = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f
                    ).apply {
                        duration = 500
                        interpolator = AccelerateInterpolator()
                    }
                    addAnimation(slideDownAnimation)

                    // Set visibility to Gone after the animation ends
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            layoutToAnimate.visibility = View.GONE
                        }
                    })
                }
                layoutToAnimate.startAnimation(set)
            }
        }
        // The final visibility is set right away, while the animation is still running, so the end
        // listeners above assign the same value again later.
        binding.frameLayoutBN?.visibility = if (boolean) View.VISIBLE else View.GONE
    }

    /**
     * A null response does nothing. The web action opens either the external browser or the in-app
     * web fragment, depending on redirect_to_browser. The order list replaces the current screen.
     * The tutorial action only registers the network callback.
     */
    fun redirectToScreen(response: WynnStatusResponse?) {
        response?.let { wynnStatusResponse ->

            when (wynnStatusResponse.redirect_action) {

                AppConstants.WYNN_REDIRECT_ACTION.WYNN_WEB.redirectAction -> {
                    if (wynnStatusResponse.redirect_to_browser == true) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(wynnStatusResponse.redirect_url)
                            )
                        )
                    } else {
                        replaceFragment(
                            WynnWebViewFragment.newInstance(wynnStatusResponse),
                            WynnWebViewFragment::class.java.name
                        )
                    }
                }

                AppConstants.WYNN_REDIRECT_ACTION.WYNN_ORDER_LIST.redirectAction -> {
                    replaceFragment(
                        WynnOrderListFragment(),
                        WynnOrderListFragment::class.java.name
                    )
                }

                AppConstants.WYNN_REDIRECT_ACTION.WYNN_TUTORIAL.redirectAction -> {
                    registerNetworkCallback()
                }

                else -> {
                    // When offline, the user is asked to enable Bluetooth and the on-ride or home
                    // page is opened from local details. When online, this branch only registers
                    // the network callback.
                    if (isNetworkAvailable.not()) {
                        requestBluetoothEnable()
                        redirectToWynnRespectivePage(false)
                    }
                    registerNetworkCallback()
                }
            }
        }
    }

    /**
     * Fades out the drawable with id `item_logo` in the layer drawable of the decor view,
     * then runs the [onEnd] lambda after the animation completes.
     *
     * @param onEnd Lambda invoked after fade-out completes
     */
    fun playLogoFadeOut(
        onEnd: () -> Unit
    ) {
        // Try to find the logo drawable inside a LayerDrawable background of the decor view
        val decorDrawable = window.decorView.background

        // The decor view's background must be a LayerDrawable that contains a layer with id
        // item_logo for the fade to run.
        val logoDrawable = (decorDrawable as? LayerDrawable)?.findDrawableByLayerId(R.id.item_logo)

        if (logoDrawable != null) {
            // Alpha steps from 255 to 0 over 600 ms. For example, halfway through the value is
            // about 128.
            val animator = ValueAnimator.ofInt(255, 0).apply {
                duration = 600
                addUpdateListener {
                    // A non-Int animated value falls back to 0, which makes the logo fully
                    // transparent.
                    val alpha = it.animatedValue as? Int ?: 0
                    logoDrawable.alpha = alpha
                }
                doOnEnd { onEnd.invoke() }
            }
            animator.start()
        }
    }

    @Suppress("DEPRECATION")
    fun getBluetoothAdapter(): BluetoothAdapter? {
        return try {
            val bluetoothManager =
                getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
            bluetoothManager.adapter
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Checks Wynn status and either redirects to the web or order list screen or loads the home page.
     */
    fun checkWynnStatusAndRedirect() {
        lifecycleScope.launch {
            val response = getViewModel<WynnViewModel>().getWynnStatusFlow().firstOrNull()
            val redirectAction = response?.redirect_action
            if (redirectAction == AppConstants.WYNN_REDIRECT_ACTION.WYNN_ORDER_LIST.redirectAction ||
                redirectAction == AppConstants.WYNN_REDIRECT_ACTION.WYNN_WEB.redirectAction
            ) {
                redirectToScreen(response)
            } else {
                loadHomePageDetails(response, true)
            }
        }
    }

    /**
     * Loads reservation and home page details in the background; with redirect set the matching
     * page is opened afterwards, otherwise the attached fragments are refreshed in place.
     */
    fun loadHomePageDetails(response: WynnStatusResponse?, redirect: Boolean) {
        lifecycleScope.launch(
            Dispatchers.IO,
            block = WynnBaseActivityLoadHomePageDetailsClosure(this, redirect, response)
        )
    }

    /**
     * Redirects using the cached Wynn status, or fetches the status when none is stored.
     */
    fun redirectToStartScreen() {
        // A cached status is preferred over a network call.
        val wynnStatusResponse = LocalStorage.getInstance(this).getWynnStatusResponse()
        val cached = wynnStatusResponse?.let {
            // The stored status is JSON text, decoded back into a WynnStatusResponse.
            CommonUtils.fromJson(WynnStatusResponse::class.java, it) as WynnStatusResponse?
        }
        if (cached != null) {
            redirectToScreen(cached)
        } else {
            showLoader(false)
            // If the flow ends without emitting, a null response reaches redirectToScreen, which
            // then does nothing.
            lifecycleScope.launch {
                redirectToScreen(getViewModel<WynnViewModel>().getWynnStatusFlow().firstOrNull())
            }
        }
    }

    /**
     * Initialize the ble helper class
     */
    fun initBleHelper(bikeBleDetails: BikeBleDetailsResponse?) {
        Timber.d("Experiment Bike data received")
        bleHelper = WynnBLEHelper(this@WynnBaseActivity)
        val journeyState = if (homePageDetails?.wynnJourneyDetails?.journey_processed == 0) {
            AppConstants.WynnJourneyState.ON_JOURNEY
        } else {
            AppConstants.WynnJourneyState.NO_JOURNEY
        }
        bleHelper?.initialize(bikeBleDetails, journeyState)
        bleHelper?.observe()

        bleHelper?.connectionState?.observe(this@WynnBaseActivity, ::observeBLEConnectionState)
        bleHelper?.bikeData?.observe(this@WynnBaseActivity, ::observeBikeData)
        bleHelper?.statusLiveData?.observe(this@WynnBaseActivity, ::observeBleStatus)
        bleHelper?.resultLiveData?.observe(this@WynnBaseActivity, ::observeBleResult)
    }

    /**
     * Only TERMINAL_RESET results are handled. On success, the stored status text is mapped:
     * "DEVICE_RESET_IN_PROGRESS" gives 1, and a missing status gives "" and so -1. On failure, the
     * code is 4, the same value as "DEVICE_RESET_WENT_WRONG". The status text is then cleared so
     * the next result cannot reuse it.
     */
    private fun observeBleResult(resultFlag: Pair<WynnScratchFunctions, Boolean>?) {
        when (resultFlag?.first) {
            WynnScratchFunctions.TERMINAL_RESET -> {
                val code = if (resultFlag.second) {
                    mapResetStatusCode(statusMessage ?: "")
                } else {
                    4
                }
                getViewModel<WynnViewModel>().terminalResetStatusCode = code
                statusMessage = null
            }

            else -> {}
        }

    }

    /**
     * Only TERMINAL_RESET status text is kept; status text from any other function is dropped.
     */
    private fun observeBleStatus(resultFlag: Pair<WynnScratchFunctions, String>?) {
        when (resultFlag?.first) {
            WynnScratchFunctions.TERMINAL_RESET -> {
                statusMessage = resultFlag.second
            }

            else -> {
            }
        }

    }

    /**
     * Only the CONNECTING state has an effect here; every other connection state is ignored.
     */
    private fun observeBLEConnectionState(
        connectionState: WYNN_CONNECTION_STATUS?,
    ) {
        when (connectionState) {
            WYNN_CONNECTION_STATUS.CONNECTING -> {
                showStatusBackground()
            }

            else -> {}
        }
    }

    private fun observeBikeData(bikeData: VehicleInfoCommandResponse?) {
        vehicleInfo = bikeData
    }

    /**
     * This is an inner class so tickAction can reach the activity. A single-thread scheduled
     * executor runs the ticks, so they never run on the main thread and never overlap.
     */
    inner class CustomTimer(private val tickAction: () -> Unit) {
        private var scheduledFuture: ScheduledFuture<*>? = null
        private val executor = Executors.newScheduledThreadPool(1)

        /**
         * Start the repeating task.
         * @param intervalSeconds frequency in seconds (default: 30)
         */
        fun start(intervalSeconds: Long = 30) {
            // Stopping first means repeated start calls leave only one schedule. The first tick
            // comes after one full interval: start() ticks at 30 s, 60 s and so on.
            stop()
            scheduledFuture = executor.scheduleAtFixedRate({
                tickAction()
            }, intervalSeconds, intervalSeconds, TimeUnit.SECONDS)
        }

        /**
         * Stop the repeating task.
         */
        fun stop() {
            // cancel(false) lets a tick that is already running finish. The executor is not shut
            // down, so start can schedule again later.
            scheduledFuture?.cancel(false)
        }
    }

    /**
     * Replace fragment into frame layout
     */
    fun replaceFragment(fragment: KotlinBaseFragmentBindingViewModel<*, *>, tag: String) {
        try {
            if (!isFinishing) {
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()

                fragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                transaction.replace(binding.wynnRootContainer.id, fragment, tag)
                transaction.commit()
                fragmentManager.executePendingTransactions()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * Sends the journeys processed offline to the server once a network is back.
     */
    suspend fun syncAllLocalProcessedJourney(activity: WynnBaseActivity) {
        coroutineScope {
            WynnBaseActivitySyncAllLocalProcessedJourneyClosure(activity).invoke(this)
        }
    }

    /**
     * Opens a sheet (the menu) over the screen, tagged with its class name.
     */
    fun showBottomSheet(sheet: DialogFragment, tag: String, allowStateLoss: Boolean) {
        if (isFinishing) {
            return
        }
        if (allowStateLoss) {
            supportFragmentManager.beginTransaction().add(sheet, tag).commitAllowingStateLoss()
        } else {
            sheet.show(supportFragmentManager, tag)
        }
    }

    /**
     * Shows the outcome of a payment made from the menu (dues, extra kilometres).
     */
    fun handleTransactionResult(status: String, orderId: String?) {
        // A null order id is passed on as an empty string.
        showTransactionStatus(status, orderId ?: "", 0, this)
    }

    /**
     * Shows a screen over the current one in the root container; with addToBackStack, back returns
     * to the previous screen.
     */
    fun showFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        if (isFinishing) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.wynnRootContainer.id, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }

    /**
     * The work runs on the main thread through lifecycleScope. The reservation goes to the view
     * model, not to this activity's reservationDetails field. With null bike details, no BLE
     * helper is created.
     */
    fun setSelectedBikeDataToHome(
        reservationDetails: WynnReservationDetails?,
        homePageDetails: WynnHomePageDetails?,
        bikeBleDetails: BikeBleDetailsResponse?
    ) {
        this.lifecycleScope.launch {
            this@WynnBaseActivity.homePageDetails = homePageDetails
            getViewModel<WynnViewModel>().selectedHomeReservationDetails = reservationDetails

            bikeBleDetails?.let {
                getViewModel<WynnViewModel>().bikeBleDetails = it
                this@WynnBaseActivity.bikeBleDetails = it
                initBleHelper(it)
            }
        }
    }

    fun showHazardousAlertPopup() {
        // Avoid multiple popups
        if (supportFragmentManager.findFragmentByTag(WynnHazardPopup::class.java.name) == null) {
            WynnHazardPopup().apply {
                reportFaultAction = {
                    checkWynnStatusAndRedirect()
                }
                retryFaultByResetAction = {
                    requestBluetoothEnable()
                }
                showNow(
                    supportFragmentManager,
                    WynnHazardPopup::class.java.name
                )
            }
        }
    }


    /**
     * Resets the CTA to the locked state and the lock animation. ctaEnable is passed to the helper
     * only when both the home details and the helper exist.
     */
    fun updateCtaState() {
        isLocked = true
        binding.layoutBottomnav?.lockUnlockCta?.apply {
            setAnimation(R.raw.lock_cta)
        }

        homePageDetails?.ctaEnable?.let { ctaEnabled ->
            bleHelper?.ctaEnabled = ctaEnabled
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.wynnRootContainer)
        if (currentFragment != null) {
            when (currentFragment) {
                is WynnWebViewFragment -> {
                    if (currentFragment.isAllowedUrl()) {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }

                else -> {
                    supportFragmentManager.findFragmentByTag(WynnOrderListFragment::class.java.name)
                        .let { fragment ->
                            if (fragment != null) {
                                if (fragment is WynnOrderListFragment) {
                                    if (fragment.isAdded) {
                                        fragment.viewModel.fetchWynnOrders()
                                    }
                                }
                                onBackPressedDispatcher.onBackPressed()
                            } else {
                                onBackPressedDispatcher.onBackPressed()
                            }
                        }
                }
            }
        }
    }

    /**
     * Global flags, the timer, the BLE helper and the network callback are all released here. Any
     * exception is swallowed so that super.onDestroy always runs.
     */
    override fun onDestroy() {

        try {
            KotlinUtility.isLocationEnabled = false
            KotlinUtility.isCompressed = false
            journeyTimer?.stop()
            Log.wtf("FLOW1", "onStop in WynnBaseActivity")
            bleHelper?.stop()
            bleHelper?.clear()
            if (isNetworkCallbackRegistered) {
                (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
                isNetworkCallbackRegistered = false
            }
        } catch (e: Exception) {
            Timber.d("Exception while registering receivers")
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onResume() {

        super.onResume()
        try {
            // Clears any callback left on the helper while another screen was in front.
            bleHelper?.callback = null
            // While a ride is running, an open menu sheet gets its reservation id refreshed.
            if (KotlinUtility.isRideStarted) {
                val menuSheet =
                    supportFragmentManager.findFragmentByTag(WynnMenuBottomSheet::class.java.name)
                if (menuSheet != null) {
                    (menuSheet as WynnMenuBottomSheet).updateReservationId()
                }
            }
        } catch (e: Exception) {
            Timber.d("Exception while registering receivers")
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        // The BLE session is left as it is when the screen stops; it is released in onDestroy.
        super.onStop()
    }

    /**
     * Skipped while the launch animation is in use. Otherwise the bottom navigation frame is made
     * visible.
     */
    fun showStatusBackground() {
        if (playLaunchAnimation.not()) {
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor("#ffffff"),
                    Color.parseColor("#ffffff")
                )
            ).apply {
                shape = GradientDrawable.OVAL
                setStroke(1, Color.parseColor("#4da3a3a3"))
            }
            binding.frameLayoutBN?.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up the bottom navigation clicks and the lock/unlock CTA.
     */
    private fun setClickListeners() {
        // A fresh menu sheet is built on each throttled tap. Its callbacks are closure objects
        // that hold this activity.
        binding.layoutBottomnav?.llMenu?.let { llMenu ->
            setOnClickThrottleBounceListener(llMenu) {
                val fragment = WynnMenuBottomSheet.newInstance(
                    reservationDetails,
                    bikeBleDetails,
                    isNetworkAvailable,
                    homePageDetails
                )
                fragment.show(supportFragmentManager, WynnMenuBottomSheet::class.java.name)
                fragment.rideHistoryCallback = WynnBaseActivityOpenMenuClosure(this)
                fragment.buyExtraKmsCallback = WynnBaseActivityOpenMenuClosure2(this)
                fragment.paymentSuccessCallback = WynnBaseActivityOpenMenuClosure3(this)
                fragment.locateVehicleCallback = WynnBaseActivityOpenMenuClosure4(this)
                fragment.yourOrdersCallback = WynnBaseActivityOpenMenuClosure5(this)
                fragment.transactionsCallback = WynnBaseActivityOpenMenuClosure6(this)
                fragment.backPressCallback = WynnBaseActivityOpenMenuClosure7(this)
                fragment.autoPayOptionCallback = WynnBaseActivityOpenMenuClosure8(this)
            }
        }

        binding.layoutBottomnav?.llHomeButton?.let { llHomeButton ->
            setOnClickThrottleBounceListener(llHomeButton) {
                redirectToWynnRespectivePage(false)
            }
        }

        // Returning true consumes every touch event, so taps only start the animation. The actual
        // action runs when the animation ends.
        binding.layoutBottomnav?.lockUnlockCta?.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                (view as LottieAnimationView).playAnimation()
            }
            true
        }

        // Created once per setClickListeners call and captured by the listener below, so all CTA
        // animations share one throttler.
        val lockUnlockThrottler by lazy { ClickThrottler() }

        binding.layoutBottomnav?.lockUnlockCta?.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Animation ended — trigger the lock/unlock action
                    if (lockUnlockThrottler.canProceed()) {
                        // A locked bike asks for Bluetooth and opens the token screen for a live
                        // ride. Otherwise the Wynn status is re-checked.
                        if (isLocked) {
                            requestBluetoothEnable()
                            redirectToTokenCreation(true)
                        } else {
                            checkWynnStatusAndRedirect()
                        }
                    }
                    if (isLocked) {
                        hapticFeedbackManager.lightHaptic()
                    } else {
                        hapticFeedbackManager.mediumHaptic()
                    }

                }

                override fun onAnimationCancel(animation: Animator) {
                    // Allow move again if cancelled
                    lockUnlockThrottler.reset()
                }

                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    /**
     * Maps reset status text to the codes stored in terminalResetStatusCode. Unknown text gives
     * -1; for example "DEVICE_RESET_SHUT_DOWN" gives 2.
     */
    fun mapResetStatusCode(code: String): Int {
        return when (code) {
            "DEVICE_RESET_HEALTH_DONE" -> 3
            "DEVICE_RESET_HEALTH_WENT_WRONG" -> 5
            "DEVICE_RESET_IN_PROGRESS" -> 1
            "DEVICE_RESET_WENT_WRONG" -> 4
            "DEVICE_RESET_SHUT_DOWN" -> 2
            else -> -1
        }
    }

    /**
     * Builds the gradient background of the main button for the given state.
     */
    fun applyMainButtonGradient(state: WynnMainButtonState) {
        // Colour strings with eight hex digits carry alpha in their first two digits. UNLOCK and
        // DISABLED build the same gradient.
        val gradientDrawable = when (state) {
            WynnMainButtonState.LOCK -> {
                GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(
                        Color.parseColor("#ce454545"),
                        Color.parseColor("#ce4545"),
                    )
                )
            }

            WynnMainButtonState.UNLOCK -> {
                GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(
                        Color.parseColor("#b3a3a3a3"),
                        Color.parseColor("#ffffff")
                    )
                )
            }

            WynnMainButtonState.DISABLED -> {
                GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(
                        Color.parseColor("#b3a3a3a3"),
                        Color.parseColor("#ffffff")
                    )
                )
            }
        }.apply {
            // Every state is drawn as an oval with a radial gradient of radius 120 centred in the
            // middle, plus a 1-pixel grey stroke.
            shape = GradientDrawable.OVAL
            setStroke(1, Color.parseColor("#66a3a3a3"))
            gradientType = GradientDrawable.RADIAL_GRADIENT
            gradientRadius = 120f
            setGradientCenter(0.5f, 0.5f)
        }
    }

    /**
     * Opens the on-ride screen while a journey is running, otherwise the home page.
     */
    fun redirectToWynnRespectivePage(showTutorial: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (homePageDetails?.wynnJourneyDetails?.journey_processed == 0) {
                showOnRideScreen()
            } else {
                showHomePage(showTutorial)
            }
        }
    }

    fun checkForTrackRideRealtime() {
        // Called from each timer tick and after a successful lock. The view model call runs on the
        // IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            getViewModel<WynnViewModel>().trackRideRealtime()
        }
    }

    /**
     * If no helper exists yet, one is created with whatever bike details are stored, which may be
     * null. The journey state is then set to NO_JOURNEY, home replaces the current screen and the
     * ride timer is stopped.
     */
    fun showHomePage(showTutorial: Boolean = false) {
        binding.layoutBottomnav?.tvMiddle?.text = getString(R.string.wynn_unlock_text)

        if (bleHelper == null) {
            initBleHelper(bikeBleDetails)
        }
        bleHelper?.journeyState = AppConstants.WynnJourneyState.NO_JOURNEY
        binding.wynnRootContainer?.visibility = View.VISIBLE
        val reservationResponse = getViewModel<WynnViewModel>().reservationResponse
        val wynnHomePageResponse = getViewModel<WynnViewModel>().homePageResponse

        replaceFragment(
            WynnHomePageFragment.newInstance(
                homePageDetails,
                reservationResponse,
                wynnHomePageResponse,
                showTutorial,
                isNetworkAvailable
            ),
            WynnHomePageFragment::class.java.name
        )


        applyMainButtonGradient(WynnMainButtonState.UNLOCK)
        journeyTimer?.stop()
        Timber.d("WynnHomePageFragment")
    }

    /**
     * Mirrors showHomePage: the helper is put in ON_JOURNEY, the CTA switches to the unlock
     * animation, and the timer starts polling every 30 seconds. Because start() stops any earlier
     * schedule, repeated calls do not stack timers.
     */
    fun showOnRideScreen() {
        binding.layoutBottomnav?.tvMiddle?.text = getString(R.string.wynn_lock_text)

        if (bleHelper == null) {
            initBleHelper(bikeBleDetails)
        }
        binding.layoutBottomnav?.lockUnlockCta?.setAnimation(R.raw.unlock_cta)
        bleHelper?.journeyState = AppConstants.WynnJourneyState.ON_JOURNEY
        Timber.d("Switching to live ride screen")
        val reservationResponse = getViewModel<WynnViewModel>().reservationResponse
        val wynnHomePageResponse = getViewModel<WynnViewModel>().homePageResponse

        replaceFragment(
            OnRideWynnFragment.newInstance(
                reservationDetails,
                reservationResponse,
                wynnHomePageResponse,
                homePageDetails
            ),
            OnRideWynnFragment::class.java.name
        )
        journeyTimer?.start()
        applyMainButtonGradient(WynnMainButtonState.LOCK)
    }

    fun redirectToTokenCreation(isLockingOrUnlocking: Boolean) {
        Log.wtf("FLOW1", "redirectToTokenCreation in WynnBaseActivity")
        // The BLE session is stopped before the token screen takes over. When that screen returns
        // RESULT_OK, redirectToStartScreen chooses the screen again.
        bleHelper?.stop()

        val intent = Intent(
            this,
            WynnTokenActivity::class.java
        ).apply {
            putExtra("BIKE_BLE_DETAILS", bikeBleDetails)
            putExtra("WYNN_RESERVATION_DETAILS", reservationDetails)
            putExtra("WYNN_IS_LIVE_RIDE", isLockingOrUnlocking)
            (supportFragmentManager.findFragmentByTag(WynnHomePageFragment::class.java.name)).let { fragment ->
                if (fragment != null) {
                    fragment as WynnHomePageFragment
                    putExtra(
                        "SALE_ORDER_ID",
                        reservationDetails?.reservationDetails?.saleOrderID
                    )
                    putExtra("SERVICE_ID", fragment.counter)
                }
            }

        }
        tokenActivityLauncher.launch(intent)
    }

    /**
     * Called by the menu sheet before it re-issues or abandons a seat command: any pending
     * BLE command is dropped so the next one starts from a clean state.
     */
    fun checkScanningAndCallOff() {
        bleHelper?.pendingCommand = null
    }

    /**
     * The callback is registered at most once and is unregistered in onDestroy. API
     * 24 and above track the default network; older versions request any network with internet
     * capability.
     */
    fun registerNetworkCallback() {

        if (isNetworkCallbackRegistered) return
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // Register the network callback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // With a default network present, onAvailable is called right after registration,
            // which starts the offline journey sync straight away.
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            val builder = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
        }
        isNetworkCallbackRegistered = true
    }
}

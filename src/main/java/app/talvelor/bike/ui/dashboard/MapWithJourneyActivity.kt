/*
 * Runs the main map screen, where home, ride-map, zone-confirmation, location-picking and wallet
 * fragments are stacked in one root container and one back stack. Fragments report through the
 * callback overrides, which open more fragments, start other activities or fetch the lease status
 * on an IO coroutine. The companion's setupActivity connects the view model's LiveData, the
 * back-stack listener and the back-press callback, and setupViews configures the system bars
 * before the window insets. Deep links arriving in onNewIntent wait in pendingIntent until
 * redirectToLtrHome handles them and clears the field. onStart and onStop pair geofence monitoring
 * and EventBus registration, and onResume reads one-shot KotlinUtility flags and then resets them.
 */
package app.talvelor.bike.ui.dashboard

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.ActivityMapWithJourneyBinding
import app.talvelor.bike.di.ConnectivityObserver
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.dialogs.noInternet.NoInternetDialogFragment
import app.talvelor.bike.lease.LeaseBaseActivity
import app.talvelor.bike.models.DestinationAddressAndSourceZoneModel
import app.talvelor.bike.models.FeedbackPopupDetailsResponse
import app.talvelor.bike.models.TrafficAnimationResponse
import app.talvelor.bike.models.appConfig.UserLicenseConfig
import app.talvelor.bike.models.destinationSearch.DestinationConfirmationResponseModel
import app.talvelor.bike.models.homePageAssets.HomePageAssetsResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2
import app.talvelor.bike.ui.cricketScorePredictions.CricketPredictionActivity
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.FragmentToActivityCallback
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.ConfirmZoneFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.HomePageFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.MapWithRideFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.NoZoneNearFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.PickLocationFromMapFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.RequestYuluZoneFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.MapWithJourneyViewModel
import app.talvelor.bike.ui.dialog.FollowOnInstagramDialog
import app.talvelor.bike.ui.dialog.NewLoader2
import app.talvelor.bike.ui.dialog.RateUsOnPlayStoreDialog
import app.talvelor.bike.ui.language.ChooseLanguageActivity
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback
import app.talvelor.bike.ui.referAndEarn.ReferAndEarnActivity
import app.talvelor.bike.ui.rewardPoints.YuluVoltsActivity
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity
import app.talvelor.bike.ui.securityDeposit.SecurityDepositFragment
import app.talvelor.bike.ui.splash.SplashActivity
import app.talvelor.bike.ui.wallet.fragments.YuluMoneyDetailsFragment
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.SecureSharedPreferences
import app.talvelor.bike.util.Util
import app.talvelor.design.bottomNavigation.BottomNavItem

import com.google.android.gms.maps.model.LatLng
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.moengage.geofence.MoEGeofenceHelper

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * The fragments of this screen call back into the activity through FragmentToActivityCallback and
 * LtrFragmentToActivityCallback. The overrides below turn those calls into fragment transactions,
 * activity launches or lease-status fetches, and a few of them are left empty.
 */
@AndroidEntryPoint
class MapWithJourneyActivity : Hilt_MapWithJourneyActivity(), FragmentToActivityCallback,
    LtrFragmentToActivityCallback {
    /**
     * getOverrideView inflates the layout itself and assigns binding, so no layout resource id is
     * used here.
     */
    override fun getLayoutResId(): Int = 0

    /**
     * Assigned only in getOverrideView. onPause, setupWindowInsets and showContentViews read it,
     * and reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMapWithJourneyBinding
    /**
     * Holds the most recent sheet built by showErrorDialog, and each call overwrites the
     * reference.
     */
    private var bottomSheetDialog: GeneralBottomSheetDialog? = null
    /**
     * Holds a deep-link intent until it is handled. onNewIntent stores it, redirectToLtrHome acts
     * on its extras and sets it back to null, and fetchLeaseStatus drops it without a request when
     * it carries a "refer" extra.
     */
    var pendingIntent: Intent? = null
    val viewModel: MapWithJourneyViewModel by viewModels()
    lateinit var inputMethodManager: InputMethodManager
    /**
     * Nullable, but exitPipFragment reads it with !!, so it must never be set to null. It is set
     * true when PiP starts and false when PiP ends.
     */
    private var isInPictureInPicture: Boolean? = false
    /**
     * The last ConfirmZoneFragment created by onDestinationAddressSet; each new destination
     * replaces it.
     */
    var confirmZoneFragment: ConfirmZoneFragment? = null
    @Inject
    lateinit var localStorage: LocalStorage
    var selectedNavItem: BottomNavItem = BottomNavItem.Home

    @Inject
    lateinit var connectivityObserver: ConnectivityObserver

    /**
     * Read by the fragments and other helpers of this screen. It is not written anywhere in this
     * class.
     */
    var trafficAnimationResponse: TrafficAnimationResponse? = null
    var isRedirectPending: Boolean = false
    /**
     * The zone id last passed to onZoneIdChanged or onZoneIdSelected. redirectToLtrHome forwards
     * it as billing_type_id, and it is null until one of those callbacks runs.
     */
    var billingTypeId: Int? = null
    @JvmField
    var reviewInfo: ReviewInfo? = null
    var securePreferences: SecureSharedPreferences? = null
    /**
     * True from onStart until onStop.
     */
    var isInForeground: Boolean = false
    var userLicenseConfig: UserLicenseConfig? = null

    /** KYC still to be done by the rider; the unlock button then asks for it first. */
    var isKycPending: Boolean = false

    /**
     * All launchers are field initializers, so they register while the activity is being
     * constructed, before it reaches STARTED, which registerForActivityResult requires. Results
     * from this launcher go to ActivityResultHandler, created with this activity and the value 2.
     */
    @Suppress("UNCHECKED_CAST")
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
    /**
     * This launcher and the numbered ones after it have empty result callbacks, so they only start
     * screens and ignore whatever comes back.
     */
    val activityResultLauncher1: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val activityResultLauncher2: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val activityResultLauncher4: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val activityResultLauncher5: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    /**
     * Used by onZoneDetailLoaded to open DestinationSearchActivity. Its result is ignored here.
     */
    private val destinationSearchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    /** The menu's requests (settings, password) that BottomNavMenuFragment broadcasts, taken while this screen is started. */
    private val menuRequestReceiver = BottomNavMenuRequestReceiver(this).also { lifecycle.addObserver(it) }

    /**
     * Created on first use. In this class, that is only the rating branch of onStart.
     */
    val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(this) }

    /**
     * Marks the activity as in the foreground, may request in-app review info, clears a leftover
     * PiP player entry, and starts geofence monitoring and EventBus delivery. The catch below
     * discards any exception, so a failure in an early step silently skips the later ones,
     * including EventBus registration.
     */
    public override fun onStart() {
        super.onStart()
        try {
            isInForeground = true
            // The request is made only when the launching intent carries SHOW_IN_APP_RATING set to
            // true. The review info arrives asynchronously in the task listener.
            if (intent.hasExtra("SHOW_IN_APP_RATING") && intent.getBooleanExtra(
                    "SHOW_IN_APP_RATING",
                    false
                )
            ) {
                reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        reviewInfo = task.result
                    }
                }
            }
            // Runs on every start so that returning from PiP removes the player entry. The
            // conditions are in exitPipFragment.
            exitPipFragment()

            // MoEngage geofence
            MoEGeofenceHelper.getInstance().startGeofenceMonitoring(this)

            // Paired with the unregister call in onStop, so events reach this activity only while
            // it is started.
            EventBus.getDefault().register(this)

        } catch (e: Exception) {
        }
    }
    /**
     * Reverses onStart: clears the foreground flag, stops geofence monitoring and unregisters from
     * EventBus. Any exception is discarded, as in onStart.
     */
    public override fun onStop() {
        super.onStop()
        try {
            Timber.d("STOP")
            isInForeground = false

            MoEGeofenceHelper.getInstance().stopGeofenceMonitoring(this)

            EventBus.getDefault().unregister(this)

        } catch (e: Exception) {
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (YuluConsumerApplication.getInstance().sessionActive) {
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && YuluConsumerApplication.getInstance().remoteConfig.getBoolean(
                    "PIP_ENABLED"
                ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ) {
                LocalStorage.getInstance(this@MapWithJourneyActivity).isUserRegistered
            }
        }
    }

    /**
     * Stores the new intent so redirectToLtrHome can handle its deep-link extras. The transaction
     * check reads the intent argument directly, because redirectToLtrHome sets pendingIntent back
     * to null.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        pendingIntent = intent
        // Launched on lifecycleScope, so it is cancelled if the activity is destroyed before the
        // block finishes.
        lifecycleScope.launch(block = MapWithJourneyActivityOnNewIntentClosure1x1(intent, this@MapWithJourneyActivity))
        redirectToLtrHome()
        // Looks only at the source_screen and transactionDialog extras, so it can run after
        // redirectToLtrHome has cleared pendingIntent.
        handleTransactionIntent(intent)

    }

    override fun onPause() {
        super.onPause()
        try {
            // Hides the soft keyboard using the window token of a view in the layout. If
            // inputMethodManager or binding has not been assigned yet, the lateinit access throws
            // and the error is only logged.
            inputMethodManager.hideSoftInputFromWindow(binding.splashLottie.applicationWindowToken, 0)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }


    /** Picture-in-picture shows only the map: the flag is set so onStop keeps the activity. */
    private fun setupPipLayout() {
        isInPictureInPicture = true
    }

    /**
     * Uses the WindowCompat controller so the same call hides the status and navigation bars on
     * every supported API level.
     */
    private fun hidePipSystemBars() {
        androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
            .hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Any exit from picture-in-picture clears the flag and finishes this activity. Entering PiP
     * marks the flag and hides the system bars.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (!isInPictureInPictureMode) {
            Timber.d("Out")
            isInPictureInPicture = false
            finish()
            return
        }
        Timber.tag("PIP").d("In")
        setupPipLayout()
        hidePipSystemBars()

        Bundle()
    }


    /**
     * Inflates the layout without a parent and binds it. This is the only place binding is
     * assigned, so nothing that reads binding may run before this.
     */
    override fun getOverrideView(): View {
        val flater = layoutInflater
        val view = flater.inflate(
            app.talvelor.bike.R.layout.activity_map_with_journey,
            null, false
        )
        binding = ActivityMapWithJourneyBinding.bind(view)
        return binding.root
    }



    /**
     * Pushes the FCM token if needed, then acts on the one-shot KotlinUtility flags that other
     * screens set. Each flag is reset once it is acted on, so the work runs on only one resume.
     */
    override fun onResume() {
        super.onResume()

        val storage = LocalStorage.getInstance(this)
        val fcmToken = storage.fcmToken
        val uniqueId = storage.uniqueId
        // The token is sent on every resume until the FCM_TOKEN_SENT device preference becomes
        // true. A null token skips the request.
        if (fcmToken != null && !storage.devicePrefs.getBoolean("FCM_TOKEN_SENT", false)) {
            viewModel.pushTokenToBackEnd(fcmToken, uniqueId)
        }

        Timber.d("on resume called")

        // The refresh is skipped when no HomePageFragment is under its class-name tag, but the
        // flag is still reset, so the request is not retried.
        if (KotlinUtility.checkHomePageRefresh) {
            val homePageFragment: HomePageFragment? =
                supportFragmentManager.findFragmentByTag(HomePageFragment::class.java.name) as? HomePageFragment
            homePageFragment?.refreshHomePageAssets()

            KotlinUtility.checkHomePageRefresh = false
        } else {
            Timber.d("don't call home-page-assets")
        }

        if (KotlinUtility.refreshHomeAssetsAPI) {
            KotlinUtility.refreshHomeAssetsAPI = false
            // Request type 0 without a forced redirect, the same arguments used by the zone
            // callbacks and by most deep links.
            fetchLeaseStatus(0, false)
        }

        // The flag is reset before the lookup, so the ride state is refreshed on this resume only,
        // and only if the home fragment exists.
        if (KotlinUtility.stopTheLiveRideServiceFromStopBroadcast) {
            KotlinUtility.stopTheLiveRideServiceFromStopBroadcast = false
            val homePageFragment: HomePageFragment? =
                supportFragmentManager.findFragmentByTag(HomePageFragment::class.java.name) as? HomePageFragment
            homePageFragment?.refreshRideState()

        }

        if (KotlinUtility.isKYCCompletedForQuickRide) {
            supportFragmentManager.findFragmentByTag(MapWithRideFragment::class.java.name)
        }
    }

    /**
     * Only request code 2004 with a LOGOUT extra set to true is handled here. Every other result
     * just goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2004 && data != null && data.hasExtra("LOGOUT") && data.getBooleanExtra("LOGOUT", false)) {
            // Clears the session and local storage, then starts SplashActivity with NEW_TASK and
            // CLEAR_TASK, so the task is rebuilt from the splash screen and none of the earlier
            // screens stay on the back stack.
            KotlinUtility.lastFetchTime = -1L
            Util.clearUserSession(this)
            LocalStorage.getInstance(this).clearAll()
            startActivity(
                Intent(this, SplashActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            Timber.d("MapWithJourneyActivity Finish 5")
            finish()
        }
    }


    /**
     * Builds a NO_ZONE bottom sheet that shows the given error as its sub-heading, with an empty
     * string when the error is null. The message is empty and the heading is the txt_got_it
     * string.
     */
    fun showErrorDialog(rechargeDataError: String?) {
        val dialog = GeneralBottomSheetDialog(this, BottomSheetType.NO_ZONE, MapWithJourneyActivityShowErrorDialogClosure())
        dialog.configure()
        bottomSheetDialog = dialog
        dialog.setMessage("")
        bottomSheetDialog?.setSubHeadingText(rechargeDataError ?: "")
        bottomSheetDialog?.setHeadingText(getString(app.talvelor.bike.R.string.txt_got_it))
        bottomSheetDialog?.show()
    }


    /**
     * Logs the swap-vehicle popup event with the JSON payload passed in by the fragment.
     */
    override fun onJsonResult(`object`: JsonObject) {
        logJsonEvent("SWAP-VEHICLE-POPUP_SWAP-VEHICLE_CTA-BTN", `object`)
    }


    /**
     * Uses the class-name tag and the back-stack name that showFragment gives MapWithRideFragment,
     * so the same string finds the fragment and names its back-stack entry.
     */
    override fun onRequestYuluZone() {
        // Check if MapWithRideFragment is already opened
        val mapWithRideFragment: Fragment? =
            supportFragmentManager.findFragmentByTag(MapWithRideFragment::class.java.name)
        if (mapWithRideFragment != null) {

            // If it's already opened, go back to it
            supportFragmentManager.popBackStack(
                mapWithRideFragment.javaClass.name, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {

            // If it's not already opened, open it now
            showFragment(HomePageFragment())
        }
    }

    override fun onBottomSheetHidden() {

    }

    override fun onBackRequested() {
        // A back request from a fragment reuses the rental redirect and deep-link handling, which
        // does nothing if RENTAL_REDIRECT is false and pendingIntent is null.
        redirectToLtrHome()
    }

    override fun onNoZoneNearRequested(
        fragment: NoZoneNearFragment, address: String?,
        city: String?, latLng: LatLng?
    ) {
        // The zone-request form is built from the no-zone fragment together with the address, city
        // and position it reported. Any of these may be null.
        val requestYuluZoneFragment =
            RequestYuluZoneFragment.Companion.newInstance(fragment, address, city, latLng)
        addFragmentOnUiThread(requestYuluZoneFragment, RequestYuluZoneFragment::class.java.name, true)
    }

    /**
     * When online, it shows the loader and requests the deposit details; the
     * securityDepositDetails observer in setupActivity dismisses the loader and opens the sheet.
     * When offline, it runs the same offline closure that setupActivity runs, on an IO coroutine.
     */
    override fun onSecurityDepositRequested() {
        logPlainEvent("HS_WYNN_CARD")

        if(Util.isNetworkAvailable(this)) {
            NewLoader2.getInstance(this).show(this)
            viewModel.requestSecurityDepositDetails()
        } else {
            lifecycleScope.launch(Dispatchers.IO, block = MapWithJourneyActivityRedirectToWynnInOfflineClosure(this@MapWithJourneyActivity))
        }

    }


    /**
     * Shows SecurityDepositFragment as a dialog under its class-name tag, passing the fetched
     * details along with -1, -1 and an empty string for its other arguments.
     */
    override fun onSecurityDepositDetails(data: SecurityDepositDetailsResponse) {
        val securityDepositFragment = SecurityDepositFragment.newInstance(data, -1, -1, "")
        securityDepositFragment.show(supportFragmentManager, SecurityDepositFragment::class.java.name)
    }


    override fun onDestinationConfirmed(data: DestinationConfirmationResponseModel) {
        // The confirmed destination closes the confirm-zone screen; the ride screen reads the
        // destination from the journey status it refreshes on resume.
        lifecycleScope.launch(Dispatchers.Main) {
            Timber.d("destination confirmed: %s", data)
            // Runs on the main dispatcher because the method commits fragment transactions and
            // pops the back stack, and those calls must run on the main thread.
            onConfirmZoneDismissed()
        }
    }


    override fun onSourceZoneSet(model: DestinationAddressAndSourceZoneModel) {
        // Goes back to the ride map 300 ms after the source zone is set. The Handler is on the
        // main looper, so onBackToSearch runs on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed(Runnable { onBackToSearch() }, 300)
    }

    /**
     * Passes the chosen destination to a new ConfirmZoneFragment as the parcelable argument
     * DROP_ZONE_REQUEST, then adds it under FragmentConstants.CONFIRM_SOURCE_ZONE.
     */
    override fun onDestinationAddressSet(model: DestinationAddressAndSourceZoneModel) {
        val bundle = Bundle()
        bundle.putParcelable("DROP_ZONE_REQUEST", model)
        confirmZoneFragment = ConfirmZoneFragment().apply {
            arguments = bundle
        }

        addFragmentOnUiThread(
            confirmZoneFragment!!,
            FragmentConstants.CONFIRM_SOURCE_ZONE,
            true
        )
    }

    /**
     * Looks up the confirm-zone fragment by its class-name tag. If it is found, it is removed and
     * the top back-stack entry is popped. If nothing is found under that tag, the method does
     * nothing.
     */
    fun onConfirmZoneDismissed() {
        val fragment: Fragment? =
            supportFragmentManager.findFragmentByTag(ConfirmZoneFragment::class.java.name)
        if (fragment != null) {
            val fragmentManager: FragmentManager = supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
            // popBackStack is asynchronous. The pop runs after the removal has been committed,
            // when the fragment manager next processes its queue.
            fragmentManager.popBackStack()
        }
    }

    /**
     * Runs from BaseActivity.onCreate once the content view is set: the system bars (which then
     * start the activity's content, startActivityContent) and the window insets.
     */
    override fun setupViews() {
        // Order matters on API 30 and above: configureSystemBars hides the navigation bars, and
        // setupWindowInsets then shows them again, so that second call decides what is shown.
        configureSystemBars()
        setupWindowInsets(this)
    }

    /** Opens the ride chat with support (BaseActivity.openRideChat). */
    fun openChat() = openRideChat()

    override fun onRetryRequested() {}

    /**
     * A lease-status reply with a non-200 status: the progress is hidden and a generic server error
     * is shown.
     */
    fun handleStatusError(status: Int) {
        hideProgress()
        Timber.e("lease status failed with status %d", status)
        showToast(getString(app.talvelor.bike.R.string.server_error))
    }

    override fun onNoZoneClosed() {}

    /**
     * Logs the quick-ride tap, shows the loader, then either returns to an existing ride map or
     * adds a new one that is told not to redirect to a lease.
     */
    override fun onBackToSearch() {
        logPlainEvent("HS_QUICK-RIDE_CTA-BTN")
        NewLoader2.getInstance(this).show(this)

        val mapWithRideFragment: MapWithRideFragment? =
            supportFragmentManager.findFragmentByTag(MapWithRideFragment::class.java.name) as MapWithRideFragment?
        if (mapWithRideFragment != null) {
            // With flags 0 the pop is not inclusive. Entries above the named one are removed, and
            // MapWithRideFragment stays on top.
            supportFragmentManager.popBackStack(MapWithRideFragment::class.java.name, 0)
        } else {
            showFragment(MapWithRideFragment().apply {

                // The "fragment" argument is the class name, which is also the tag and back-stack
                // name that showFragment gives it.
                arguments = Bundle().apply {
                    putBoolean("REDIRECT_TO_LEASE", false)
                    putString(
                        "fragment",
                        MapWithRideFragment::class.java.name
                    )
                }
            })
        }
    }

    /**
     * Only the home fragment's assets are refreshed. If the fragment is not present under its
     * class-name tag, nothing happens.
     */
    override fun onLocationCleared() {

        val fragment:Fragment? = supportFragmentManager.findFragmentByTag(
            HomePageFragment::class.java.name
        )
        if(fragment!=null) {
            (fragment as HomePageFragment).refreshHomePageAssets()
        }
    }

    override fun onZoneDetailLoaded(
        preDefinedType: Int,
        zoneDetailV2: ZoneDetailV2
    ) {
        // Opens destination search with the zone and the vehicle type as extras.
        // destinationSearchLauncher's callback is empty, so any result is dropped.
        destinationSearchLauncher.launch(
            Intent(
                this,
                DestinationSearchActivity::class.java
            ).putExtra("ZONE_DETAILS", zoneDetailV2).putExtra(
                "VEHICLE_TYPE",
                preDefinedType
            )
        )
    }

    override fun onZoneDetailSelected(
        preDefinedType: Int,
        zoneDetailV2: ZoneDetailV2
    ) {
        // Opens the map picker for the given vehicle type and zone under the
        // PICK_LOCATION_FROM_MAP tag.
        addFragmentOnUiThread(
            PickLocationFromMapFragment.newInstance(preDefinedType, zoneDetailV2),
            FragmentConstants.PICK_LOCATION_FROM_MAP,
            true
        )
    }

    /**
     * After 300 ms on the main looper, the picked point is wrapped as a destination with a null
     * fifth field and the Miracle bike-category id, then sent to onDestinationAddressSet, which
     * opens the confirm-zone screen.
     */
    override fun onMapLocationSelected(latLng: LatLng, address: String, state: String) {
        val time: Long = 300
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // The picked point becomes the destination; the source zone is chosen on the
                // confirm-zone screen.
                onDestinationAddressSet(
                    app.talvelor.bike.models.DestinationAddressAndSourceZoneModel(
                        latLng.latitude, latLng.longitude, address, state, null,
                        app.talvelor.bike.appConstants.AppConstants.BikeCategory.Miracle.id
                    )
                )
            },
            time
        )
    }

    /**
     * The zone id is kept as billingTypeId for the lease screen's billing_type_id extra. The lease
     * status is fetched only when the network is available, but the id is stored and the event
     * logged either way.
     */
    override fun onZoneIdChanged(zoneId: Int?) {
        billingTypeId = zoneId
        logEvent("HS_LM_CTA-BTN")
        if(Util.isNetworkAvailable(this)) {
            fetchLeaseStatus(0, false)
        }
    }

    /**
     * Same as onZoneIdChanged, but logs the rentals event through logPlainEvent rather than
     * logEvent.
     */
    override fun onZoneIdSelected(zoneId: Int?) {
        billingTypeId = zoneId
        logPlainEvent("HS_RENTALS_CTA-BTN")
        if(Util.isNetworkAvailable(this)) {
            fetchLeaseStatus(0, false)
        }
    }

    /**
     * Logs the number of attached fragments and each fragment's tag at error level.
     */
    fun logFragments() {
        val fragments = supportFragmentManager.fragments
        Timber.e("Dev: fragment total count: " + fragments.size)
        for (fragment in fragments) {
            Timber.e("DEV: fragment" + fragment.tag)
        }
    }


    /**
     * Skips the request, consuming the intent, when pendingIntent carries "refer"; skips it
     * without consuming anything when offline. Otherwise it reads the current position from
     * LocationHelper and calls getLeaseStatusDelayed on an IO coroutine, passing the request type,
     * that position, this activity and forceRedirect.
     */
    fun fetchLeaseStatus(requestType: Int, forceRedirect: Boolean) {
        Timber.d("getLeaseStatus API call starts")
        // The "refer" intent is set to null and the method returns, so it also never reaches
        // redirectToLtrHome's dispatch.
        if ( pendingIntent != null && pendingIntent!!.hasExtra("refer")) {
            pendingIntent?.let {
                pendingIntent = null
            }
            return
        }
        if (!Util.isNetworkAvailable(this)) {
            return
        }
        val location = LocationHelper.getInstance().latLng
        val latLngRequest = LatLngRequest(latitude = location.latitude, longitude = location.longitude)
        // The coroutine is cancelled with the activity's lifecycle, so a lease-status call still
        // running when the activity is destroyed does not go on.
        lifecycleScope.launch(Dispatchers.IO) {
            getLeaseStatusDelayed(
                requestType, latLngRequest, this@MapWithJourneyActivity,
                forceRedirect
            )

        }
    }




    companion object {
        /**
         * Passed to BackStackChangeHandler as its second argument.
         */
        const val DEFAULT_ARG
            = 0
        /**
         * Connects one activity to its view model: the storage, the initial data load, the
         * LiveData observers, the back-stack and back-press handlers, the offline check and the
         * referral leaderboard. Each call adds another set of observers and callbacks, so it must
         * run once per activity instance.
         */
        fun setupActivity(activity: MapWithJourneyActivity) {
            activity.viewModel.localStorage = LocalStorage(activity)

            activity.lifecycleScope.launch(Dispatchers.IO, block = MapWithJourneyActivityInitRequiredDataClosure(activity))

            // Every observer uses the activity as its lifecycle owner, so it receives values only
            // while the activity is started and is removed when the activity is destroyed.
            activity.viewModel.endRideCheckResponse.observe(activity, { LocationUpdateObserver(activity).invoke(it) })
            activity.viewModel.userLicenseConfig.observe(activity, { MapWithJourneyActivityInitObserverClosure2(activity).invoke(it) })
            activity.viewModel.loadingLiveData.observe(activity, { MapWithJourneyActivityInitObserverClosure3(activity).invoke(it as Boolean) })
            activity.viewModel.forceUpdateUrl.observe(activity, { MapWithJourneyActivityInitObserverClosure4(activity).invoke(it) })
            activity.viewModel.errorLiveData.observe(activity, { MapWithJourneyActivityInitObserverClosure5(activity).invoke(it as Throwable?) })
            activity.viewModel.uberPromoResponse.observe(activity, { MapWithJourneyActivityInitObserverClosure6(activity).invoke(it) })
            // The home card's saver-pack request: the loader shown by onSecurityDepositRequested
            // goes, and a breakdown opens its sheet.
            activity.viewModel.securityDepositDetails.observe(activity) { details ->
                NewLoader2.getInstance(activity).dismiss()
                details?.let { activity.onSecurityDepositDetails(it) }
            }
            activity.viewModel.preRideResources.observe(activity, { MapWithJourneyActivityInitObserverClosure7(activity).invoke(it) })
            activity.viewModel.configLoaded.observe(activity, { MapWithJourneyActivityInitObserverClosure8(activity).invoke(it) })
            activity.viewModel.appReady.observe(activity, { MapWithJourneyActivityInitObserverClosure9(activity).invoke(it) })
            activity.viewModel.wynnStatus.observe(activity, { WynnStatusObserver(activity).invoke(it) })
            activity.viewModel.appResourceConfig.observe(activity, { AppResourceConfigHandler(activity).invoke(it) })
            activity.viewModel.deviceTokenStatus.observe(activity, { FcmTokenSentHandler(activity).invoke(it) })

            activity.supportFragmentManager.addOnBackStackChangedListener(
                BackStackChangeHandler(
                    activity,DEFAULT_ARG
                )
            )

            // The callback is tied to the activity's lifecycle, so it takes back presses only
            // while the activity is started, ahead of callbacks registered earlier.
            activity.onBackPressedDispatcher.addCallback(
                activity,
                MapWithJourneyActivityAddBackPressedDispatcherClosure(
                    activity
                )
            )


            // Runs the same offline closure that onSecurityDepositRequested uses when there is no
            // network, here once at setup on an IO coroutine.
            activity.lifecycleScope.launch(Dispatchers.IO, block = MapWithJourneyActivityRedirectToWynnInOfflineClosure(activity))

            val additionalCalls = MapWithJourneyActivityAdditionalCallsClosure(activity)
            // With the leaderboard flag off, the additional calls run straight away with false.
            // With it on, the leaderboard opens automatically at most once per
            // REFERRAL_LEADERBOARD_AUTO_SHOW_DAYS_COUNT days.
            if (activity.localStorage.regPrefs.getBoolean("is_referral_leaderboard_enabled", false)) {
                val openReferAndEarn = MapWithJourneyActivityRedirectToReferAndEarnClosure2(additionalCalls)

                    val currentTime = System.currentTimeMillis()
                    val lastLaunchTime = activity.localStorage.regPrefs.getLong("lastLaunchTime", 0)
                    // toDays truncates. For example, 2.9 days since the last launch counts as 2,
                    // so with a gap setting of 3 the leaderboard is not shown again yet.
                    val daysSinceLastLaunch =
                        TimeUnit.MILLISECONDS.toDays(currentTime - lastLaunchTime)
                    val allowedDaysGap =
                        YuluConsumerApplication.getInstance()
                            .remoteConfig
                            .getLong("REFERRAL_LEADERBOARD_AUTO_SHOW_DAYS_COUNT")
                    // A stored time of 0 means the leaderboard has never been auto-shown, so the
                    // else branch runs. For example, with a gap of 3: last launch 2 days ago gives
                    // 2 < 3, so it is skipped; 3 days ago gives 3 < 3 false, so it opens.
                    if (lastLaunchTime != 0L && daysSinceLastLaunch < allowedDaysGap) {
                        openReferAndEarn(false)
                    } else {
                        val intent = Intent(activity, ReferAndEarnActivity::class.java)
                        // The launch time is saved before the activity starts, so the next
                        // setupActivity measures the gap from this opening.
                        activity.localStorage.regPrefs.edit()
                            .putLong("lastLaunchTime", currentTime)
                            .apply()
                        intent.putExtra(
                            "default_launch_screen_on_refer_and_activity",
                            "REFERRAL_LEADERBOARD"
                        )
                        openReferAndEarn(true)
                        activity.startActivity(intent)
                    }


            } else {
                additionalCalls(false)
            }
        }

        /**
         * Each call creates a new NoInternetDialogFragment and adds it to rootContainer under its
         * class-name tag. Nothing here looks up an existing copy by that tag, and the fragment is
         * not added to the back stack.
         */
        fun loadNoInternetFragment(activity: MapWithJourneyActivity) {
            val noInternetDialogFragment = NoInternetDialogFragment(
                MapWithJourneyActivityLoadNoInternetFragmentNoInternetFragmentClosure(activity)
            )
            // The transaction is skipped entirely if the fragment manager has already saved its
            // state.
            if (!noInternetDialogFragment.isAdded && !activity.supportFragmentManager.isStateSaved) {
               val transaction:
                       FragmentTransaction = activity.supportFragmentManager.beginTransaction()
                transaction.add(

                    app.talvelor.bike.R.id.rootContainer,
                    noInternetDialogFragment,
                    NoInternetDialogFragment::class.java.name
                )
                // Commits even if state is later lost, so the fragment may not be restored after
                // the activity is recreated.
                transaction.commitAllowingStateLoss()
            }

        }

        /**
         * Setup window insets for the MapWithJourneyActivity.
         *
         */
        fun setupWindowInsets(activity: MapWithJourneyActivity) {
            // On API 30 and above, the navigation bars are shown and set to reappear briefly on a
            // swipe. The inset listener below is installed on every API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insetsController = activity.window.insetsController
                insetsController?.let {
                    it.show(WindowInsets.Type.navigationBars())
                    insetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
            // The listener resets any ConstraintLayout margins on the root to zero and turns the
            // system-bar insets into padding.
            ViewCompat.setOnApplyWindowInsetsListener(
                activity.binding.rootContainer
            ) { v: View, insets: WindowInsetsCompat ->
                // Fix for Landscape Mode
                if (v.layoutParams is ConstraintLayout.LayoutParams) {
                    (v.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
                }

                val systemBarInset =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars())

                // A left inset larger than the bottom one uses the right inset as the bottom
                // padding. For example, left 48, bottom 0, right 0 gives bottom padding 0.
                // Portrait with left 0, bottom 48 gives bottom padding 48.
                val navigationBarHeight = if (systemBarInset.left > systemBarInset.bottom) {
                    // Using gesture navigation in landscape mode
                    systemBarInset.right
                } else {
                    // Navigation bar on bottom or not present
                    systemBarInset.bottom
                }
                // Left, top and right padding copy the insets directly. For example, insets (0,
                // 63, 0, 48) give padding (0, 63, 0, 48).
                v.updatePadding(
                    systemBarInset.left,
                    systemBarInset.top,
                    systemBarInset.right,
                    navigationBarHeight
                )

                // Disable regular padding handling
                WindowInsetsCompat.CONSUMED
            }

        }



        /**
         * Makes splashLottie and the bottom navigation visible. binding must already be assigned.
         */
        fun showContentViews(activity: MapWithJourneyActivity) {
            activity.binding.splashLottie.visibility = View.VISIBLE
            activity.binding.cvBottomNavigation.visibility = View.VISIBLE
        }

    }

    /**
     * Sets up the status and navigation bars by API level, copies the home-page assets from the
     * application singleton if any are there, and then starts the activity content on
     * lifecycleScope.
     */
    fun configureSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23–29, the systemUiVisibility assignment in the later else branch replaces
            // this value, so only the immersive flags stay. From API 30, these flags stay
            // alongside the insets-controller call.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            // Below API 23, the light status-bar flag is not available, so the status bar is made
            // translucent and white instead.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            window.statusBarColor = Color.WHITE
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController.let {
                val insetsController = window.insetsController
                insetsController?.let {
                    it.hide(WindowInsets.Type.navigationBars())
                    insetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        } else {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
        // Copied only when the application holds a value, so an earlier value of the field is kept
        // when the application's value is null.
        if(YuluConsumerApplication.getInstance().homePageAssets!=null) {
            homePageAssets = YuluConsumerApplication.getInstance().homePageAssets!!
        }

        // startActivityContent runs in a coroutine on lifecycleScope, so it is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            startActivityContent()
        }
    }

    /**
     * Set by configureSystemBars from the application's cached home-page assets, and null until
     * then.
     */
    internal var homePageAssets: HomePageAssetsResponse? = null

     /**
      * Outside PiP, with a session active and PiP supported, enabled in remote config and
      * available from API 26, it pops the back stack when its oldest entry is the PiP player.
      * Errors are logged and reported to Crashlytics.
      */
     fun exitPipFragment() {
        try {
            if (!isInPictureInPicture!!) {
                if (YuluConsumerApplication.getInstance().sessionActive) {
                    if (packageManager.hasSystemFeature(
                            PackageManager.FEATURE_PICTURE_IN_PICTURE
                        ) && YuluConsumerApplication.getInstance().remoteConfig.getBoolean(
                            "PIP_ENABLED"
                        ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ) {

                        if (supportFragmentManager.backStackEntryCount != 0) {
                            // Index 0 is the oldest entry, but popBackStack() removes the newest
                            // one. They are the same entry only when the stack holds a single
                            // entry.
                            if (supportFragmentManager.getBackStackEntryAt(0).name
                                    .equals(FragmentConstants.PIP_MODE_PLAYER_FRAGMENT, ignoreCase = false)
                            ) {
                                supportFragmentManager.popBackStack()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }



    /**
     * Redirects to the rental home when a rental redirect is pending, then handles
     * the deep link extras of the pending intent.
     */
    internal fun redirectToLtrHome() {
        // In the rental branch, RENTAL_REDIRECT and LEASE must both be true and the user must have
        // an open-journey response whose openJourneyStatus is false. If that redirect happens,
        // pendingIntent is cleared, so the deep-link dispatch below is skipped.
        Timber.d("RedirectToLtrHome")
        if (LocalStorage.getInstance(this@MapWithJourneyActivity).regPrefs.getBoolean(
                "RENTAL_REDIRECT",
                false
            )
        ) {
            Timber.d("RedirectToLtrHomeTriggered")
            // Null when no user is stored. That fails the check below, so the redirect is skipped.
            val hasOpenAndKeepResponse =
                if (LocalStorage.getInstance(this).user != null) LocalStorage.getInstance(
                    this
                ).user.hasOpenAndKeepResponse else null
            val regPrefs = LocalStorage.getInstance(this).regPrefs
            if (regPrefs.contains("LEASE") && regPrefs.getBoolean(
                    "LEASE",
                    false
                )
            ) {
                if (hasOpenAndKeepResponse != null && hasOpenAndKeepResponse.hasOpenJourneyResponse != null) {
                    if (!hasOpenAndKeepResponse.hasOpenJourneyResponse.openJourneyStatus) {
                        Timber.d("RedirectToLtrHomeMethod")
                        val prefsEditor =
                            LocalStorage.getInstance(this).regPrefs.edit()
                        // The flag is cleared before the lease screen starts, so the redirect
                        // happens only once until something sets RENTAL_REDIRECT again.
                        prefsEditor.putBoolean("RENTAL_REDIRECT", false)
                        prefsEditor.apply()
                        val intent = Intent(this, LeaseBaseActivity::class.java)
                        // The remote-config flag USE_NATIVE_LEASE_LANDING_PAGE chooses which lease
                        // landing fragment the lease screen opens.
                        if (YuluConsumerApplication.getInstance().remoteConfig.getBoolean(
                                "USE_NATIVE_LEASE_LANDING_PAGE"
                            )
                        ) {
                            intent.putExtra("OPEN_FRAG", FragmentConstants.NATIVE_LEASE_LANDING_FRAGMENT)
                        } else {
                            intent.putExtra("OPEN_FRAG", FragmentConstants.LEASE_LANDING_FRAGMENT)
                        }
                        // billingTypeId may be null if no zone callback has run yet, in which case
                        // the extra is stored as null.
                        intent.putExtra(
                            "billing_type_id",
                            billingTypeId
                        )
                        intent.putExtra("show_CTA",true)
                        if (pendingIntent != null && pendingIntent!!.hasExtra("extendRental")) {
                            intent.putExtra(
                                "OPEN_EXTEND_RENTAL",
                                pendingIntent?.getBooleanExtra("extendRental", false)
                            )
                        } else if (pendingIntent != null && pendingIntent!!.hasExtra("testExtendRental")) {
                            intent.putExtra(
                                "OPEN_EXTEND_RENTAL",
                                pendingIntent?.getBooleanExtra("extendRental", false)
                            )
                        }
                        pendingIntent = null
                        startActivity(intent)
                    }
                }
            }
        }
        // The deep-link dispatch works on a local copy. The quick-ride block below clears
        // pendingIntent, but the later checks still read that copy.
        if (pendingIntent != null) {
            Timber.d("checkForDeepLinkToRedirect")
            val intent = pendingIntent
            if (intent!!.hasExtra("launch") || intent.hasExtra("quickRideLiveRide") || intent.hasExtra(
                    "GOTO_QUICK_RIDE"
                )
            ) {
                // A link to the live ride or quick ride selects the Home tab, then refreshes the
                // existing home fragment's ride state or adds a new home fragment.
                viewModel.setSelectedNavItem(BottomNavItem.Home)
                if(supportFragmentManager.findFragmentByTag(HomePageFragment::class.java.name)!=null) {
                    (supportFragmentManager.findFragmentByTag(HomePageFragment::class.java.name) as HomePageFragment).refreshRideState()
                } else {
                    showFragment(HomePageFragment())
                }

                pendingIntent = null
            }
            // The coupon links all open ActionsActivity on the offers fragment, in this order of
            // priority: "offers", then "couponPage" or "coupons", then "applyCoupon".
            if (intent.hasExtra("offers") || intent.hasExtra("coupons") || intent.hasExtra("applyCoupon") || intent.hasExtra(
                    "couponPage"
                )
            ) {
                val bundle_helpline = Intent(this, ActionsActivity::class.java)
                if (intent.hasExtra("offers")) {
                    bundle_helpline.putExtra("offers", "offers")
                    bundle_helpline.putExtra("OPEN_FRAG", FragmentConstants.OFFERS_FRAGMENT)
                    startActivity(bundle_helpline)
                } else if (intent.hasExtra("couponPage") || intent.hasExtra("coupons")) {
                    bundle_helpline.putExtra("couponPage", "couponPage")
                    bundle_helpline.putExtra("OPEN_FRAG", FragmentConstants.OFFERS_FRAGMENT)
                    startActivity(bundle_helpline)
                } else if (intent.hasExtra("applyCoupon")) {
                    bundle_helpline.putExtra("applyCoupon", "applyCoupon")
                    bundle_helpline.putExtra("code", intent.getStringExtra("code"))
                    // The cast gives putExtra a Serializable argument, so the activeCoupon extra
                    // is stored as a Serializable null.
                    bundle_helpline.putExtra("activeCoupon", null as? Serializable)
                    bundle_helpline.putExtra("OPEN_FRAG", FragmentConstants.OFFERS_FRAGMENT)
                    // onActivityResult in this class acts only on request 2004, so the result of
                    // this 2003 request is only passed to super.
                    startActivityForResult(
                        bundle_helpline,
                        2003
                    )
                }
            } else if (intent.hasExtra("myRides") || intent.hasExtra("wallet") || intent.hasExtra(
                    "addMoney"
                ) || intent.hasExtra("transactions") || intent.hasExtra("testTransactions")
            ) {
                // Opens ActionsActivity on my rides, wallet, add money or transactions, checked in
                // that order. "testTransactions" opens the same transactions fragment as
                // "transactions".
                val bundle_home = Intent(this, ActionsActivity::class.java)
                if (intent.hasExtra("myRides")) {
                    bundle_home.putExtra(
                        "OPEN_FRAG",
                        FragmentConstants.MY_RIDES_FRAGMENT
                    )
                } else if (intent.hasExtra("wallet")) {
                    bundle_home.putExtra("OPEN_FRAG", FragmentConstants.WALLET_FRAGMENT)
                    bundle_home.putExtra("wallet", true)
                } else if (intent.hasExtra("addMoney")) {
                    bundle_home.putExtra("OPEN_FRAG", FragmentConstants.ADD_MONEY_FRAGMENT)
                    bundle_home.putExtra("addMoney", true)
                } else if (intent.hasExtra("transactions")) {
                    bundle_home.putExtra("OPEN_FRAG", FragmentConstants.TRANSACTIONS_FRAGMENT)
                    bundle_home.putExtra("transactions", true)
                } else if (intent.hasExtra("testTransactions")) {
                    bundle_home.putExtra("OPEN_FRAG", FragmentConstants.TRANSACTIONS_FRAGMENT)
                    bundle_home.putExtra("transactions", true)
                }
                startActivity(bundle_home)
            } else if (intent.hasExtra("loyaltyPoints")) {
                val rewardPoints = Intent(this, YuluVoltsActivity::class.java)
                startActivity(rewardPoints)
            } else if (intent.hasExtra("refer")) {
                startActivity(
                    Intent(
                        this@MapWithJourneyActivity,
                        ReferAndEarnActivity::class.java
                    )
                )
            } else if (intent.hasExtra("lease")) {
                // The lease, KYC, extend-rental and the two rentals-swap links all fetch the lease
                // status with type 0 and no forced redirect, and the fetch decides where to go.
                fetchLeaseStatus(0, false)
            } else if (intent.hasExtra("kyc")) {
                fetchLeaseStatus(0, false)
            } else if (intent.hasExtra("security_deposit")) {
                // Only the value sd_refund_status, compared ignoring case, opens the refund-status
                // fragment. A missing or different value does nothing.
                val sdType = intent.getStringExtra("security_deposit")
                if (sdType != null) {
                    if (sdType.equals("sd_refund_status", ignoreCase = true)) {
                        val bundle_helpline = Intent(this, ActionsActivity::class.java)
                        bundle_helpline.putExtra("OPEN_FRAG", FragmentConstants.SD_REFUND_STATUS_FRAGMENT)
                        startActivity(bundle_helpline)
                    }
                }
            } else if (intent.hasExtra("tariff") && intent.getBooleanExtra("tariff", false)) {
                // Opens only when the "tariff" extra is true. Any serializable "params" extra is
                // forwarded unchanged.
                val tariffs = Intent(this, ActionsActivity::class.java)
                if (intent.hasExtra("params")) {
                    tariffs.putExtra("params", intent.getSerializableExtra("params"))
                }
                tariffs.putExtra("OPEN_FRAG", FragmentConstants.TARIFF_FRAGMENT)
                startActivity(tariffs)
            } else if (intent.hasExtra("loyaltyPoints")) {
                val action_cashback = Intent(this, YuluVoltsActivity::class.java)
                startActivity(action_cashback)
            } else if (intent.hasExtra("language")) {
                val languageSwitcher = Intent(this, ChooseLanguageActivity::class.java)
                languageSwitcher.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                languageSwitcher.putExtra("IS_FROM_SETTINGS", true)
                startActivity(languageSwitcher)
            } else if (intent.hasExtra("superSaver")) {
                val superSaver = Intent(this, SaverPacksActivity::class.java)
                if (intent.hasExtra("params")) {
                    superSaver.putExtra("params", intent.getSerializableExtra("params"))
                }
                startActivity(superSaver)
            } else if (intent.hasExtra("sdRefundDetails")) {
                val bundle_helpline = Intent(this, ActionsActivity::class.java)
                bundle_helpline.putExtra("OPEN_FRAG", FragmentConstants.SD_REFUND_STATUS_FRAGMENT)
                startActivity(bundle_helpline)
            } else if (intent.hasExtra("extendRental")) {
                fetchLeaseStatus(0, false)
            } else if (intent.hasExtra("helpAndSupport")) {
                selectHelpAndSupport()
            } else if (intent.hasExtra("appStoreRating") && intent.getBooleanExtra(
                    "appStoreRating", false
                )
            ) {
                showRateUsDialog()
            } else if (intent.hasExtra("followOnSocial") && intent.getBooleanExtra(
                    "followOnSocial", false
                )
            ) {
                showFollowOnSocialDialog()
            } else if (intent.hasExtra("rentalsWithBikeSwap") && intent.getBooleanExtra(
                    "rentalsWithBikeSwap", false
                )
            ) {
                fetchLeaseStatus(0, false)
            } else if (intent.hasExtra("rentalsWithBatterySwap") && intent.getBooleanExtra(
                    "rentalsWithBatterySwap", false
                )
            ) {
                fetchLeaseStatus(0, false)
            } else if (intent.hasExtra("cricketPrediction") && intent.getBooleanExtra(
                    "cricketPrediction", false
                )
            ) {
                startActivity(
                    Intent(
                        this@MapWithJourneyActivity,
                        CricketPredictionActivity::class.java
                    )
                )
            }
            // Cleared after every dispatch, even when no extra matched, so each intent is handled
            // at most once.
            pendingIntent = null
        }
    }

    /**
     * Check If The Transaction Was Successful or Not
     */
    fun handleTransactionIntent(intent: Intent) {
        // A transaction counts as finished only when source_screen equals
        // SECURITY_DEPOSIT_FRAGMENT. A missing or null source_screen leaves the flag false.
        var isTransactionCompleted = false
        intent.let {
            if (it.hasExtra("source_screen")) {
                if (it.getStringExtra("source_screen") != null && it.getStringExtra("source_screen")
                        ?.equals(
                            FragmentConstants.SECURITY_DEPOSIT_FRAGMENT
                        ) == true
                ) {
                    isTransactionCompleted = true
                }
            }
        }
        if (isTransactionCompleted) {
            if (intent.hasExtra("transactionDialog")) {
                // With the transactionDialog extra present, the deposit is fetched again with
                // "default", then the status, transaction id and amount are shown. A missing
                // rechargeAmount shows as 0.
                fetchSecurityDeposit("default")
                val status = intent.getStringExtra("status")
                val transactionId = intent.getStringExtra("transactionId")
                val rechargeAmount = intent.getIntExtra("rechargeAmount", 0)
                showTransactionStatus(status, transactionId, rechargeAmount, this)
            }
        }
    }


    private fun selectHelpAndSupport() {
        // Help goes over the home, as the Help tab's does: a link that started the app comes before the home is shown
        if (supportFragmentManager.findFragmentByTag(HomePageFragment::class.java.name) == null) showFragment(HomePageFragment())
        // The nav selection is launched as a coroutine on the main dispatcher, after the home
        // fragment's transaction has been committed in the line above.
        lifecycleScope.launch(Dispatchers.Main, block = MapWithJourneyActivitySelectBottomNavHelpAndSupportClosure(this@MapWithJourneyActivity))
    }

    fun onDexChoose(view: View?) {
        logPlainEvent("HS_MOVE_CTA-TOGGLE")
    }

    fun onMiracleChoose(view: View?) {
        logPlainEvent("HS_MIRACLE_CTA-TOGGLE")
    }

    fun onMoveChoose(view: View?) {
        logPlainEvent("HS_MOVE_CTA-TOGGLE")
    }

    /**
     * Show the rate us dialog
     */
    private fun showRateUsDialog() {
        // Builds the rating dialog from a fixed JSON config parsed into one
        // FeedbackPopupDetailsResponse and placed in a one-element list, with in-app rating and
        // action logging both off.
        val inAppReviewRateUs =
            RateUsOnPlayStoreDialog()
        val args = Bundle()

        val baseConfig =
            "{\n  \"app_type\": \"app_store\",\n  \"cta_one_text\": \"Sure, I 'll Rate\",\n  \"cta_one_action\": \"submit\",\n  \"cta_two_text\": \"Maybe Later\",\n  \"cta_two_action\": \"skip\",\n  \"show_inapp_popup\": false\n}"
        val config = CommonUtils.fromJson(
            FeedbackPopupDetailsResponse::class.java,
            baseConfig
        )
        val listResponse = ArrayList(listOf(config as FeedbackPopupDetailsResponse))
        args.putParcelableArrayList("FEEDBACK_POPUP_RESPONSE", listResponse)
        args.putBoolean("SHOW_IN_APP_RATING", false)
        args.putBoolean("LOG_ACTION", false)
        inAppReviewRateUs.arguments = args
        inAppReviewRateUs.setStyle(
            DialogFragment.STYLE_NORMAL,
            app.talvelor.bike.R.style.dialog_frament_theme
        )
        // The callback does nothing, so closing the dialog triggers nothing further in this
        // activity.
        inAppReviewRateUs.callback = { }

         // The dialog is shown from a coroutine on the main dispatcher, so it is tied to the
         // activity's lifecycleScope.
         lifecycleScope.launch(Dispatchers.Main, block = MapWithJourneyActivityShowAppStoreRatingDialogClosure2(this@MapWithJourneyActivity, inAppReviewRateUs))
    }

    /**
     * To Show Follow ON Social Media Dailog
     */
    private fun showFollowOnSocialDialog() {
        // Works like showRateUsDialog with a different fixed config. Only LOG_ACTION is set, and
        // the dismiss listener does nothing.
        val followOnSocial =
            FollowOnInstagramDialog()
        val args = Bundle()

        val baseConfig =
            "{\n  \"app_type\": \"insta\",\n  \"cta_one_text\": \"Follow us\",\n  \"cta_one_action\": \"submit\",\n  \"cta_two_text\": \"Maybe Later\",\n  \"cta_two_action\": \"skip\",\n  \"show_inapp_popup\": false\n}"
        val config = CommonUtils.fromJson(
            FeedbackPopupDetailsResponse::class.java,
            baseConfig
        )
        val listResponse = ArrayList(listOf(config as FeedbackPopupDetailsResponse))
        args.putParcelableArrayList("FEEDBACK_POPUP_RESPONSE", listResponse)
        args.putBoolean("LOG_ACTION", false)
        followOnSocial.arguments = args
        followOnSocial.setStyle(
            DialogFragment.STYLE_NORMAL,
            app.talvelor.bike.R.style.dialog_frament_theme
        )
        followOnSocial.onDismissListener = { }

         lifecycleScope.launch(Dispatchers.Main, block = MapWithJourneyActivityShowFollowOnSocialDialogClosure2(this@MapWithJourneyActivity, followOnSocial))
    }

    /**
     * Fades the window background's logo layer from alpha 255 to 0 over 600 ms, tinting it white
     * on each frame, and calls onComplete when the animation ends. If the background is not a
     * LayerDrawable or has no item_logo layer, nothing runs and onComplete is never called.
     */
    fun fadeOutLogo(onComplete: () -> Unit) {
        val window = window
        val layerDrawable = window.decorView.background as? LayerDrawable
        val splashDrawable = layerDrawable?.findDrawableByLayerId(app.talvelor.bike.R.id.item_logo)
        splashDrawable?.let {
            val fadeOutAnimator =
                ValueAnimator.ofInt(
                    255,
                    0
                )
            fadeOutAnimator.duration = 600
            fadeOutAnimator.addUpdateListener {
                splashDrawable.setTint(Color.WHITE)
                splashDrawable.alpha = it.animatedValue as Int
            }
            fadeOutAnimator.addListener(object :
                    Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    onComplete()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            fadeOutAnimator.start()
        }
    }


    /**
     * Adds the fragment on top of rootContainer, using its class name as both tag and back-stack
     * name, which the findFragmentByTag and popBackStack lookups in this class rely on. Nothing
     * happens once state has been saved, or when this instance is already added.
     */
    fun showFragment(nextFragment: Fragment) {
        if (supportFragmentManager.isStateSaved) {
            return
        }
        if (!nextFragment.isAdded) {
            val fragmentManager : FragmentManager = supportFragmentManager
            val transaction : FragmentTransaction = fragmentManager.beginTransaction()
            transaction.add(
                app.talvelor.bike.R.id.rootContainer, nextFragment,
                nextFragment::class.java.name
            )
            // Every fragment added here goes on the back stack, so the back button removes them
            // one by one instead of leaving the screen.
            transaction.addToBackStack(nextFragment::class.java.name)
            transaction.commit()
        }
    }


    /**
     * Shows the yulu money details fragment.
     *
     * @param url The URL to be passed to the YuluMoneyDetailsFragment.
     */
    fun showYuluMoneyDetails(url: String?) {
        // Opens the money-details fragment with the given url and, when the application's security
        // deposit has a refund nudge, its payout url. Any exception, including a missing rootMap
        // view, is recorded to Crashlytics and logged.
        try {
            val fragmentClass = YuluMoneyDetailsFragment::class.java
            var refundURL: String? = null
            val securityDeposit = YuluConsumerApplication.getInstance().securityDeposit
            if (securityDeposit != null && securityDeposit.refund_nudge != null) {
                refundURL = securityDeposit.refund_nudge.payout_url
            }
            val yuluMoneyDetailsFragment: YuluMoneyDetailsFragment =
                YuluMoneyDetailsFragment.newInstance(fragmentClass.name, url, refundURL, false)
            showFragment(yuluMoneyDetailsFragment)
            val rootView: View? = findViewById(app.talvelor.bike.R.id.rootMap)
            // Asks the framework to send the window insets to rootMap again, so the padding is
            // recalculated once the fragment has been added on top.
            ViewCompat.requestApplyInsets(rootView!!)
            // The bottom nav switches to the money tab only when a url is given, and a null url
            // leaves the selection as it was.
            if (url != null) {
                viewModel.setSelectedNavItem(BottomNavItem.YuluMoney)
            }
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.e(e)
        }

    }

}

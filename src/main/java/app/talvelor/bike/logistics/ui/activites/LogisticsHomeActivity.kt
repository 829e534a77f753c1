/*
 * Hosts the logistics section's Compose navigation graph and ties the activity lifecycle to
 * location updates, connectivity and LocationTrackingService. onCreate returns early unless
 * permissions are granted and the privacy policy is accepted. Otherwise it seeds the shared last
 * location and sets the content. It also sends the user name and FCM token to the shared view
 * model when they differ from values stored in regPrefs. While the activity is resumed, a
 * connectivity collector moves to the NoInternet destination and back. Each lifecycle callback
 * sends the tracking service an action string, and only while the user is online.
 */
package app.talvelor.bike.logistics.ui.activites

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.location.LocationManagerCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.LocationLiveData
import app.talvelor.bike.di.ConnectivityObserver
import app.talvelor.bike.dialogs.countryCodeDialog.ObserverDispatcher
import app.talvelor.bike.logistics.MainNavGraph
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.di.LogisticsPermissionChecker
import app.talvelor.bike.logistics.navigateToHome
import app.talvelor.bike.logistics.navigations.Dest
import app.talvelor.bike.logistics.navigations.SubGraph
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.home.UpdateFcmTokenRequest
import app.talvelor.bike.models.ondc.home.UpdateUserProfileRequest
import app.talvelor.bike.services.LocationTrackingService
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.theme.YuluTheme
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.SecureSharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class LogisticsHomeActivity : Hilt_LogisticsHomeActivity() {

    companion object {
        const val REQUEST_CODE_NONE = 0
    }

    /* ----------------------------------------------------
     * Injected members and mutable state
     * ----------------------------------------------------
     */

    @Inject
    lateinit var connectivityObserver: ConnectivityObserver

    /**
     * Read by onCreate, onPause and onResume; when it reports missing permissions, onResume hands
     * off to LogisticsPermissionHandlingActivity.
     */
    @Inject
    lateinit var permissionChecker: LogisticsPermissionChecker

    /**
     * Stays null when onCreate returns at the permission or privacy gate, because it is only
     * assigned after both checks pass.
     */
    var sharedPreferences: SecureSharedPreferences? = null
    /**
     * Assigned inside the setContent composable, so it is null until the first composition. Every
     * null-safe call on it does nothing before then, including a new intent or a connectivity
     * event that arrives early.
     */
    var navController: NavHostController? = null

    /* ----------------------------------------------------
     * Lazy dependencies
     * ----------------------------------------------------
     */

    val localStorage by lazy { LocalStorage(this) }

    /**
     * Created on first access, which is the updateRequestIntervals call in onCreate;
     * checkLocationEnabled runs once, at construction.
     */
    val liveLocation by lazy {
        LocationLiveData(this, false).apply {
            checkLocationEnabled()
        }
    }

    /**
     * Scoped to this activity, so the composables in MainNavGraph can share it. onNewIntent passes
     * order_id to them through its savedStateHandle.
     */
    val sharedViewModel: LogisticsSharedViewModel by viewModels()

    /**
     * Cancelled in onDestroy, which also cancels any coroutine launched in coroutineScope; that
     * scope is lazy and runs on the IO dispatcher.
     */
    val coroutineJob = Job()
    val coroutineScope by lazy { CoroutineScope(Dispatchers.IO + coroutineJob) }

    /**
     * Observes liveLocation only between onStart and onStop.
     */
    val networkStateObserver =
        ObserverDispatcher(this, 3)

    /* ----------------------------------------------------
     * Lifecycle
     * ----------------------------------------------------
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        val screenWidth = resources.displayMetrics.widthPixels
        val fontScale = resources.configuration.fontScale

        super.onCreate(savedInstanceState)
        // Sets both request intervals to 2000 ms. This runs before the gates, so it also applies
        // when onCreate returns early.
        liveLocation.updateRequestIntervals(
            2000L,
            2000L
        )

        // Returning here leaves the window without content; onResume then opens the permission
        // activity and finishes this one.
        if (!permissionChecker.arePermissionsGranted) {
            return
        }

        if (!sharedViewModel.isPrivacyPolicyAccepted()) {
            return
        }
        if (intent != null && intent.hasExtra("type") && intent.hasExtra("order_id")) {
            val type = intent.getStringExtra("type")
            val id = intent.getStringExtra("order_id")
        }


        sharedPreferences = SecureSharedPreferences(this, null)
        // Copied once at creation; later lease changes are not picked up here.
        sharedViewModel.leaseStatus = sharedPreferences?.getLeaseStatus()

        val updateIntervalMillis =
            YuluConsumerApplication.getInstance().remoteConfig.getLong("LOGISTICS_LOCATION_UPDATE_INTERVAL")

        // Builds a Location from LocationHelper's current latLng and publishes it through
        // UpdatedLocation.lastLocation, where the shared static value can be read by other code.
        val lastLogisticsLocation = Location("User Location").apply {
            latitude = LocationHelper.getInstance().latLng.latitude
            longitude = LocationHelper.getInstance().latLng.longitude
        }

        UpdatedLocation.lastLocation = lastLogisticsLocation

        // Lets content draw behind the system bars, so the composables are responsible for insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            YuluTheme(false) {
                navController = rememberNavController()
                navController?.let { MainNavGraph(it) }
            }
        }

        // A profile update is sent when the stored LOGISTICS_USER_NAME is missing or differs. For
        // example, a stored "A B" and a current "A C" trigger UpdateUserProfileRequest("A C"),
        // while equal names send nothing.
        val userName = localStorage.getUser().getUserFullName()
        if (!userName.isNullOrEmpty()) {
            val isNewUserName = localStorage.regPrefs.getString("LOGISTICS_USER_NAME", null)
            val userFullName = localStorage.getUser().getUserFullName()

            // Check if user needs profile update
            if (isNewUserName.isNullOrEmpty() ||
                userFullName != localStorage.regPrefs.getString("LOGISTICS_USER_NAME", null)
            ) {
                val name = localStorage.getUser().getUserFullName()
                sharedViewModel.updateUserProfile(
                    UpdateUserProfileRequest(
                        name
                    )
                )
            }
        }

        val fcmToken = localStorage.getFcmToken()
        // Same rule for the FCM token, compared against LOGISTICS_USER_FCM and sent with platform
        // "android"; an empty current token skips the check entirely.
        if (!fcmToken.isNullOrEmpty()) {
            val savedFcmToken = localStorage.regPrefs.getString("LOGISTICS_USER_FCM", null)
            val currentFcmToken = localStorage.getFcmToken()

            // Check if user needs FCM token update
            if (savedFcmToken.isNullOrEmpty() || currentFcmToken != savedFcmToken) {
                sharedViewModel.updateUserFcm(
                    UpdateFcmTokenRequest(
                        localStorage.getFcmToken(),
                        "android"
                    )
                )
            }
        }

        // Check network connectivity state
        lifecycleScope.launch(Dispatchers.IO) {
            // Collection starts on each resume and is cancelled on pause, so the connectivity flow
            // is collected again from the start after every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                connectivityObserver.connectionState.collect { isAvailable ->
                    withContext(Dispatchers.Main) {
                        // Runs on Main because NavController must be used there. The hasRoute
                        // check stops repeated false emissions from stacking several NoInternet
                        // entries.
                        if (!isAvailable) {
                            // Navigate to NoInternet screen
                            if (navController?.currentDestination?.hasRoute<SubGraph.NoInternet>() != true) {
                                navController?.navigate(SubGraph.NoInternet)
                            }
                        } else {
                            // Navigate back when connectivity is restored
                            delay(5000L)
                            // Checked after a 5 s wait inside collect, so later emissions queue
                            // behind it. If the activity pauses during the wait, the block is
                            // cancelled and the pop is skipped. The pop happens only if the user
                            // is still on NoInternet.
                            if (navController?.currentDestination?.hasRoute<SubGraph.NoInternet>() == true) {
                                navController?.popBackStack()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends force_hide_floating_button with 0L through Utility.sendData when the activity is
        // destroyed.
        Utility.sendData("force_hide_floating_button", 0L)
        coroutineJob.cancel()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // New intents are acted on only while on HomePage, SuccessPage or OrderCancelScreen; on
        // any other destination they are ignored.
        val currentDestination = navController?.currentDestination
        val shouldHandleNavigation = currentDestination?.hasRoute<Dest.HomePage>() == true ||
                currentDestination?.hasRoute<Dest.SuccessPage>() == true ||
                currentDestination?.hasRoute<Dest.OrderCancelScreen>() == true

        if (shouldHandleNavigation) {
            val orderId = intent.getStringExtra("ORDER_ID")

            // The id is round-tripped through Long before storing, so "00123" is saved as "123".
            // Navigation home then needs the TYPE extra. When ORDER_ID is absent, the activity
            // navigates home unconditionally.
            if (orderId != null) {
                // Order ID available
                sharedViewModel.savedStateHandle["order_id"] =
                    orderId.toLong().toString()
                val isOpenOrderDetails = intent.getStringExtra("TYPE")
                if (isOpenOrderDetails != null) {
                    navController?.let { navigateToHome(it) }
                }
            } else {
                // No order ID - navigate to home
                navController?.let { navigateToHome(it) }
            }
        }
        val isOpenONDC = intent.getStringExtra("ONDC")
    }

    override fun onPause() {
        super.onPause()

        // Uses the same gates as onResume but just returns, because onResume handles the redirect.
        if (!permissionChecker.arePermissionsGranted || !sharedViewModel.isPrivacyPolicyAccepted()) {
            return
        }

        // While the user is online, the service is told to show its floating image whenever this
        // screen goes to the background.
        if (sharedViewModel.isUserOnline()) {
            val floatIntent = Intent(this, LocationTrackingService::class.java).apply {
                action = "ACTION_SHOW_FLOATING_IMAGE"
            }
            startService(floatIntent)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!permissionChecker.arePermissionsGranted || !sharedViewModel.isPrivacyPolicyAccepted()) {
            // finish removes this activity, so the user cannot go back to a screen whose setup was
            // skipped.
            startActivity(Intent(this@LogisticsHomeActivity, LogisticsPermissionHandlingActivity::class.java))
            finish()
        } else {
            // The service gets ACTION_START and then ACTION_HIDE_FLOATING_IMAGE, in that order, on
            // every resume while the user is online.
            if (sharedViewModel.isUserOnline()) {
                val intent = Intent(this, LocationTrackingService::class.java).apply {
                    this.action = "ACTION_START"
                }
                startService(intent)

                val floatIntent =
                    Intent(this, LocationTrackingService::class.java).apply {
                        action = "ACTION_HIDE_FLOATING_IMAGE"
                    }
                startService(floatIntent)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Bound to this activity as LifecycleOwner, so delivery also follows the started state.
        liveLocation.observe(this, networkStateObserver)
    }

    override fun onStop() {
        super.onStop()
        liveLocation.removeObserver(networkStateObserver)

        // Unlike onPause, this skips the permission and privacy gate. A normal pause-then-stop
        // therefore sends ACTION_SHOW_FLOATING_IMAGE twice while the user is online.
        if (sharedViewModel.isUserOnline()) {
            val floatIntent = Intent(this, LocationTrackingService::class.java).apply {
                action = "ACTION_SHOW_FLOATING_IMAGE"
            }
            startService(floatIntent)
        }
    }

    /* ----------------------------------------------------
     * Internal helpers
     * ----------------------------------------------------
     */

    fun applyFullScreenFlags() {
        // On API 27 (O_MR1) and above this goes through ActivityDisplayHelper; older versions
        // clear both window flags directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            ActivityDisplayHelper.disableShowWhenLocked(this)
            ActivityDisplayHelper.disableTurnScreenOn(this)
        } else {
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    fun isGpsEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Reports whether location is enabled in system settings, using LocationManagerCompat so
        // the check works across API levels.
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    fun showGpsDisabledDialog() {
        // Shows nothing when location is on. The dialog cannot be dismissed by tapping outside it:
        // Settings opens the system location settings screen, and Cancel only closes the dialog.
        if (!isGpsEnabled()) {
            AlertDialog.Builder(this)
                .setTitle("Enable GPS")
                .setMessage("GPS is required for this app to function properly. Please enable GPS in your device settings.")
                .setPositiveButton(
                    "Settings"
                ) { _, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(
                    "Cancel"
                ) { _, _ -> }
                .setCancelable(false)
                .show()
        }
    }

}

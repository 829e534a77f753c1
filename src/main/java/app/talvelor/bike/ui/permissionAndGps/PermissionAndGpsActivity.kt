/*
 * Decides at startup which permission or GPS screen to show before moving on to onboarding or a
 * deep link. setupViews styles the window, then either requests the notification permission or
 * calls checkLocationStatus. That method sorts the permission state and adds the matching fragment
 * into rootContainer through addFragmentOnUiThread. Once location services and permissions are in
 * place, a LocationLiveData observer waits for a fix. handleLocationBundle saves the city from a
 * bundle and calls navigateToNext. The fragment fields, localStorage and locationLiveData are
 * shared with GpsFragmentOpenCallback, which repeats the fix-handling steps of enableGps.
 */
package app.talvelor.bike.ui.permissionAndGps

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import app.talvelor.bike.R
import app.talvelor.bike.base.BaseActivityV2
import app.talvelor.bike.base.LocationLiveData
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.ActivityPermissionAndGpsBinding
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.permissionHandler.PermissionsHelper
import app.talvelor.bike.ui.dashboard.BackStackChangeHandler
import app.talvelor.bike.ui.freshchatService.ParcelExtras
import app.talvelor.bike.ui.onboarding.OnBoardingActivity
import app.talvelor.bike.ui.permissionAndGps.callback.SplashFragmentToActivityCallBack
import app.talvelor.bike.ui.permissionAndGps.fragments.EnableGpsFragment
import app.talvelor.bike.ui.permissionAndGps.fragments.LocationPermissionFragment
import app.talvelor.bike.ui.permissionAndGps.fragments.LocationPermissionReasonFragment
import app.talvelor.bike.ui.permissionAndGps.fragments.NotifPermissionReasonFragment
import app.talvelor.bike.util.GeoCodeLocation
import app.talvelor.bike.util.LocalStorage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import java.util.Calendar
import java.util.Locale

class PermissionAndGpsActivity : BaseActivityV2(), SplashFragmentToActivityCallBack,
    NotifPermissionReasonFragment.FragCallback {
    /**
     * This is set only in getOverrideView, so it is null until then, and every ?. use of it does
     * nothing before inflation.
     */
    var binding: ActivityPermissionAndGpsBinding? = null
    /**
     * The three fragment fields keep instances once created, so later calls reuse them. They also
     * let showLoading and hideLoading, here and in GpsFragmentOpenCallback, reach the fragment on
     * screen. Each stays null until first needed.
     */
    var enableGpsFragment: EnableGpsFragment? = null
    var locationPermissionFragment: LocationPermissionFragment? = null
    var locationPermissionReasonFragment: LocationPermissionReasonFragment? = null
    /**
     * This is replaced by a new object on every non-null location fix and then written to
     * localStorage.
     */
    @JvmField
    var lastUserLocation: LastUserLocation? = null
    /**
     * Built in setupViews with the default locale.
     */
    @JvmField
    var geocoder: Geocoder? = null
    /**
     * Set from the bundle in handleLocationBundle or from the stored city in checkLocationStatus,
     * with "Bengaluru" as the fallback in both.
     */
    var place: String? = null
    val localStorage by lazy {
        LocalStorage(this)
    }

    /**
     * Built lazily on first use. Every observe call here passes this activity as owner, so
     * removeObservers(this) clears all of them.
     */
    val locationLiveData by lazy {
        LocationLiveData(this, true)
    }

    /**
     * From API 31 the set checked is the Bluetooth scan and connect pair, not location; below that
     * it is fine location alone. Both requestLocationPermissions and the early exit in
     * checkLocationStatus depend on this array.
     */
    val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Registered as a property so it exists before the activity starts, as
     * registerForActivityResult requires; the grant map goes to PermissionResultCallback with type
     * 0.
     */
    val multiplePermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { PermissionResultCallback(this, 0).onActivityResult(it) }


    companion object {
        /**
         * Used as 0 in three places: as the transition animation, as the background colour passed
         * to overrideActivityTransition and as the index of the first grant result.
         */
        const val defaultFlag = 0
    }

    /**
     * The notification check at the end decides whether checkLocationStatus runs now or only after
     * the permission dialog returns.
     */
    override fun setupViews() {
        // From API 23 the layout draws under a transparent status bar with dark icons; older
        // versions get a translucent status bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.apply {
                //noinspection deprecation
                decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    )
                statusBarColor = Color.TRANSPARENT
            }
        } else {
            window.apply {
                setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
                statusBarColor = Color.WHITE
            }
        }

        // From API 34 the close transition is replaced with no animation; on API 33 the
        // ParcelExtras helper is called; older versions turn off the pending transition by passing
        // 0 for both animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    OVERRIDE_TRANSITION_CLOSE,
                    0,
                    0,
                    defaultFlag,
                )
            } else {
                ParcelExtras.removePermissionTransition(this)
            }
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(defaultFlag, defaultFlag)
        }
        geocoder = Geocoder(this, Locale.getDefault())
        Calendar.getInstance().timeInMillis

        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU).let {
            // requestKey is true when nothing needs asking. That holds below API 33, where
            // notifications need no runtime grant, and from API 33 only if POST_NOTIFICATIONS is
            // already granted.
            val requestKey = if (it) {
                PermissionsHelper.isPermissionGranted(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
            } else {
                true
            }
            if (!requestKey) {
                // The location checks are deferred until the notification permission result
                // arrives; PermissionResultCallback (type 1) continues to checkLocationStatus, or
                // explains the permission first after a refusal.
                permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS, null)
            } else {
                checkLocationStatus()
            }

        }
        supportFragmentManager.addOnBackStackChangedListener(
            // Case 4 puts the white background back on the content frame.
            BackStackChangeHandler(this, 4)
        )
        binding?.contentFrame?.background = ContextCompat.getDrawable(this, R.drawable.bg_white)
    }

    /**
     * Logs the turn-on-GPS event, puts every fragment into loading and waits for one location fix.
     * The steps match GpsFragmentOpenCallback.onGpsEnabled, so the two must change together.
     */
    fun enableGps() {
        logPlainEvent("PERM-GPS_TURN-ON-GPS_CTA-BTN")
        locationPermissionFragment?.showLoading()
        locationPermissionReasonFragment?.showLoading()
        enableGpsFragment?.showLoading()
        // Dropping earlier observers first leaves a single observer, so a fix is not stored or
        // geocoded twice.
        if (locationLiveData.hasActiveObservers()) {
            Timber.d("Observer active")
            locationLiveData.removeObservers(this@PermissionAndGpsActivity)
        }
        locationLiveData.apply {
            checkLocationEnabled()
            observe(this@PermissionAndGpsActivity){
                // Null values are skipped, and the observer stays attached until a real fix
                // arrives.
                if (it != null) {
                    Timber.d("Location Data fetched : %f, %f", it.latitude, it.longitude)
                    lastUserLocation = LastUserLocation()
                    lastUserLocation?.latitude = it.latitude
                    lastUserLocation?.longitude = it.longitude
                    // The fix is saved before geocoding, so it is stored even when reverseGeocode
                    // throws.
                    localStorage.saveLastUserLocation(
                        lastUserLocation
                    )
                    try {
                        GeoCodeLocation.reverseGeocode(
                            lat = it.latitude,
                            lng = it.longitude,
                            handler = GeoCodeHandler()
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        GeoCodeLocation.reverseGeocode(
                            lat = it.latitude,
                            lng = it.longitude,
                            handler = GeoCodeHandler()
                        )
                    }
                    // Removing the observer after the first fix means later updates trigger no
                    // more saves or geocoding.
                    locationLiveData.removeObservers(this@PermissionAndGpsActivity)
                    Timber.d("Redirecting Now")

                }
            }

        }
    }


    /**
     * A single notification permission request, launched from setupViews; its result goes to
     * PermissionResultCallback with type 1.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { PermissionResultCallback(this, 1).onActivityResult(it) }

    /**
     * Only logs the result code of the settings screen.
     */
    @JvmField val gpsSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Timber.d("GPS Settings Activity result: $ %s", result.resultCode)
    }


    /**
     * When every entry of requiredPermissions is granted, this goes on to observeLocation.
     * Otherwise it asks for the whole array, and the answer arrives through
     * multiplePermissionsLauncher.
     */
    fun requestLocationPermissions() {
        val areAllPermissionsGranted =
            requiredPermissions.all { permission ->
                ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            }

        if (areAllPermissionsGranted) {
            observeLocation()
        } else {
            // Request all the permissions at once if any are missing.
            multiplePermissionsLauncher.launch(requiredPermissions, null)
        }
    }


    /**
     * Returns early while the activity is finishing, so it does not navigate from a closing
     * screen. With city "Pune", "Pune" is written to USER_CITY and place keeps the bundle's value.
     * With an empty city and no stored city, "Bengaluru" is written and place is set to it. With
     * an empty city and a stored city, the stored value stays and place becomes empty.
     */
    fun handleLocationBundle(bundle: Bundle) {
        if (isFinishing) return

        val city = bundle?.getString("city")
        place = bundle?.getString("place")
        Timber.d("City=>$city")
        Timber.d("SubLocality=>$place")

        Timber.d("Redirecting Now")
        if (city.isNullOrEmpty()) {
            //setUserCity in local
            val userCity =
                LocalStorage.getInstance(this@PermissionAndGpsActivity)?.userCity?.orEmpty()
            if (userCity.isNullOrEmpty()) {
                CommonUtils.putStringPref(
                    LocalStorage.getInstance(this@PermissionAndGpsActivity)?.devicePrefs,
                    "USER_CITY",
                    "Bengaluru"
                )

                place = "Bengaluru"
            } else {
                place = ""
            }
        } else
            CommonUtils.putStringPref(
                LocalStorage.getInstance(this@PermissionAndGpsActivity)?.devicePrefs,
                "USER_CITY",
                bundle?.getString("city")
            )

        // Loading is hidden after navigation starts; any fragment that is still null is skipped.
        navigateToNext()
        enableGpsFragment?.hideLoading()
        locationPermissionFragment?.hideLoading()
        locationPermissionReasonFragment?.hideLoading()
    }

    /**
     * If every entry of requiredPermissions is granted, this continues straight away with the
     * stored city. Otherwise permissionStatus is 1 when fine location is granted and 3 when the
     * system says a rationale should be shown. It is 2 in every other case, which covers both the
     * first request and a refusal with don't-ask-again.
     */
    fun checkLocationStatus() {
        val arePermissionsAlreadyGranted = requiredPermissions.all { permission ->
            ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
        // On API 31 and above this shortcut depends on the Bluetooth grants, so location may still
        // be refused or switched off when it is taken.
        if (arePermissionsAlreadyGranted) {
            //*** permission granted
            place = LocalStorage.getInstance(this)?.userCity

            // A null or empty stored city falls back to "Bengaluru"; a stored city is kept as
            // it is.
            if (place == null || place == "")
                place = "Bengaluru"
            navigateToNext()
            return
        }

        val permissionStatus =
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                1
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                3
            } else {
                2
            }
        // Fine location is granted, so the stored full-denial flag is cleared. With location
        // services on, the permission request path runs; with them off, the GPS screen is shown.
        if (permissionStatus == 1) {
            localStorage?.locationPermissionDeniedFully = false
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            val enabled =
                locationManager?.let { LocationManagerCompat.isLocationEnabled(it) }

            // Check if location is enabled on the device
            if (enabled == true) {
                Timber.d("GPS Enabled True")
                requestLocationPermissions()
            } else {
                Timber.d("GPS Enabled False")
                // *** here gps not enabled so we are going to enable it
                if (enableGpsFragment != null) {
                    addFragmentOnUiThread(
                        enableGpsFragment, EnableGpsFragment::class.java.name, false
                    )
                } else {
                    enableGpsFragment = EnableGpsFragment().apply {
                        arguments = Bundle().apply {
                        }
                    }
                    addFragmentOnUiThread(
                        enableGpsFragment, EnableGpsFragment::class.java.name, false
                    )
                }
            }
        } else if (permissionStatus == 2) {
            // A missing key counts as false. When onRequestPermissionsResult has stored a
            // permanent refusal, the reason screen built with true is shown; otherwise the plain
            // permission screen is shown.
            val isp = if (localStorage!!.regPrefs.contains("LOCATION_PERMISSION_DENIED_FULLY")) {
                localStorage!!.regPrefs.getBoolean("LOCATION_PERMISSION_DENIED_FULLY", false)
            } else false
            if (isp) {
                val fragment = if (locationPermissionReasonFragment != null) {
                    locationPermissionReasonFragment
                } else {
                    locationPermissionReasonFragment =
                        LocationPermissionReasonFragment.newInstance(true)
                    locationPermissionReasonFragment
                }
                addFragmentOnUiThread(fragment, fragment!!::class.java.name, false)
            } else {
                // The instance is stored after it is added, so later calls reuse it.
                val fragment = locationPermissionFragment ?: LocationPermissionFragment()
                    .apply {
                        arguments = Bundle().apply {
                        }
                    }
                addFragmentOnUiThread(fragment, fragment::class.java.name, false)
                locationPermissionFragment = fragment
            }
        } else if (permissionStatus == 3) {
            // In the rationale case the reason screen is built with false when first created; an
            // instance from an earlier call is reused as it is.
            val fragment = if (locationPermissionReasonFragment != null) {
                locationPermissionReasonFragment
            } else {
                locationPermissionReasonFragment =
                    LocationPermissionReasonFragment.newInstance(false)
                locationPermissionReasonFragment
            }
            addFragmentOnUiThread(
                fragment, LocationPermissionReasonFragment::class.java.name, false
            )
        }
    }

    /**
     * Shows loading on the two permission screens and attaches one location observer, which passes
     * each value to PermissionAndGpsActivityObserverLocationLiveDataClosure.
     */
    fun observeLocation() {

        locationPermissionFragment?.showLoading()
        locationPermissionReasonFragment?.showLoading()
        if (locationLiveData.hasActiveObservers()) {
            Timber.d("Observer active")
            locationLiveData.removeObservers(this@PermissionAndGpsActivity)
            // Asking for the last known location again after clearing observers lets the new
            // observer receive a value.
            locationLiveData.requestLastKnownLocation()
        }
        locationLiveData
            .apply {
                checkLocationEnabled()
                observe(this@PermissionAndGpsActivity) { location ->
                    PermissionAndGpsActivityObserverLocationLiveDataClosure(this@PermissionAndGpsActivity).invoke(location)
                }
            }
    }

    /**
     * With location services on, this moves to the permission check; with them off, it only calls
     * locationLiveData.checkLocationEnabled.
     */
    fun onLocationAccepted() {
        logPlainEvent("PERM-LOC_ACCEPT_CTA-BTN")

        // Check if location is enabled on the device
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val enabled =
            locationManager?.let { LocationManagerCompat.isLocationEnabled(it) }
        // A null LocationManager leaves enabled null, which takes the off branch.
        if (enabled == true) {
            Timber.d("GPS Enabled True")
            requestLocationPermissions()
        } else {
            Timber.d("GPS Enabled False")
            locationLiveData.checkLocationEnabled()
        }
    }

    /**
     * When the intent carries a data URI, it is handled as a deep link with the utm_parameters
     * bundle. The extras are then emptied, so later reads of this intent find none, and the
     * activity is not finished on this path. Without a URI, onboarding starts with its animation
     * flag, the transition is turned off and this activity finishes.
     */
    fun navigateToNext() {
        if (intent.data != null) {
            handleDeepLink(
                intent.data,
                intent.getBundleExtra("utm_parameters")
            )
            intent.replaceExtras(Bundle())
        } else {
            val onBoardingIntent = Intent(this, OnBoardingActivity::class.java)
            onBoardingIntent.putExtra("play_launch_animation", true)
            startActivity(onBoardingIntent)
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
            finish()
        }

    }

    /**
     * Adds the fragment to rootContainer under the tag and runs executePendingTransactions, so it
     * is attached before the caller's next step. If a fragment with that tag is already present,
     * nothing is added and the back stack is popped instead. Calls made while finishing do
     * nothing. Any exception, including a null fragment on the add path, is sent to Crashlytics
     * rather than thrown.
     */
    override fun addFragmentOnUiThread(
        fragment: Fragment?, tag: String, addToBackStack: Boolean
    ) {

        try {
            if (!isFinishing) {
                val transaction = supportFragmentManager.beginTransaction()
                val fragmentTemp = supportFragmentManager.findFragmentByTag(tag)
                if (fragmentTemp == null) {
                    transaction.add(R.id.rootContainer, fragment!!, tag)
                    transaction.commit()
                    supportFragmentManager.executePendingTransactions()
                } else {
                    supportFragmentManager.popBackStack(null, 1)
                }
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * For request code 36, action is taken only when fine location is now granted: the full-denial
     * flag is cleared and onLocationAccepted runs, while a refusal does nothing. For request code
     * 2001, see the branches below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("RequestCode : %s", requestCode)
        if (requestCode == 36) {
            val permissionStatus =
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    1
                } else {
                    2
                }
            if (permissionStatus == 1) {
                localStorage.locationPermissionDeniedFully = false
                onLocationAccepted()
            }
        } else if (requestCode == 2001) {
            // OK goes on to the permission check. Cancel drops the observers, shows the GPS screen
            // and stops the loading on all three fragments.
            if (resultCode == RESULT_OK) {
                requestLocationPermissions()
            } else if (resultCode == RESULT_CANCELED) {
                Timber.d("Not granted call back")
                // Observers are dropped so no fix handling runs after the cancel.
                if (locationLiveData.hasActiveObservers()) {
                    Timber.d("Observer active")
                    locationLiveData.removeObservers(this)
                }
                if (enableGpsFragment != null) {
                    addFragmentOnUiThread(
                        enableGpsFragment, EnableGpsFragment::class.java.name, false
                    )
                } else {
                    enableGpsFragment = EnableGpsFragment().apply {
                        arguments = Bundle().apply {
                        }
                    }
                    addFragmentOnUiThread(
                        enableGpsFragment, EnableGpsFragment::class.java.name, false
                    )
                }
                enableGpsFragment?.hideLoading()
                locationPermissionFragment?.hideLoading()
                locationPermissionReasonFragment?.hideLoading()

            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 34 is handled.
        if (requestCode == 34) {
            // defaultFlag is 0, so this reads the first result. An empty array, as when the
            // request is interrupted, counts as refused.
            val grandResult = if (grantResults.isEmpty()) null else grantResults[defaultFlag]
            if (grandResult == null || grandResult != PackageManager.PERMISSION_GRANTED) {
                // When a rationale is allowed, the reason screen is shown, built with false, or
                // the stored instance is reused.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this@PermissionAndGpsActivity, Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    Timber.d("Show user ui why permission needed Result true")
                    val fragment =
                        locationPermissionReasonFragment ?: LocationPermissionReasonFragment
                            .newInstance(false).apply {
                                locationPermissionReasonFragment = this
                            }

                    addFragmentOnUiThread(
                        fragment, LocationPermissionReasonFragment::class.java.name, false
                    )


                } else {
                    Timber.d("Show user ui why permission needed Result false")
                    // Without a rationale this is treated as a permanent refusal. The first time,
                    // the flag is stored, the deny event is logged and a new reason screen built
                    // with true replaces the field. Its tag ends in "Setting", so it is added even
                    // while the earlier reason fragment's tag is present. Later refusals, with the
                    // flag already set, show nothing new.
                    val isFullyDenied =
                        if (localStorage!!.regPrefs.contains("LOCATION_PERMISSION_DENIED_FULLY")
                        ) {
                            localStorage!!.regPrefs.getBoolean(
                                "LOCATION_PERMISSION_DENIED_FULLY", false
                            )
                        } else false
                    if (!isFullyDenied) {
                        localStorage.locationPermissionDeniedFully = true
                        logPlainEvent("PERM-LOC_DENY_CTA-BTN")


                        val locationPermissionReasonFragment2 =
                            LocationPermissionReasonFragment.newInstance(true).apply {
                                locationPermissionReasonFragment = this
                            }
                        val fragment = locationPermissionReasonFragment2
                        addFragmentOnUiThread(
                            fragment,
                            LocationPermissionReasonFragment::class.java.name + "Setting",
                            false
                        )

                    }
                }
            } else {
                Timber.d("Permission Granted")
                // When granted, the stored refusal is cleared and the flow continues as if
                // location had been accepted.
                localStorage?.locationPermissionDeniedFully = false
                onLocationAccepted()
            }
        }
    }


    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getOverrideView(): View? {
        // This is the only place binding is set; the method returns its rootFrame.
        binding = ActivityPermissionAndGpsBinding.inflate(layoutInflater)
        return binding?.rootFrame
    }

}

package app.talvelor.bike.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * Location updates are requested every 1s and accepted as often as every 500ms.
 */
var updateIntervalMs: Long = 1000
var fastestIntervalMs: Long = 500

/**
 * The device's location as live data: updates run while it has active observers. With
 * enableGps, checkLocationEnabled() asks an activity's user to turn location on (the answer
 * comes to the activity's onActivityResult with request code 2001).
 */
class LocationLiveData(val context: Context, private val enableGps: Boolean) : LiveData<Location?>() {

    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    private var intervalMs = updateIntervalMs
    private var minIntervalMs = fastestIntervalMs
    private var updatesRunning = false

    /** The fused provider's last fix, kept by requestLastKnownLocation (null when it had none). */
    @JvmField
    var lastKnownLocation: Location? = null

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let { value = it }
        }
    }

    private fun buildRequest(): LocationRequest =
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, intervalMs)
            .setMinUpdateIntervalMillis(minIntervalMs)
            .build()

    private fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Changes how often updates are asked for; running updates restart with the new intervals. */
    fun updateRequestIntervals(intervalMs: Long, minIntervalMs: Long) {
        this.intervalMs = intervalMs
        this.minIntervalMs = minIntervalMs
        if (updatesRunning) {
            stopLocationUpdates()
            startLocationUpdates()
        }
    }

    /**
     * Checks that location is on: then updates start; else, with enableGps and an activity, the
     * user is asked to turn it on.
     */
    fun checkLocationEnabled() {
        val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(buildRequest()).build()
        LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest)
            .addOnSuccessListener { startLocationUpdates() }
            .addOnFailureListener { exception ->
                if (enableGps && exception is ResolvableApiException && context is Activity) {
                    try {
                        exception.startResolutionForResult(context, 2001)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
    }

    /** Publishes the last known fix; with none, a network or GPS fix (LastLocationRunnable). */
    fun requestLastKnownLocation() {
        if (!hasPermission()) {
            return
        }
        try {
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                lastKnownLocation = location
                LastLocationRunnable(this).run()
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /** Publishes a location to the observers. */
    fun publishLocation(location: Location) {
        value = location
    }

    /** With no fused fix: the location manager's last network fix, else its last GPS fix. */
    fun fetchNetworkOrGpsLocation() {
        if (!hasPermission()) {
            return
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                ?: locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (location != null) {
                publishLocation(location)
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    private fun startLocationUpdates() {
        if (!hasPermission() || updatesRunning) {
            return
        }
        try {
            fusedLocationClient.requestLocationUpdates(buildRequest(), locationCallback, Looper.getMainLooper())
            updatesRunning = true
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
        updatesRunning = false
    }

    override fun onActive() {
        super.onActive()
        requestLastKnownLocation()
        startLocationUpdates()
    }

    override fun onInactive() {
        super.onInactive()
        stopLocationUpdates()
    }
}

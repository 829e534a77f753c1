/*
 * Runs as a sticky foreground service that keeps the device's latest location and, every 10
 * seconds, posts it to the server while a journey id is set. onCreate gets the fused location
 * client. onStartCommand seeds lastLocation from the cached fix, subscribes to updates on the main
 * looper, starts a fixed-rate Timer and shows the ongoing notification. The Timer task reads
 * lastLocation, written by the location callbacks, and skips a tick while an earlier upload has
 * not returned. onDestroy cancels the timer and the location subscription.
 */
package app.talvelor.bike.ui.testRide.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.LocationUpdateResponse
import app.talvelor.bike.models.requestObjects.UserLocationRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.util.LocalStorage
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class GyroAcceleroService : Service() {

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var lastLocation: Location? = null
    /**
     * Fused updates come about every 20 s, or as often as every 10 s when fixes are available
     * sooner, so the 10 s timer below may post the same fix twice.
     */
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        interval =  20000L
        fastestInterval = 10000L
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    }
    /**
     * Resolved on the first timer tick that has a location, which is after onCreate, so
     * applicationContext is already available.
     */
    private val localStorageLazy: Lazy<LocalStorage> = lazy {
        LocalStorage.getInstance(applicationContext)
    }

    /**
     * Written by the timer thread and by the Retrofit callbacks; true from sending an upload until
     * its response or failure arrives.
     */
    private var pushInProgress = false

    private var timer: Timer? = null
    /**
     * Held so that a repeated onStartCommand can unregister the earlier callback instead of
     * stacking subscriptions.
     */
    private var activeLocationCallback: LocationCallback? = null

    /**
     * The service is only started, never bound; returning null refuses binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    @SuppressLint("MissingPermission", "UnspecifiedImmutableFlag")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {


        // Lets the first timer tick post before a fresh update arrives; a null cached fix leaves
        // lastLocation unchanged.
        fusedLocationClient.lastLocation.addOnSuccessListener {
                it?.let {
                    // GOT Location!

                    lastLocation = it
                }
            }

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the first location of the batch is kept, and any later entries in the same
                // result are dropped.
                lastLocation = locationResult.locations[0]
            }
        }

        activeLocationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        activeLocationCallback = locationCallback
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )

        // Each onStartCommand call replaces the previous Timer and location callback; both are
        // cancelled in onDestroy.
        timer?.cancel()
        timer = Timer()
        // The first run is immediate (delay 0), then it repeats every 10000 ms on the Timer's own
        // background thread, not on the main looper.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {

                // With no location yet, the tick does nothing at all, and the test ride is not
                // marked active either.
                lastLocation?.let { currentLocation ->
                    if (!pushInProgress) {
                        // only if journey in progress
                        YuluConsumerApplication.getInstance().journeyId?.let {
                            // Set only when a push is sent; the callbacks below clear it.
                            pushInProgress = true
                            // enqueue is asynchronous, so the tick returns at once and the flag
                            // stays true until one of the callbacks below runs.
                            RestClient.getInstance().api.updateMobileLocationComplex(
                                UserLocationRequest().apply {
                                    latitude = currentLocation.latitude
                                    longitude = currentLocation.longitude
                                    accuracy = currentLocation.accuracy
                                    journey_id = YuluConsumerApplication.getInstance().journeyId
                                    os = "Android"
                                    source = "mobile"
                                }
                            ).enqueue(object :Callback<LocationUpdateResponse>{
                                override fun onResponse(
                                    call: Call<LocationUpdateResponse>,
                                    response: Response<LocationUpdateResponse>
                                ) {
                                    pushInProgress = false
                                    Timber.d("Location update to server success")
                                }

                                override fun onFailure(
                                    call: Call<LocationUpdateResponse>,
                                    t: Throwable
                                ) {
                                    pushInProgress = false
                                    Timber.d("Location update to server failed")
                                }

                            })
                        }
                    }

                    // Runs on every tick that has a location, whether or not a journey id exists
                    // and whether or not an upload was skipped.
                    localStorageLazy.value.markTestRideActive()
                }
            }
        }, 0, 10000)


        val notification: Notification
        val notificationIntent = Intent(applicationContext, GyroAcceleroService::class.java)

        val pendingFlags = PendingIntent.FLAG_MUTABLE
        val pendingIntent = PendingIntent.getActivity(applicationContext, 0, notificationIntent, pendingFlags)


        // "0" is the notification channel id; on API 26 and later that channel must exist for the
        // notification to appear.
        notification = NotificationCompat.Builder(applicationContext, "0").apply {
            setContentTitle("Test ride is active")
            setContentText("We are monitoring your ride. Please don't dismiss the notification")
            setSmallIcon(app.talvelor.bike.R.drawable.ic_yulu_logo_v5)
            setContentIntent(pendingIntent)
            setOngoing(true)
        }.build()

        // Notification id 10 is reused on each start, so a repeated onStartCommand updates the
        // same notification.
        startForeground(10, notification)
        // START_STICKY has the system recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent, which this method does not read.
        return START_STICKY
    }

    /**
     * An upload already in flight is not cancelled, and its callback still clears pushInProgress.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        activeLocationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        activeLocationCallback = null
        super.onDestroy()
    }

    companion object
}

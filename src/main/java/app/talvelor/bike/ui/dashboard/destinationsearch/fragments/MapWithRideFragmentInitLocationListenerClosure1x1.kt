/*
 * Handles each location fix for the ride map. It records the fix on the fragment and hands it to
 * the distance tracker, the map draw helper and the destination utility, then branches on whether
 * a ride is active. During a ride it sets the my-location layer from pause state or a remote
 * config flag, animates the helper's location marker toward the fix once, and sends the location
 * for tracking at most once per remote config interval. The view model's lastLocationTime, kept
 * across calls, is the clock for that limit. Outside a ride it enables the my-location layer only
 * when both location permissions are granted.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.location.Location
import android.os.Handler
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.BaseActivity
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.MapDrawHelperAnimateMarkerClosure
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.MapDrawHelperRotateMarkerClosure
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.JourneyWithDestinationSearchViewModel
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

/**
 * The context is used only for the permission checks when no ride is active.
 */
internal class MapWithRideFragmentInitLocationListenerClosure1x1(
    private val fragment: MapWithRideFragment,
    private val context: Context
) : Function1<Location?, Unit> {
    override fun invoke(location: Location?) {
        val activity = fragment.activity
        if (activity is BaseActivity) {
            // The location is asserted non-null here, and the mock-location check runs before any
            // fragment state is updated.
            activity.handleMockLocation(location!!)
        }

        val lastLocation: Location
        fragment.lastLocation = location!!.also { lastLocation = it }
        fragment.currentLatLng = LatLng(lastLocation.latitude, lastLocation.longitude)
        fragment.currentAccuracy = lastLocation.accuracy

        val viewModel: JourneyWithDestinationSearchViewModel? = fragment.viewModel
        val latitude = lastLocation.latitude.toString()
        val longitude = lastLocation.longitude.toString()
        val currentAccuracy = fragment.currentAccuracy.toString()
        Timber.d(
            "myLocation 10: lat/lng: ($latitude, $longitude) Accuracy $currentAccuracy"
        )
        // The ?. call skips the tracker when none is set.
        fragment.distanceTracker?.onLocationUpdate(lastLocation)
        if (fragment.currentLatLng != null) {
            if (fragment.mapDrawHelper != null) {
                fragment.mapDrawHelper!!.currentLatLng =
                    fragment.currentLatLng!!
            }
            if (fragment.destinationUtility != null) {
                fragment.destinationUtility!!.currentLocation =
                    fragment.currentLatLng
            }
            // Only a true value counts as a ride; false and null both take the permission branch
            // at the end.
            if (fragment.rideActiveLiveData.value == true) {
                // A paused rider always gets the my-location layer; otherwise the remote config
                // boolean decides.
                if (fragment.hasOpenAndKeepResponse != null && fragment.hasOpenAndKeepResponse!!.isUserInPauseState) {
                    fragment.googleMap?.isMyLocationEnabled = true
                } else {
                    fragment.googleMap?.isMyLocationEnabled =
                        YuluConsumerApplication.getInstance()!!.remoteConfig.getBoolean(
                            "IS_MY_LOCATION_ENABLED_ON_RIDE"
                        )
                }
                if (fragment.mapDrawHelper != null) {
                    var isUserInPause = false
                    if (fragment.hasOpenAndKeepResponse != null) {
                        isUserInPause = fragment.hasOpenAndKeepResponse!!.isUserInPauseState
                    }
                    // The marker moves only on the helper's first-camera-move path and never while
                    // the ride is paused.
                    if (fragment.mapDrawHelper!!.isFirstCameraMove && !isUserInPause) {
                        fragment.mapDrawHelper!!.lastLocation =
                            lastLocation
                        // The first fix seeds previousLocation, so it is never null once this
                        // block has run.
                        if (fragment.mapDrawHelper!!.previousLocation == null) {
                            fragment.mapDrawHelper!!.previousLocation =
                                lastLocation
                        }
                        // The flag is set before the animation starts, so later fixes skip this
                        // block for as long as it stays true.
                        if (!fragment.mapDrawHelper!!.isMarkerRemoved) {
                            fragment.mapDrawHelper!!.isMarkerRemoved = true
                            val origin = fragment.mapDrawHelper!!.locationMarker
                            val finalPosition = fragment.mapDrawHelper!!.lastLocation
                            if (finalPosition != null) {
                                if (origin != null) {
                                    fragment.mapDrawHelper!!.zoomToCurrentLocation(
                                        LatLng(finalPosition.latitude, finalPosition.longitude)
                                    )
                                    val toPosition =
                                        LatLng(finalPosition.latitude, finalPosition.longitude)
                                    val handler = Handler()
                                    val start = SystemClock.uptimeMillis()
                                    // The marker's position is turned into a screen point and
                                    // back, giving the animation its start coordinate as the
                                    // current projection sees it.
                                    val proj: Projection =
                                        fragment.mapDrawHelper!!.googleMap!!.projection
                                    val startPoint: Point = proj.toScreenLocation(origin.position)
                                    val startLatLng = proj.fromScreenLocation(startPoint)
                                    val interpolator = LinearInterpolator()
                                    val animateMarkerRunnable = MapDrawHelperAnimateMarkerClosure(
                                        start,
                                        interpolator,
                                        toPosition,
                                        startLatLng,
                                        origin,
                                        handler,
                                        fragment.mapDrawHelper!!
                                    )
                                    // A no-argument Handler is bound to the current thread's
                                    // looper, so the posted runnable runs on that thread.
                                    handler.post(animateMarkerRunnable)
                                    val bearing = finalPosition.bearing
                                    // rotate the marker towards the new bearing
                                    if (!fragment.mapDrawHelper!!.isMapAnimated) {
                                        val handler1 = Handler()
                                        val start1 = SystemClock.uptimeMillis()
                                        val startRotation = origin.rotation
                                        val interpolator1 = LinearInterpolator()
                                        val rotateMarkerRunnable = MapDrawHelperRotateMarkerClosure(
                                            fragment.mapDrawHelper!!,
                                            start1,
                                            interpolator1,
                                            bearing,
                                            startRotation,
                                            origin,
                                            handler1
                                        )
                                        handler1.post(rotateMarkerRunnable)
                                    }
                                }
                            }
                            // This runs even when no animation started, so previousLocation always
                            // ends up as this fix.
                            fragment.mapDrawHelper!!.previousLocation =
                                fragment.mapDrawHelper!!.lastLocation
                        }
                    }
                }
                val journeyWithDestinationSearchViewModel =
                    fragment.viewModel
                val JourneyId = YuluConsumerApplication.getInstance()!!.journeyId
                if (JourneyId != null) {
                    // A journey id of "0" or an empty id counts as no journey, and nothing is
                    // sent.
                    if (JourneyId == "0" || JourneyId == "") {
                        Timber.e("Update: journey is empty")
                    } else {
                        // A lastLocationTime of zero means no location has been sent yet, so the
                        // first fix is sent at once.
                        if (journeyWithDestinationSearchViewModel.lastLocationTime == 0L) {
                            journeyWithDestinationSearchViewModel.lastLocationTime =
                                System.currentTimeMillis()
                            Timber.e("Update: FirstCall")
                            journeyWithDestinationSearchViewModel.sendTrackRideLocation(
                                lastLocation,
                                JourneyId
                            )
                        } else {
                            // The interval is compared with a currentTimeMillis difference, so it
                            // is read as milliseconds. Example: with 30000 configured and the last
                            // send at 1,000,000, a fix at 1,020,000 (20,000 elapsed) is not sent,
                            // while a fix at 1,031,000 (31,000 elapsed) is sent and becomes the
                            // new start.
                            if (System.currentTimeMillis() - journeyWithDestinationSearchViewModel.lastLocationTime >= YuluConsumerApplication.getInstance()!!.remoteConfig.getLong(
                                    "TRACK_USER_LOCATION_FREQUENCY"
                                )
                            ) {
                                journeyWithDestinationSearchViewModel.lastLocationTime =
                                    System.currentTimeMillis()
                                Timber.e("Update: after 30sec")
                                journeyWithDestinationSearchViewModel.sendTrackRideLocation(
                                    lastLocation,
                                    JourneyId
                                )
                            } else {
                                Timber.e("Update: api call no action")
                            }
                        }
                    }
                } else {
                    Timber.e("Update: journey is empty")
                }
            } else {
                // The Maps SDK needs location permission for the my-location layer, so it is
                // turned on only when both fine and coarse are granted; otherwise it stays as it
                // was.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.googleMap?.isMyLocationEnabled = true
                }
            }
        }
    }
}

/*
 * Reports movement to an optional listener by two paths that share the anchor fix, the latest fix,
 * the tracking flag and lastUpdateTime. One is a distance trigger fed by onLocationUpdate, and the
 * other is a periodic report from the loop that startTimer launches. A distance report resets
 * lastUpdateTime, so the next timed report comes a full interval later. Both paths fire only
 * between startTimer and stopTimer.
 */
package app.talvelor.bike.ui.locationService

import android.location.Location
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.ooznudges.OozNudgePollingConfig
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LocationDistanceTracker(
    private val distanceListener: ((location: Location?, distanceDiff: Float?) -> Unit)? = null
) {
    private val distanceThresholdMeters: Int
    private val timeIntervalMillis: Long

    private var tracking = false
    private var lastUpdateTime = 0L
    private var timerJob: Job? = null
    private var currentLocation: Location? = null
    private var lastLocation: Location? = null
    private val scope = CoroutineScope(Dispatchers.IO + CoroutineName("LocDistTracker"))

    init {
        val value =
            YuluConsumerApplication.getInstance().remoteConfig
                .getString("OOZ_NUDGE_POLLING_CONFIG")
        val config = OozNudgePollingConfig.fromJson(value)

        distanceThresholdMeters = config.distanceMeters
        // Config holds seconds, so a value of 30 becomes 30000 ms.
        timeIntervalMillis = config.timeSeconds * 1000L

        Timber.e("Distance: " + distanceThresholdMeters + " Time: " + timeIntervalMillis)
    }

    fun onLocationUpdate(location: Location) {
        currentLocation = location
        // The first fix only sets the anchor, even while not tracking, because there is nothing
        // yet to measure from.
        if (lastLocation == null) {
            lastLocation = location
            return
        }

        val diff = lastLocation!!.distanceTo(location)

        // Distance is measured from the anchor, not the previous fix, and the anchor moves only
        // when this fires. With a 50 m threshold, fixes 40 m and then 60 m from the anchor give
        // one callback, with 60.
        if (tracking && diff > distanceThresholdMeters) {
            lastUpdateTime = System.currentTimeMillis()
            lastLocation = location
            distanceListener?.invoke(location, diff)
        }
    }

    fun startTimer() {
        // A second call while tracking is ignored, so only one loop runs at a time.
        if (tracking) return

        tracking = true

        timerJob = scope.launch {
            while (tracking) {
                val now = System.currentTimeMillis()
                // lastUpdateTime starts at 0, so the first pass reports at once.
                if (now >= lastUpdateTime + timeIntervalMillis) {
                    withContext(Dispatchers.Main) {
                        // The timed path reports the distance but leaves the anchor where it is,
                        // and diff is null until a fix has arrived.
                        val diff = if (lastLocation != null && currentLocation != null) {
                            lastLocation!!.distanceTo(currentLocation!!)
                        } else {
                            null
                        }
                        lastUpdateTime = System.currentTimeMillis()
                        distanceListener?.invoke(currentLocation, diff)
                    }
                    delay(timeIntervalMillis)
                } else {
                    // Sleep for the rest of the interval instead of spinning
                    delay(lastUpdateTime + timeIntervalMillis - now)
                }
            }
        }
    }

    fun stopTimer() {
        // Clearing the flag also stops distance reports, and startTimer may start tracking again
        // later.
        tracking = false
        timerJob?.cancel()
        timerJob = null
    }
}

/*
 * Observes the bike-state request and acts on it. Each emitted payload overwrites isVehicleLocked,
 * an error shows a toast, and completion decides the next step. Completion acts only while the
 * fragment is attached and its activity isn't finishing. A locked bike then schedules
 * MapWithRideTask with code 12 after 300 ms. An unlocked bike dismisses progress. If the ride is
 * paused, it also handles the unlock-while-paused case, refreshes the location marker and clears
 * the stored pause location.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.os.Handler

import app.talvelor.bike.util.LocalStorage

import com.google.gson.JsonObject

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer of the bike state request in checkBikeState()
 */
class MapWithRideFragmentCheckBikeStateClosure(
    private val fragment: MapWithRideFragment
) : Observer<JsonObject> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(item: JsonObject) {
        // Expects a data object that holds a boolean is_locked field.
        val isLocked: Boolean = item.get("data").asJsonObject.get("is_locked").asBoolean
        fragment.isVehicleLocked = isLocked
    }

    override fun onError(e: Throwable) {
        fragment.showToastIfAttached(e.message)
    }

    override fun onComplete() {
        if (fragment.isAdded) {
            val activity = fragment.getActivity()
            if (activity != null && !activity.isFinishing) {
                if (fragment.isVehicleLocked) {
                    val handler = Handler()
                    handler.postDelayed(
                        MapWithRideTask(12, fragment),
                        300
                    )
                } else {
                    fragment.dismissProgress()
                    val hasOpenAndKeep = fragment.hasOpenAndKeepResponse
                    // The null check ensures that only a paused ride with a known open-journey
                    // response takes this path.
                    if (hasOpenAndKeep != null && hasOpenAndKeep.isUserInPauseState) {
                        fragment.onBikeUnlockedWhilePaused()
                        if (fragment.mapDrawHelper != null) {
                            fragment.mapDrawHelper!!.updateMyLocation(
                                fragment.hasOpenAndKeepResponse?.isUserInPauseState == true
                            )
                        }
                        LocalStorage.getInstance(fragment.context).saveLastPauseLocation(null)
                    }
                }
            }
        }
    }
}

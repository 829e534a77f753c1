/*
 * Reacts to the end of an animation by launching a main-thread coroutine, but only while a bottom
 * sheet is shown. The coroutine runs a lock or ignition toggle through a throttler. The throttler
 * is built from the lazy delegate on first use, so every later animation end shares that one
 * instance. Its callback gets true when the action may run; false shows a please-wait toast
 * instead.
 */
package app.talvelor.bike.ui.wynn

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.ltr.builders.FunctionThrottler
import com.moengage.core.internal.utils.CoreUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class WynnBaseActivitySetClickListenersClosure4(val activity: WynnBaseActivity, val throttlerDelegate: Lazy<FunctionThrottler>) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        Log.wtf("ANIMATION_DATA", "animation finished loop 2")
        if (activity.isBottomSheetShown) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                Log.wtf("ANIMATION_DATA", "before throttler")
                val currentActivity = activity
                // Reading value creates the throttler only on the first call; later calls reuse
                // it.
                val throttler = throttlerDelegate.value
                throttler.execute { executionStatus ->
                    if (executionStatus) {
                        Log.wtf("ANIMATION_DATA", "execution started")
                        Timber.d("WynnBaseActivity 3 CTA Enable : ${currentActivity.homePageDetails?.ctaEnable}")
                        // ON_JOURNEY sets command lock with locked true and ignition false, while
                        // NO_JOURNEY sets ignition_on with locked false and ignition true. Any
                        // other state, including a null helper, leaves the command and flags
                        // unchanged.
                        when(currentActivity.bleHelper?.journeyState){
                            AppConstants.WynnJourneyState.ON_JOURNEY -> {
                                currentActivity.bleHelper?.command = "lock"
                                currentActivity.bleHelper?.isLocked = true
                                currentActivity.bleHelper?.isIgnitionOn = false
                            }
                            AppConstants.WynnJourneyState.NO_JOURNEY -> {
                                currentActivity.bleHelper?.command = "ignition_on"
                                currentActivity.bleHelper?.isLocked = false
                                currentActivity.bleHelper?.isIgnitionOn = true
                            }
                            else -> {

                            }
                        }
                        // The forced refresh runs on every permitted execution, even when no
                        // journey state matched above.
                        currentActivity.bleHelper?.refreshStatus(true)
                    } else {
                        CoreUtils.showToast(currentActivity, "Please wait, execution is in progress")
                    }
                }
            }
        }
    }
}

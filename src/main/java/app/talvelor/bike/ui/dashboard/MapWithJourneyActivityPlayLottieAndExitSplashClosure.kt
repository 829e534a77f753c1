/*
 * This ends the splash phase. It starts network observing and fragment loading on the IO
 * dispatcher, fills the bottom navigation compose view, paints the window white, and shows the
 * splash Lottie view whose end calls lottieFinished.
 */
package app.talvelor.bike.ui.dashboard

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.customView.tooltip.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MapWithJourneyActivityPlayLottieAndExitSplashClosure(
    private val activity: MapWithJourneyActivity,
    private val lottieFinished: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // The coroutine is tied to the activity's lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        activity.lifecycleScope.launch(
            Dispatchers.IO,
            block = MapWithJourneyActivityObserveNetworkChangesAndLoadCurrentFragmentClosure(activity)
        )

        val bottomNavigationView = activity.binding.bottomNavigationComposeView
        bottomNavigationView.setContent {
            MapWithJourneyActivityCreateBottomNavigationClosure1x1(bottomNavigationView, activity).invoke()
        }

        CommonUtils.setWindowBackgroundColor(Color.WHITE, activity.window)
        activity.binding.splashLottieComposeView.apply {
            visibility = View.VISIBLE
            setContent(
                activity.SplashLottieContent(lottieFinished)
            )
        }
    }
}

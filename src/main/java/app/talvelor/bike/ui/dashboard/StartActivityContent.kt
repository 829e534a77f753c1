package app.talvelor.bike.ui.dashboard

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sets up and initializes the content of the MapWithJourneyActivity.
 *
 * If the launch animation was requested, it is played; otherwise the activity
 * is set up, network changes are observed, the bottom navigation content is
 * created and the window insets are applied.
 */
fun MapWithJourneyActivity.startActivityContent() {
    // The extra must be present and true; a missing extra and an explicit false both take the
    // normal setup path.
    if (intent.hasExtra("play_launch_animation")
        && intent.getBooleanExtra("play_launch_animation", false)
    ) {
        // The splash lottie's own finish/done actions run the setup, so the lambda is empty.
        fadeOutLogo(MapWithJourneyActivityPlayLottieAndExitSplashClosure(this) {})
    } else {
        fadeOutLogo {
            MapWithJourneyActivity.setupActivity(this)
            // Network observing runs on the IO dispatcher inside lifecycleScope, so it is
            // cancelled when the activity is destroyed.
            lifecycleScope.launch(
                Dispatchers.IO,
                block = MapWithJourneyActivityObserveNetworkChangesAndLoadCurrentFragmentClosure(this@startActivityContent)
            )
            MapWithJourneyActivity.showContentViews(this)
            val bottomNavigationView = binding.bottomNavigationComposeView
            bottomNavigationView.setContent {
                MapWithJourneyActivityCreateBottomNavigationClosure1x1(bottomNavigationView, this).invoke()
            }
            // Insets are applied last, after the content views are shown and the compose content
            // is set.
            MapWithJourneyActivity.setupWindowInsets(this)
        }
    }
}

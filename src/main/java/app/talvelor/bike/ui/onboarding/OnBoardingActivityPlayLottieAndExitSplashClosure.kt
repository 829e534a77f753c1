/*
 * Runs the launch splash: it sets the window background, puts the Lottie composable into the
 * splash container, and on the animation's end callback hands control to the activity's
 * authentication check, restores the navigation bar and, unless an auth check is still pending,
 * reveals the map container and asks its map fragment for the map asynchronously. The activity's
 * splashExited and authCheckPending flags decide which of these steps run.
 */
package app.talvelor.bike.ui.onboarding

import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.talvelor.bike.R
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.ui.dashboard.screens.SplashScreenLottie
import com.google.android.gms.maps.SupportMapFragment

/**
 * Shows the Compose splash Lottie. When it finishes, continues the launch flow,
 * brings back the navigation bar and shows the map.
 */
internal class OnBoardingActivityPlayLottieAndExitSplashClosure(
    private val activity: OnBoardingActivity,
) : () -> Unit {
    override fun invoke() {
        CommonUtils.setWindowBackgroundColor(
            -1,
            activity.window
        )
        activity.binding.flSplash.setContent {

            SplashScreenLottie(
                modifier = Modifier.fillMaxSize(),
                onAnimationStarts = OnBoardingActivityPlayLottieAndExitSplashClosure1x1x1x1,
                onAnimationProgress = OnBoardingActivityPlayLottieAndExitSplashClosure1x1x1x2(activity),
            ) {
                // Skips the authentication check when the splash was already exited, so the check
                // does not start a second time.
                if (!activity.splashExited) {
                    activity.checkForUserAuthentication()
                }
                // insetsController exists only from API 30; on older versions the navigation bar
                // is left as it is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowInsetsController = activity.window.insetsController

                    // Modify the system UI visibility
                    windowInsetsController?.apply {
                        show(WindowInsets.Type.navigationBars())
                        setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                    }
                }

                // While authentication is still pending, the map stays hidden and is not loaded.
                if (!activity.authCheckPending) {
                    activity.binding.fragMapContainer.visibility = View.VISIBLE
                    val mapFragment =
                        activity.supportFragmentManager
                            .findFragmentById(R.id.map) as SupportMapFragment
                    val mapAsyncCallback = OnBoardingMapReadyCallback(activity, 0)
                    mapFragment.getMapAsync(mapAsyncCallback)
                }
            }
        }
    }
}

/*
 * Applies one progress value to the fragment's progress bar and animation view and ties the
 * connect button to that value.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.os.Build
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the progress bar; a progress of -1 shows the indeterminate state
 * and plays the animation.
 */
internal class BatterySwapProcessFragmentProgressBarClosure(
    private val progress: Int,
    private val fragment: BatterySwapProcessFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // -1 works as a marker, not a percentage: it switches the bar to indeterminate, plays the
        // animation and disables the connect button.
        if (progress == -1) {
            fragment.binding.progressBar.isIndeterminate = true
            fragment.binding.progressBar.animate()
            fragment.enableConnectButton(false)
            fragment.binding.animationView.playAnimation()
        } else {
            // Only 0 re-enables the connect button; positive values leave its current state
            // unchanged.
            if (progress == 0)
                fragment.enableConnectButton(true)
            fragment.binding.progressBar.isIndeterminate = false
            fragment.binding.animationView.cancelAnimation()
            // Rewinds the animation to its first frame, so the next playAnimation starts from the
            // beginning.
            fragment.binding.animationView.progress = 0f
            // The animated setProgress(int, boolean) overload exists only from API 24 (N); older
            // devices fall back to plain assignment without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fragment.binding.progressBar.setProgress(progress, true)
            } else {
                fragment.binding.progressBar.progress = progress
            }
        }
    }
}

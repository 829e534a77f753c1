package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composable

internal class CustomLottieAnimationPreviewLottieLoaderAnimationClosure(
    private val changed: Int
) {
    // Shows the loader with its default arguments
    @Composable
    operator fun invoke() {
        // Since isLoading defaults to false, this call renders nothing visible.
        LottieLoaderAnimation()
    }
}

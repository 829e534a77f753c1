package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composable

// changed is the recomposition flag of the calling scope
class CustomLinearProgressBarCustomLinearProgressBarPreviewClosure(
    changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Preview shows the first segment half filled and the other two empty.
        ThreeStateProgressBar(true, i1 = 0.5f, i2 = 0f, i3 = 0f)
    }

}

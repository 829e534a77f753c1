package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs the preview with the arguments it was first composed with
internal class NoInternetScreenServerDownOrNoInternetScreenPreviewClosure2(
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) {
    @Composable
    operator fun invoke() {
        // Bit 0 of default marks the modifier argument as omitted, so the preview falls back to
        // the empty Modifier rather than the stored value.
        ServerDownOrNoInternetScreenPreview(if ((default and 1) != 0) Modifier else modifier)
    }
}

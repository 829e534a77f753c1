package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs the loader preview with the captured modifier and flags
internal class YuluLoaderScreenYuluLoaderScreenPreviewClosure(
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) {
    @Composable
    operator fun invoke() {
        // When bit 0 of default is set, the modifier argument was omitted, so the default Modifier
        // is used.
        YuluLoaderScreenPreview(if (default and 1 != 0) Modifier else modifier)
    }
}

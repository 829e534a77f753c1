package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composable

// Preview body: shows the icon with all defaults
class CustomIconPreviewClosure(val changed: Int) {
    @Composable
    operator fun invoke() {
        // Called with no arguments, so it renders the default drawable at 24dp with no click
        // action.
        CustomIcon()
    }
}

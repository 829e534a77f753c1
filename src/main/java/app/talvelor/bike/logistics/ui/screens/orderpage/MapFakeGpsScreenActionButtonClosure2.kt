package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

// Re-runs the vector icon ActionButton; changed holds the caller's recomposition flags
internal fun MapFakeGpsScreenActionButtonClosure2(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
    changed: Int
): @Composable () -> Unit = {
    ActionButton(icon, text, onClick)
}

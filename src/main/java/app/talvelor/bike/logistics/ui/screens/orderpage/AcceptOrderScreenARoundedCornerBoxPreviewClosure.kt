/*
 * Wraps RoundedCornerBox in a composable function object; invoking it composes that empty box.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composable

internal class AcceptOrderScreenARoundedCornerBoxPreviewClosure(
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RoundedCornerBox()
    }
}

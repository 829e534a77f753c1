/*
 * Click handler that first hides the software keyboard when a controller is present (a null
 * controller skips this) and then calls onReferButtonClicked.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class CreateReferralScreenCreateReferralScreenClosure3x1x1x1(
    private val keyboardController: SoftwareKeyboardController?,
    private val onReferButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        onReferButtonClicked()
    }
}

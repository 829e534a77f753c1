/*
 * Clears the OTP field and any error message together, so the field resets without a stale error
 * showing.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState

internal class OtpVerificationScreenOtpVerificationScreenClosure9x1x1x1x1x4(
    private val viewModel: OrderPageViewModel,
    private val otpText: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        otpText.value = ""
        viewModel.errorMessage.value = null
    }
}

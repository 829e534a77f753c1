/*
 * Handles each change of the OTP field: typing clears any error message, stores the new text and
 * disables the button while the field is empty.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState

internal class OtpVerificationScreenOtpVerificationScreenClosure9x1x1x1x1x2(
    private val viewModel: OrderPageViewModel,
    private val otpText: MutableState<String>,
    private val disableButtonState: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(value: String) {
        if (value.isNotEmpty()) viewModel.errorMessage.value = null
        otpText.value = value
        disableButtonState.value = value.isEmpty()
    }
}

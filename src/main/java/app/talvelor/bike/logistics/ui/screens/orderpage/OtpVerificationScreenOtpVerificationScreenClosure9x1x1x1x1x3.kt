/*
 * Handles the keyboard's done action on the OTP field: stores the text, calls Utility.vibrate,
 * then either sets an error for an empty OTP or hides the keyboard.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import app.talvelor.bike.logistics.Utility

internal class OtpVerificationScreenOtpVerificationScreenClosure9x1x1x1x1x3(
    private val context: ComponentActivity,
    private val viewModel: OrderPageViewModel,
    private val keyboard: SoftwareKeyboardController?,
    private val otpText: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        otpText.value = value
        Utility.vibrate(context)
        // Reads otpText back after the write, so the check sees the value just stored.
        if (otpText.value.isEmpty()) {
            viewModel.errorMessage.value = "Please enter otp"
        } else {
            keyboard?.hide()
        }
    }
}

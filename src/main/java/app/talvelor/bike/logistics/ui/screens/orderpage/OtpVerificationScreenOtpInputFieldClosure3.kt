/*
 * Stores every argument of one OtpInputField call, plus its change and default masks. When invoked
 * with a Composer, it runs that call again. The focus requester, callbacks, modifier and keyboard
 * CompositionLocal are passed through unchanged.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

// Restarts OtpInputField with the same arguments on recomposition
internal class OtpVerificationScreenOtpInputFieldClosure3(
    private val otpText: String,
    private val onOtpTextChange: (String) -> Unit,
    private val onOtpComplete: (String) -> Unit,
    private val onOtpClear: () -> Unit,
    private val otpLength: Int,
    private val focusRequester: FocusRequester,
    private val modifier: Modifier,
    private val keyboardController: ProvidableCompositionLocal<SoftwareKeyboardController>,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, int: Int) {
        // The Int given to invoke is ignored. The low bit is ORed into the stored changed mask and
        // the result goes through updateChangedFlags before the call. The default mask is passed
        // unchanged, after the composer.
        OtpInputField(
            otpText,
            onOtpTextChange,
            onOtpComplete,
            onOtpClear,
            otpLength,
            focusRequester,
            modifier,
            keyboardController,
            composer,
            updateChangedFlags(changed or 0x1),
            default
        )
    }
}

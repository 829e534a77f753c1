package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Runs once from the effect that owns it and requests focus for the focus requester.
 */
class OtpVerificationScreenOtpVerificationScreenClosure9x1x1x1x1x1x1(
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}

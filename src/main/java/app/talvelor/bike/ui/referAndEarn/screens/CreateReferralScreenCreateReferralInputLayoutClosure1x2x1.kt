/*
 * Focus listener that calls onNameFocused only when the field gains focus; a change to unfocused
 * calls nothing.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.ui.focus.FocusState

internal class CreateReferralScreenCreateReferralInputLayoutClosure1x2x1(private val onNameFocused: () -> Unit) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) onNameFocused()
    }
}

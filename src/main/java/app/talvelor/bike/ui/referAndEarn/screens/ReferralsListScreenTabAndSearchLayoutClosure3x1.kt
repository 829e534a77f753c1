/*
 * Forwards focus events to onSearchFieldFocused only when focusState.isFocused is true; losing
 * focus triggers nothing.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.ui.focus.FocusState

internal class ReferralsListScreenTabAndSearchLayoutClosure3x1(
    private val onSearchFieldFocused: () -> Unit
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            onSearchFieldFocused()
        }
    }

}

/*
 * Resets the search by sending an empty string to onQueryChanged first, then clearing focus with
 * force = true.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.ui.focus.FocusManager

internal class TabAndSearchLayoutClearAction(
    private val onQueryChanged: (String) -> Unit,
    private val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        onQueryChanged("")
        focusManager.clearFocus(force = true)
    }

}

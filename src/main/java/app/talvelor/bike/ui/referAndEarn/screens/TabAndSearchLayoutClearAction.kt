package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusOwnerImpl

/**
 * Clears the query, then moves focus away so the field loses focus.
 */
internal class TabAndSearchLayoutClearAction(
    private val onQueryChanged: (String) -> Unit,
    private val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        // The query is emptied before focus moves, so the clear icon disappears on the next
        // composition.
        onQueryChanged("")
        val focusOwner = focusManager as FocusOwnerImpl
        focusOwner.a(true, FocusDirection.j, true)
    }

}

/*
 * Renders ContactPermissionScreen with empty callbacks as a restartable composition step. invoke
 * wraps the call in a restart group and, when the group can be invalidated, registers a fresh
 * instance carrying the updated flags so Compose can re-run it.
 */
package app.talvelor.bike.ui.referAndEarn

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ContactPermRationaleDialogFragmentContactPermPreviewClosure4(
    private val fragment: ContactPermRationaleDialogFragment,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updatedChanged = updateChangedFlags(changed or 1)
        composer.startRestartGroup(-886890282)
        // Preview renders the screen with no-op callbacks
        fragment.ContactPermissionScreen({}, {}, {}, composer, 4534)
        composer.endRestartGroup()?.updateScope(
            ContactPermRationaleDialogFragmentContactPermPreviewClosure4(fragment, updatedChanged)
        )
    }
}

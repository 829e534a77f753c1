/*
 * Previews the activity's popup screen with the default popup model and registers a fresh copy of
 * itself to run again when Compose recomposes the scope.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class LtrEndAtYzActivityLtrEndAtYzPopupScreenPreviewClosure(
    private val activity: LtrEndAtYzActivity,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Setting the lowest bit marks this call as forced, so the rerun registered below
        // recomposes.
        val changedFlags = updateChangedFlags(changed or 1)
        composer.startRestartGroup(1572851691)
        activity.renderPopupScreen(LtrEndAtYzActivity.defaultPopupModel, null, composer, 566)
        // Re-runs this preview with the same activity when the scope recomposes
        composer.endRestartGroup()?.updateScope(
            LtrEndAtYzActivityLtrEndAtYzPopupScreenPreviewClosure(activity, changedFlags)
        )
    }
}

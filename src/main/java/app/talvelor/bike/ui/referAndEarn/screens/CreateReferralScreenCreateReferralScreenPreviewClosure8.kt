/*
 * Renders CreateReferralScreen for a preview inside a restart group, passing a UiState built from
 * 0, seven closure objects in fixed order and two nulls. When no changed bits remain and the
 * composer is skipping, the body is skipped instead. After the group ends, a fresh instance
 * holding the updated flags is handed to the scope so the runtime can rerun this block later.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel
import kotlin.jvm.internal.Lambda

// Restart block of the preview: renders the screen with an empty state and no-op callbacks.
internal class CreateReferralScreenCreateReferralScreenPreviewClosure8(val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The low bit is forced on before normalising, and the result both decides skipping and is
        // captured for the next restart.
        val updatedChanged = updateChangedFlags(changed or 1)
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-356293451)
        // A nonzero flag value always forces the call, even if skipping is allowed.
        if (updatedChanged == 0 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            CreateReferralScreen(
                CreateReferralViewModel.UiState(0),
                CreateReferralScreenCreateReferralScreenPreviewClosure1,
                CreateReferralScreenCreateReferralScreenPreviewClosure2,
                CreateReferralScreenCreateReferralScreenPreviewClosure3,
                CreateReferralScreenCreateReferralScreenPreviewClosure4,
                CreateReferralScreenCreateReferralScreenPreviewClosure5,
                CreateReferralScreenCreateReferralScreenPreviewClosure6,
                CreateReferralScreenCreateReferralScreenPreviewClosure7,
                null,
                null,
                impl,
                14380464,
                768
            )
        }
        // A null scope means nothing to re-register, so the update is skipped.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(CreateReferralScreenCreateReferralScreenPreviewClosure8(updatedChanged))
        }
    }
}

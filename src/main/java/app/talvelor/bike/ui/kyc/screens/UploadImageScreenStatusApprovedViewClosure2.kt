/*
 * Keeps the changed flags of a StatusApprovedView call and, when invoked with a Composer, calls
 * StatusApprovedView again with those flags and the lowest bit set.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes StatusApprovedView.
internal class UploadImageScreenStatusApprovedViewClosure2(
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    public operator override fun invoke(composer: Composer, flags: Int) {
        StatusApprovedView(composer, updateChangedFlags(changed or 1));
    }
}

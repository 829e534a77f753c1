/*
 * Keeps the changed flags of a StatusRejectedView call and, when invoked with a Composer, calls
 * StatusRejectedView again with those flags and the lowest bit set.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes StatusRejectedView.
internal class UploadImageScreenStatusRejectedViewClosure(
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    public operator override fun invoke(composer: Composer, flags: Int) {
        StatusRejectedView(composer, updateChangedFlags(changed or 1));
    }
}

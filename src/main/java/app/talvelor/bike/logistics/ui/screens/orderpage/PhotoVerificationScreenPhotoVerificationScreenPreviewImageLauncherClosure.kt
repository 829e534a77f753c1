/*
 * Ignores any result from the launcher it is given to, since its handler does nothing.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.result.ActivityResult

internal object PhotoVerificationScreenPhotoVerificationScreenPreviewImageLauncherClosure : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
    }
}

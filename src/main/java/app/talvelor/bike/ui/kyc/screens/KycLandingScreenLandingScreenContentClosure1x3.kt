/*
 * Submits using the captured context, which must be a KycActivity or the cast throws
 * ClassCastException.
 */
package app.talvelor.bike.ui.kyc.screens

import android.content.Context
import app.talvelor.bike.ui.kyc.KycActivity

internal class KycLandingScreenLandingScreenContentClosure1x3(
    private val onSubmitClicked: (KycActivity) -> Unit,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        onSubmitClicked(context as KycActivity)
    }
}

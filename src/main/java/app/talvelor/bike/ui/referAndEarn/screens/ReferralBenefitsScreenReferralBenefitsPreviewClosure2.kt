/*
 * Singleton zero-argument callback. Calling it does nothing, and it keeps no state.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import kotlin.jvm.internal.Lambda

internal object ReferralBenefitsScreenReferralBenefitsPreviewClosure2 : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {}
}

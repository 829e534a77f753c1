/*
 * Supplies the progress value captured at construction, unchanged, on each call.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenCustomProgressBarClosure1x2x1x1(
    private val progress: Float
) : Lambda<Float>(0), Function0<Float> {

    override fun invoke(): Float {
        return progress
    }
}

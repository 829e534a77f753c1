/*
 * Stateless singleton draw callback. On each call it forwards the given DrawScope to
 * ProgressIndicatorDefaults.drawStopIndicator, together with the fixed values
 * ProgressIndicatorDefaults.f, Color.i and StrokeCap.b.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

internal object ReferralBenefitsScreenCustomProgressBarClosure1x2x2 : Lambda<Unit>(1), Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        ProgressIndicatorDefaults.drawStopIndicator(
            scope,
            ProgressIndicatorDefaults.f,
            Color.i,
            StrokeCap.b
        )
    }
}

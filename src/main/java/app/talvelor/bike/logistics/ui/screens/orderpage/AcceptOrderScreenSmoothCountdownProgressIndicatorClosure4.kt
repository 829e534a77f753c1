/*
 * Draw callback that draws the Material 3 progress indicator's stop indicator with a hairline
 * size, the app's stop-indicator color and a butt stroke cap. It captures no values, so one shared
 * object serves every call.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import app.talvelor.bike.ui.theme.AppColors

internal object AcceptOrderScreenSmoothCountdownProgressIndicatorClosure4 : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        ProgressIndicatorDefaults.drawStopIndicator(
            drawScope,
            Dp.Hairline,
            AppColors.stopIndicatorColor,
            StrokeCap.Butt
        )

    }

}

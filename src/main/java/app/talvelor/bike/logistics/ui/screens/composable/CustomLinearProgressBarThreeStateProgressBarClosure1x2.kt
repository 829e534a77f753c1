/*
 * A draw callback that draws the progress indicator's stop marker with a size of zero, in the
 * track colour and with a butt stroke cap. Because it captures nothing, it is a single shared
 * object.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import app.talvelor.bike.ui.theme.AppColors

internal object CustomLinearProgressBarThreeStateProgressBarClosure1x2 : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        ProgressIndicatorDefaults.drawStopIndicator(drawScope, 0.dp, AppColors.progressTrackColor, StrokeCap.Butt)
    }
}

package app.talvelor.bike.ui.referAndEarn.screens

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenCustomProgressBarClosure1x1x1(
    private val boxWidth: MutableState<Dp?>
) : Lambda<Unit>(1), Function1<LayoutCoordinates, Unit> {

    /**
     * Called after each layout pass, so without the null check the width would be overwritten on
     * every remeasure.
     */
    override fun invoke(coords: LayoutCoordinates) {
        // Only the first measured width is stored
        if (boxWidth.value == null) {
            // The raw pixel width is divided by the display density before being wrapped as Dp.
            boxWidth.value = Dp(coords.size.width / Resources.getSystem().displayMetrics.density)
        }
    }
}

package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity

/**
 * Applies full-screen flags when hosted in the logistics home activity
 */
internal class AcceptOrderScreenAcceptOrderScreenClosure2(
    private val activity: ComponentActivity
) : () -> Unit {

    override fun invoke() {
        // Any other host activity is left unchanged.
        if (activity is LogisticsHomeActivity) {
            activity.applyFullScreenFlags()
        }
    }
}

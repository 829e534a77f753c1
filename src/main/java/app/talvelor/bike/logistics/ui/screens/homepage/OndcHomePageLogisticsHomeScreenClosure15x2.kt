/*
 * Fills the floating action button slot with a CustomFloatingActionButton whose click does
 * nothing, but only when enableVehicleFabOperation is true; otherwise the slot stays empty.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.compose.runtime.Composable
import app.talvelor.bike.logistics.ui.screens.composable.CustomFloatingActionButton

class OndcHomePageLogisticsHomeScreenClosure15x2(
    private val enableVehicleFabOperation: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (enableVehicleFabOperation) {
            CustomFloatingActionButton(onClick = {})
        }
    }
}

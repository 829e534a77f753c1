/*
 * Wraps a LocationDetails call, fed with fixed sample text and a drawable, in a composable lambda
 * that a preview can invoke.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.Composable
import app.talvelor.bike.R

// Sample location shown in the preview
internal class OrderDetailsScreenDefaultPreview1Closure : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The address has explicit newlines, so the preview shows it across several lines.
        LocationDetails(
            name = "Jane Doe",
            address = "A-101, Sample Residency, First Street,\nExample Layout, Sample Town,\nSample City, 000000",
            image = R.drawable.ds_close_small
        )
    }
}

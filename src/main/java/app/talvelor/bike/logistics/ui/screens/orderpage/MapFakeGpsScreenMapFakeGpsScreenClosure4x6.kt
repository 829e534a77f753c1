/*
 * Shows the current address string with an "Address: " prefix and 16 dp of padding.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class MapFakeGpsScreenMapFakeGpsScreenClosure4x6(
    private val address: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Reading address.value here makes this text recompose whenever the reverse-geocoding step
        // writes a new value.
        Text(
            text = "Address: ${address.value}",
            modifier = Modifier.padding(16.dp)
        )
    }
}

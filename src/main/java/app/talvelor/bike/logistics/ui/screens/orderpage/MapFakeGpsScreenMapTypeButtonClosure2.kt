/*
 * Draws a map type button's label in the theme's labelLarge style.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class MapFakeGpsScreenMapTypeButtonClosure2(
    private val text: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    @Suppress("UnusedParameter")
    override operator fun invoke(rowScope: RowScope) {
        Text(
            text = text,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/*
 * Returns a composable lambda that shows favourite LatLng points as a lazy, scrolling column with
 * one full-width row per point. Tapping a row passes its point to onLocationSelected, and tapping
 * the trailing close button passes it to onLocationRemoved. The list holds no state, so a removal
 * only shows once the caller supplies an updated list. An empty list renders an empty column.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.LatLng

// List of favourite locations; changed holds the caller's recomposition flags
internal fun MapFakeGpsScreenFavoritesListClosure2(
    favoriteLocations: List<LatLng>,
    onLocationSelected: (LatLng) -> Unit,
    onLocationRemoved: (LatLng) -> Unit,
    changed: Int
): @Composable () -> Unit = {
    LazyColumn {
        // No key is given, so rows are identified by position, and duplicate points get separate
        // rows.
        items(favoriteLocations) { location ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onLocationSelected(location) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Values use Double's default formatting, so 52.5 prints as "Lat: 52.5".
                // weight(1f) gives the text the width left over after the icon button.
                Text(
                    "Lat: ${location.latitude}, Lng: ${location.longitude}",
                    modifier = Modifier.weight(1f)
                )
                // The inner button takes its own clicks, so pressing it calls only
                // onLocationRemoved and not the row's onLocationSelected.
                IconButton(
                    onClick = { onLocationRemoved(location) }
                ) {
                    Icon(Icons.Default.Close, contentDescription = "Remove")
                }
            }
        }
    }
}

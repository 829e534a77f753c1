/*
 * Lays out a search row made of a single-line text field and a search icon button. The row keeps
 * no state of its own: the query comes in as a plain string, each edit goes out through
 * onSearchQueryChange, and a search only starts when the icon button fires onSearch.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.talvelor.bike.R

internal class MapFakeGpsScreenSearchBarClosure(
    private val searchQuery: String,
    private val onSearchQueryChange: (String) -> Unit,
    private val onSearch: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the field take all width left over after the fixed-size icon button,
            // and the end padding keeps the two apart.
            TextField(
                value = searchQuery,
                onValueChange = onSearchQueryChange,
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                placeholder = {
                        Text("Search location")
                    },
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            // No keyboard action is set on the field, so pressing this button is the only way this
            // row calls onSearch.
            IconButton(
                onClick = onSearch,
                modifier = Modifier.padding(4.dp)
            ) {
                    // The contentDescription gives screen readers a label, since the icon has no
                    // visible text.
                    Icon(
                        painter = painterResource(id = R.drawable.baseline_search_24),
                        contentDescription = "Search",
                    )
                }
        }
    }
}

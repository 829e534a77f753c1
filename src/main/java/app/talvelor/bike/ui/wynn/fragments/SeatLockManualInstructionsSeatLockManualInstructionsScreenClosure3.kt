/*
 * A composable function object for a top bar: it holds the back callback, and each invoke draws a
 * white TopAppBar whose only content is a clickable back icon in the navigation slot.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.talvelor.bike.R

// Top app bar with a back button
internal class SeatLockManualInstructionsSeatLockManualInstructionsScreenClosure3(
    private val onBackClick: () -> Unit
) : @Composable () -> Unit {

    /**
     * TopAppBar is marked experimental in Material3, so calling it needs this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // The title slot is left empty, so the bar shows only the navigation icon.
        TopAppBar(
            title = {
            },
            navigationIcon = {
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .clickable(onClick = remember(onBackClick) {
                            // Keyed on onBackClick, the click handler object is built once and
                            // reused across recompositions, and rebuilt only when a different
                            // callback is passed.
                            SeatLockManualInstructionsSeatLockManualInstructionsScreenClosure3x1x1x1(onBackClick)
                        }),
                    contentAlignment = Alignment.Center
                ) {
                    // The 1dp padding sits outside the 32dp size, so the icon takes a 34dp square
                    // inside the Box.
                    Image(
                        painter = painterResource(id = R.drawable.ic_back_wynn_seat_lock_instructions),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(1.dp)
                            .size(32.dp)
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.White
            )
        )
    }
}

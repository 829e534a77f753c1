/*
 * Draws a drawable centered in a square box of innerSize that runs an optional click callback with
 * no ripple; by default it shows the arrow drawable at 24 dp.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.talvelor.bike.R

@Composable
fun CustomIcon(iconClick: (() -> Unit)? =null,  @DrawableRes iconDrawable : Int = R.drawable.ds_arrow_right_small, innerSize: Dp = 24.dp) {
    // Remembered so the same instance survives recomposition; paired with a null indication, the
    // box stays clickable without press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .size(innerSize)
            .clickable(
                interactionSource = interactionSource,
                indication = null, // Remove ripple effect
                onClick = {
                    iconClick?.let {
                        // With a null iconClick the box is still clickable, but a tap does
                        // nothing.
                        it()
                    }
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Color.Unspecified keeps the drawable's own colours; the description stays "Back" for any
        // drawable.
        Icon(
            painter = painterResource(iconDrawable),
            contentDescription = "Back",
            tint = Color.Unspecified
        )
    }
}

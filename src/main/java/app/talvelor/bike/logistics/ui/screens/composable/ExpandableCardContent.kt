/*
 * Draws a collapsible card: a title row with an up or down arrow, the description only while
 * expanded, then spacing and a thin divider. It keeps no state of its own. The caller owns
 * isExpanded and must store the Boolean sent through onExpandChange and pass it back, or a tap
 * leaves the card unchanged on screen.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

@Composable
internal fun ExpandableCardContent(
    onExpandChange: (Boolean) -> Unit,
    isExpanded: Boolean,
    description: String,
    title: String
) {

    Column(
        modifier = Modifier
            .padding(16.dp)

    ) {
        // Header row toggles the card without a ripple
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                   // Sends the opposite of the current value, so a collapsed card (false) asks for
                   // true; nothing is flipped locally.
                   onExpandChange(!isExpanded)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title all width left over after the icon, which pushes the arrow
            // to the right edge.
            Text(
                text = title,
                style = MyTypography.titleMedium,
                fontSize = 18.sp,
                modifier = Modifier.weight(1f)
            )

            // The icon has its own ripple-free clickable and is innermost, so it takes taps on the
            // arrow and each tap sends one toggle.
            Icon(
                imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = "Expand/Collapse",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onExpandChange(!isExpanded)
                }
            )
        }

        // The 8 dp gap and the description appear only while expanded; collapsing removes both
        // from the layout.
        if (isExpanded) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = description,
                style = MyTypography.titleMedium,
                color = AppColors.descriptionColor,
                fontSize = 14.sp
            )
        }

        // The spacer and divider sit outside the condition, so they show whether the card is open
        // or closed.
        Spacer(Modifier.height(24.dp))

        HorizontalDivider(thickness = 0.5.dp, color = AppColors.dividerColor)
    }
}

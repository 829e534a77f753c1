/*
 * Draws a toggle made of a rounded track and a smaller rounded thumb, and slides the thumb
 * sideways with a tween animation between two end positions. The caller owns the state:
 * CustomSwitch only reads checked and reports the flipped value through onCheckedChange, and the
 * preview closes that loop with a remembered Boolean.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * With the preview's sizes the inset is (36 - 32) / 2 = 2dp, so the thumb's offset animates
 * between 2dp when unchecked and 48 - 32 - 2 = 14dp when checked.
 */
@Composable
fun CustomSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    // Base switch dimensions
    width: Dp,
    height: Dp,
    backgroundCornerRadius: Dp,
    // Foreground thumb properties
    foregroundCornerRadius: Dp,
    foregroundWidth: Dp,
    foregroundHeight: Dp,
    // Colors
    checkedTrackColor: Color,
    uncheckedTrackColor: Color,
    thumbColor: Color,
    // Animation
    animationDurationMillis: Int = 400
) {
    // Thumb sits at the right edge when checked, at the left edge otherwise,
    // keeping the same inset as the vertical gap around it
    val offsetX by animateDpAsState(
        targetValue = if (checked) width - foregroundWidth - (height - foregroundHeight) / 2
        else (height - foregroundHeight) / 2,
        animationSpec = tween(durationMillis = animationDurationMillis),
        label = ""
    )

    // The track color switches at once on each toggle, while only the thumb position is animated.
    val trackColor = if (checked) checkedTrackColor else uncheckedTrackColor

    // Clipping comes before clickable so the touch feedback stays inside the rounded track, and a
    // click changes nothing until the caller passes the new checked value back.
    Box(
        modifier = modifier
            .size(width = width, height = height)
            .clip(RoundedCornerShape(backgroundCornerRadius))
            .background(trackColor)
            .clickable { onCheckedChange(!checked) }
    ) {
        // CenterStart centers the thumb vertically, and the lambda form of offset reads offsetX
        // during placement.
        Box(
            modifier = Modifier
                .size(width = foregroundWidth, height = foregroundHeight)
                .offset { IntOffset(offsetX.roundToPx(), 0) }
                .clip(RoundedCornerShape(foregroundCornerRadius))
                .background(thumbColor)
                .align(Alignment.CenterStart)
        )
    }
}

@Composable
private fun CustomSwitchPreview1() {
    var isChecked by remember { mutableStateOf(false) }

    // Writing the reported value back into isChecked is what moves the thumb here.
    CustomSwitch(
        checked = isChecked,
        onCheckedChange = { isChecked = it },
        modifier = Modifier.padding(16.dp),
        width = 48.dp,
        height = 36.dp,
        backgroundCornerRadius = 20.dp,
        foregroundCornerRadius = 16.dp,
        foregroundWidth = 32.dp,
        foregroundHeight = 32.dp,
        checkedTrackColor = Color.Black,
        uncheckedTrackColor = Color.Gray,
        thumbColor = Color.LightGray,
        animationDurationMillis = 500
    )
}

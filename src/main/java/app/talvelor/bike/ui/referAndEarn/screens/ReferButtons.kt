/*
 * Provides two Material3 buttons and a colour parser for the refer-and-earn screens. The two
 * buttons differ only in container colour: both have 8 dp rounded corners, white content and the
 * same grey colours when disabled. All other parameters pass straight through to Button.
 * hexToColor turns a colour string into a Compose Color and falls back to transparent.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.talvelor.design.cards.theme.AppColors

/**
 * Filled blue button of the refer-and-earn screens; disabled it turns light grey with grey text.
 */
@Composable
internal fun blueButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // When enabled is false, Button uses the disabled colours and does not call onClick.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.buttonColorBlue,
            contentColor = Color.White,
            disabledContainerColor = Color(0xFFE0E0E0),
            disabledContentColor = Color(0xFF9E9E9E),
        ),
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * Filled dark button used next to a blue one for the secondary choice (e.g. "Not now").
 */
@Composable
internal fun blackButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Built the same way as blueButton, so a pair of buttons side by side matches in shape and
    // padding.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.buttonColorBlack,
            contentColor = Color.White,
            disabledContainerColor = Color(0xFFE0E0E0),
            disabledContentColor = Color(0xFF9E9E9E),
        ),
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * Parses "#RRGGBB" or "#AARRGGBB"; a malformed value gives transparent instead of throwing.
 */
internal fun hexToColor(hex: String): Color =
    try {
        // parseColor accepts "#RRGGBB", "#AARRGGBB" and a few colour names such as "red".
        Color(android.graphics.Color.parseColor(hex))
    } catch (e: IllegalArgumentException) {
        // An unknown format such as "#12" (neither 7 nor 9 characters) throws
        // IllegalArgumentException and ends here as transparent.
        Color.Transparent
    } catch (e: IndexOutOfBoundsException) {
        Color.Transparent
    }

/*
 * Defines a Compose Material 3 Typography for the design system's screens.
 */
package app.talvelor.bike.designSystem.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Only bodyLarge is set (default font, 16sp on a 24sp line, 0.5sp letter spacing); every other
 * text style keeps the Material 3 defaults.
 */
val typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp
    )
)

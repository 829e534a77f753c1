package app.talvelor.design.cards.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the cards' theme: the 80 tones make the dark scheme, the 40 tones the light one (the
 * same palette as designSystem.ui.theme.ColorKt).
 */
object AppColors {
    val purple80 = Color(0xFFD0BCFF)
    val purpleGrey80 = Color(0xFFCCC2DC)
    val pink80 = Color(0xFFEFB8C8)

    val purple40 = Color(0xFF6650A4)
    val purpleGrey40 = Color(0xFF625B71)
    val pink40 = Color(0xFF7D5260)
}

/*
 * Supplies the font families that MyTypography's text styles name: a style asks for a weight and
 * style, and Compose picks the matching face from the family.
 */
package app.talvelor.bike.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import app.talvelor.bike.R

/**
 * Compose font families; each weight maps to one bundled font resource.
 */
val openSansFamily = FontFamily(
    Font(R.font.open_sans_regular, FontWeight.Normal),
    Font(R.font.open_sans_medium, FontWeight.Medium),
    Font(R.font.open_sans_semi_bold, FontWeight.SemiBold),
    Font(R.font.open_sans_bold, FontWeight.Bold)
)

/**
 * Only Medium and ExtraBold faces exist here: avenirHeavyStyle's W800 gets avenir_heavy, while
 * avenirBookStyle's W400 has no exact face, so Compose's weight matching picks another one.
 */
val avenirFamily = FontFamily(
    Font(R.font.avenir_medium, FontWeight.Medium),
    Font(R.font.avenir_heavy, FontWeight.ExtraBold),
    Font(R.font.avenir_heavy_oblique, FontWeight.ExtraBold, FontStyle.Italic)
)

/**
 * MyTypography asks for W400 (satoshi_regular), W500 (satoshi_medium) and W700 (satoshi_bold) from
 * this family.
 */
val satoshiFamily = FontFamily(
    Font(R.font.satoshi_regular, FontWeight.Normal),
    Font(R.font.satoshi_medium, FontWeight.Medium),
    Font(R.font.satoshi_bold, FontWeight.Bold)
)

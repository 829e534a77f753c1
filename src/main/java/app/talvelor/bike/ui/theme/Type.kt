/*
 * Defines the app's text styles on a Satoshi font family and bundles them into AppTypography, the
 * Typography that Theme.kt passes to MaterialTheme. Each style sets its own family, weight, size
 * and line height rather than deriving from a shared base.
 */
package app.talvelor.bike.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.talvelor.bike.R

/**
 * Only three faces are bundled. The W700 and W500 weights used below select satoshi_bold and
 * satoshi_medium, and none of the styles in AppTypography asks for the regular face.
 */
private val satoshiFontFamily = FontFamily(
        Font(R.font.satoshi_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.satoshi_medium, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.satoshi_bold, FontWeight.Bold, FontStyle.Normal)
)

private val defaultTextStyle = TextStyle(
        fontFamily = satoshiFontFamily,
        fontWeight = FontWeight.W700,
        fontSize = 16.sp,
        lineHeight = 20.sp
)

/**
 * Roles not set here, such as displayLarge or titleLarge, keep the Material 3 defaults and so do
 * not use Satoshi. Line heights are given in sp alongside the font size. For example,
 * displayMedium renders 32.sp text on a 40.sp line, which leaves 8.sp of leading.
 */
val AppTypography = Typography(
        displayMedium = TextStyle(
                fontFamily = satoshiFontFamily,
                fontWeight = FontWeight.W700,
                fontSize = 32.sp,
                lineHeight = 40.sp,
        ),
        headlineLarge = TextStyle(
                fontFamily = satoshiFontFamily,
                fontWeight = FontWeight.W700,
                fontSize = 24.sp,
                lineHeight = 28.sp,
        ),
        headlineMedium = TextStyle(
                fontFamily = satoshiFontFamily,
                fontWeight = FontWeight.W700,
                fontSize = 20.sp,
                lineHeight = 28.sp,
        ),
        bodyLarge = TextStyle(
                fontFamily = satoshiFontFamily,
                fontWeight = FontWeight.W500,
                fontSize = 16.sp,
                lineHeight = 24.sp
        ),
        bodyMedium = TextStyle(
                fontFamily = satoshiFontFamily,
                fontWeight = FontWeight.W500,
                fontSize = 14.sp,
                lineHeight = 20.sp
        ),
        bodySmall = TextStyle(
                fontFamily = satoshiFontFamily,
                fontWeight = FontWeight.W500,
                fontSize = 12.sp,
                lineHeight = 20.sp
        ),
        labelLarge = TextStyle(
                fontFamily = satoshiFontFamily,
                fontWeight = FontWeight.W500,
                fontSize = 16.sp,
                lineHeight = 20.sp
        ),
        labelMedium = TextStyle(
                fontFamily = satoshiFontFamily,
                fontWeight = FontWeight.W500,
                fontSize = 14.sp,
                lineHeight = 16.sp
        ),
        labelSmall = TextStyle(
                fontFamily = satoshiFontFamily,
                fontWeight = FontWeight.W500,
                fontSize = 12.sp,
                lineHeight = 16.sp
        )
)

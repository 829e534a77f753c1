package app.talvelor.design.cards.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the cards' theme: the 80 tones make the dark scheme, the 40 tones the light one (the
 * same palette as designSystem.ui.theme.ColorKt); then the screens' text, border, button and toast
 * colours.
 */
object AppColors {
    val purple80 = Color(0xFFD0BCFF)
    val purpleGrey80 = Color(0xFFCCC2DC)
    val pink80 = Color(0xFFEFB8C8)

    val purple40 = Color(0xFF6650A4)
    val purpleGrey40 = Color(0xFF625B71)
    val pink40 = Color(0xFF7D5260)

    // The app's text, border, button and toast colours, as in app.talvelor.bike.ui.theme.AppColors.
    val textColorDark = Color(0xFF1A1A1A)
    @get:JvmName("getTextColorDarkUpper")
    val TextColorDark = textColorDark
    val textColorBlack = Color(0xFF000000)
    val textColorMedium = Color(0xFF5F6368)
    val textColorLight = Color(0xFF8A8F98)
    val textColorLightest = Color(0xFFB0B4BA)
    val failureTextColor = Color(0xFFC62828)
    val white = Color(0xFFFFFFFF)
    @get:JvmName("getWhiteUpper")
    val White = white
    val borderLightGrey = Color(0xFFDADDE2)
    @get:JvmName("getBorderLightGreyUpper")
    val BorderLightGrey = borderLightGrey
    val color_DDDDDD = Color(0xFFDDDDDD)
    val iconCornerRadius = Color(0xFFDADDE2)
    val appBlue = Color(0xFF1565C0)
    @get:JvmName("getAppBlueUpper")
    val AppBlue = appBlue
    val buttonColorBlue = appBlue
    val tabIndicatorColor = appBlue
    val buttonColorBlack = Color(0xFF0D1B3E)
    @get:JvmName("getButtonColorBlackUpper")
    val ButtonColorBlack = buttonColorBlack
    val buttonColorDisabled = Color(0xFFBDC1C6)
    val buttonTextColor = Color(0xFFFFFFFF)
    val toastSuccess = Color(0xFF2E7D32)
    val toastError = Color(0xFFC62828)
}

package app.talvelor.bike.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Shared text styles of the Compose screens: one style per family and weight (their size is the
 * caller's, through copy(fontSize = ..)), and the sized styles that the screens name by role.
 */
object MyTypography {

    // The name of each family style is one step lighter than its weight: Light is 400, Regular
    // 500, Medium 600, SemiBold 700.
    val openSansLightStyle = TextStyle(fontWeight = FontWeight.W400, fontFamily = openSansFamily)
    val openSansRegularStyle = TextStyle(fontWeight = FontWeight.W500, fontFamily = openSansFamily)
    val openSansMediumStyle = TextStyle(fontWeight = FontWeight.W600, fontFamily = openSansFamily)
    val openSansSemiBoldStyle = TextStyle(fontWeight = FontWeight.W700, fontFamily = openSansFamily)
    val avenirMediumStyle = TextStyle(fontWeight = FontWeight.W500, fontFamily = avenirFamily)
    val avenirHeavyStyle = TextStyle(fontWeight = FontWeight.W800, fontFamily = avenirFamily)

    /** Italic at the heavy weight, so the heavy oblique face is used. */
    val avenirHeavyItalicStyle = TextStyle(
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Italic,
        fontFamily = avenirFamily
    )
    val satoshiLightStyle = TextStyle(fontWeight = FontWeight.W400, fontFamily = satoshiFamily)
    val satoshiRegularStyle = TextStyle(fontWeight = FontWeight.W500, fontFamily = satoshiFamily)
    val satoshiSemiBoldStyle = TextStyle(fontWeight = FontWeight.W700, fontFamily = satoshiFamily)

    /** The material typography of the design system. */
    val typography: Typography = app.talvelor.bike.designSystem.ui.theme.typography

    // ---- other names the screens use for these styles, and the sized styles by role

    @get:JvmName("getSatoshiRegularStyleUpper")
    val SatoshiRegularStyle = satoshiRegularStyle
    @get:JvmName("getSatoshiSemiBoldStyleUpper")
    val SatoshiSemiBoldStyle = satoshiSemiBoldStyle
    val myiTextsSatoshiRegular = satoshiRegularStyle
    val avenirBookStyle = TextStyle(fontWeight = FontWeight.W400, fontFamily = avenirFamily)
    val avenirMediumFontFamily: FontFamily = avenirFamily

    val displaySmall = satoshiSemiBoldStyle.copy(fontSize = 36.sp, lineHeight = 44.sp)
    val heading = satoshiSemiBoldStyle.copy(fontSize = 20.sp, lineHeight = 28.sp)
    val headingStyle = heading
    val titleStyle = satoshiSemiBoldStyle.copy(fontSize = 18.sp, lineHeight = 24.sp)
    val titleTextStyle = titleStyle
    val titleMedium = satoshiRegularStyle.copy(fontSize = 16.sp, lineHeight = 24.sp)
    val body = satoshiLightStyle.copy(fontSize = 14.sp, lineHeight = 20.sp)
    val bodyStyle = body
    /** Material's body2 size: 14sp regular (PrivacyPolicyScreen). */
    val body2 = satoshiRegularStyle.copy(fontSize = 14.sp, lineHeight = 20.sp)
    val bodyMediumMedium = satoshiRegularStyle.copy(fontSize = 14.sp, lineHeight = 1.43.em)
    val labelMedium = satoshiRegularStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)
    val small = satoshiLightStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)
    val helpLabelStyle = satoshiRegularStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)
    val buttonTextStyle = satoshiSemiBoldStyle.copy(fontSize = 16.sp, lineHeight = 20.sp)
    val ctaTextStyle = buttonTextStyle
    val otpTextStyle = satoshiSemiBoldStyle.copy(fontSize = 20.sp, lineHeight = 28.sp)

    /** Medium satoshi style at the given size. */
    fun satoshiMediumStyle(fontSize: TextUnit) = TextStyle(fontWeight = FontWeight.Medium, fontFamily = satoshiFamily, fontSize = fontSize)

    /** Regular satoshi style at the given size. */
    fun textStyle(fontSize: TextUnit) = satoshiLightStyle.copy(fontSize = fontSize)

    /** Bold satoshi style at the given size. */
    fun createStyle(fontSize: TextUnit) = satoshiSemiBoldStyle.copy(fontSize = fontSize)
}

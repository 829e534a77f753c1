/*
 * Keeps one composable lambda that is created once, when the object is first used, and then
 * reused. It draws a phone number as bold 14sp text in the OTP text color and style.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

/**
 * The lambda ignores its AnimatedContentScope and shows only the String it receives. The fontSize
 * and fontWeight passed directly to Text override any size or weight set in otpTextStyle.
 */
internal object ComposableSingletonsOtpVerificationScreenKt {
    // Animated content that shows the phone number
    @JvmField
    val lambda_1_ = composableLambdaInstance(
        key = 1816546826,
        tracked = false,
        block = @Composable { _: AnimatedContentScope, number: String ->
            Text(
                text = number,
                color = AppColors.otpTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                style = MyTypography.otpTextStyle
            )
        }
    )
}

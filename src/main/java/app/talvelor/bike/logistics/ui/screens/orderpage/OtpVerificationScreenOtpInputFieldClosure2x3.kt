/*
 * Draws the OTP field's frame: a transparent, unpadded Box with its children aligned to the top
 * centre. While no digits have been entered, it shows a gray "OTP" placeholder at 32sp. The
 * supplied content is always drawn after the placeholder.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.ui.theme.MyTypography

internal class OtpVerificationScreenOtpInputFieldClosure2x3(private val otpText: String) {
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .padding(horizontal = 0.dp, vertical = 0.dp),
            contentAlignment = Alignment.Companion.TopCenter
        ) {
            // The placeholder appears only for an empty string. After the first character it drops
            // out on the next recomposition with the new otpText.
            if (otpText.isEmpty()) {
                Text(
                    text = "OTP",
                    style = MyTypography.createStyle(32.sp).copy(color = Color.Gray)
                )
            }
            // The content is placed after the placeholder, so in the Box it is stacked above it
            // and gets the same top-centre alignment.
            content()
        }
    }
}

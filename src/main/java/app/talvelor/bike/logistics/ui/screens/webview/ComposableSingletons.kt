/*
 * Keeps composable lambdas as object properties, so each one is created once and the same instance
 * is reused. One draws nothing, and the other draws a terms-and-conditions heading.
 */
package app.talvelor.bike.logistics.ui.screens.webview

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import app.talvelor.bike.ui.theme.MyTypography

internal object ComposableSingletons {

    val emptyContent: @Composable () -> Unit = {
    }

    /**
     * Fixed black 32sp heading text in the semi-bold style from MyTypography.
     */
    val termsAndConditionsTitle: @Composable () -> Unit = {
        Text(
            text = "Terms & Conditions", color = Color.Black, fontSize = 32.sp, style = MyTypography.satoshiSemiBoldStyle
        )
    }
}

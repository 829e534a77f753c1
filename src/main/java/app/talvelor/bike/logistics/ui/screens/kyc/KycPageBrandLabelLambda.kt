/*
 * Shows the text Velora at 16 sp in labelMedium style, with the explicit size taking precedence
 * over the style's own.
 */
package app.talvelor.bike.logistics.ui.screens.kyc

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import app.talvelor.bike.ui.theme.MyTypography

internal object KycPageBrandLabelLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text("Velora", fontSize = 16.sp, style = MyTypography.labelMedium)
    }
}

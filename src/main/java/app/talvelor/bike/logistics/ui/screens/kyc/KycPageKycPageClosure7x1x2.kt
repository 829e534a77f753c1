/*
 * Draws the button label from the shared btnText state in white semibold text with 8dp padding.
 */
package app.talvelor.bike.logistics.ui.screens.kyc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

class KycPageKycPageClosure7x1x2(private val btnText: MutableState<String>): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Reading btnText.value during composition means that assigning a new value to the state
        // recomposes this label.
        Text(
            modifier = Modifier.padding(8.dp),
            text = btnText.value,
            color = AppColors.white,
            style = MyTypography.satoshiSemiBoldStyle
        )
    }
}

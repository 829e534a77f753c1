/*
 * Builds the label for the KYC button. Its colour follows the agreement flag: checkedTextColor
 * while the flag is true, uncheckedTextColor otherwise. Because the state is read inside the
 * lambda, the label recomposes whenever the flag flips.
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

internal fun CompleteProfileScreenCompleteProfileScreenClosure4x1x3(isChecked: MutableState<Boolean>): @Composable RowScope.() -> Unit {
    return {
        Text(
            text = "Complete KYC",
            modifier = Modifier.padding(8.dp),
            color = if (isChecked.component1()) AppColors.checkedTextColor else AppColors.uncheckedTextColor,
            style = MyTypography.satoshiSemiBoldStyle,
        )
    }
}

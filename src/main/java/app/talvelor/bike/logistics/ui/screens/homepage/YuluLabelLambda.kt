/*
 * Draws the fixed text "Yulu" as a 16 sp label in the title colour and satoshiRegularStyle, with 8
 * dp of space before its start edge.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

internal object YuluLabelLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Unlike StringLabelLambda, this text wraps its own width and sets no alignment.
        Text(
            text = "Yulu",
            modifier = Modifier.padding(start = 8.dp),
            color = AppColors.titleColor,
            fontSize = 16.sp,
            style = MyTypography.satoshiRegularStyle
        )
    }
}

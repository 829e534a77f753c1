/*
 * Draws a caller-given string as one label the full width of its parent, start-aligned, in the
 * label colour, 16 sp and satoshiRegularStyle.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

/**
 * As a singleton object, it gives the stringLabel field one shared instance.
 */
internal object StringLabelLambda : @Composable (String) -> Unit {

    @Composable
    override fun invoke(s: String) {
        // fillMaxWidth lets TextAlign.Start take effect across the whole row and not only within a
        // box the size of the text.
        Text(
            text = s,
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.labelColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            style = MyTypography.satoshiRegularStyle
        )
    }
}

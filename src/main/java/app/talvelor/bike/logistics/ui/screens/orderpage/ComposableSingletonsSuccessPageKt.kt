/*
 * Holds two composable lambdas, each built once with its own fixed key and reused wherever it is
 * referenced. The second takes a RowScope, which matches a button's content slot. It shows a
 * "Continue" label in the button text color and style, with 36dp of padding at the sides and 16dp
 * above and below.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

internal object ComposableSingletonsSuccessPageKt {
    @JvmField
    val lambda_1_ = composableLambdaInstance(
        key = 1984893465,
        tracked = false,
        block = @Composable {
            Text("")
        }
    )

    // Label of the "Continue" button
    @JvmField
    val lambda_2_ = composableLambdaInstance(
        key = 1320520396,
        tracked = false,
        block = @Composable { _: RowScope ->
            Text(
                text = "Continue",
                modifier = Modifier.padding(start = 36.dp, top = 16.dp, end = 36.dp, bottom = 16.dp),
                color = AppColors.buttonTextColor,
                fontSize = 16.sp,
                style = MyTypography.buttonTextStyle
            )
        }
    )
}

/*
 * Provides two prebuilt row-scoped composables. Both show "Continue" in the button text colour at
 * 16 sp semi-bold, and each is kept in its own static field for reuse.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.sp

import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

internal object ComposableSingletonsOrderCancelScreenKt {
    @JvmField
    val `lambda-1` =
        composableLambdaInstance(
            -1972676815,
            false,
        ) @Composable { _: RowScope ->
            Text(
                text = "Continue",
                color = AppColors.buttonTextColor,
                fontSize = 16.sp,
                style = MyTypography.satoshiSemiBoldStyle,
            )
        }

    /**
     * Its content matches lambda-1, but it is a separate instance with its own key, so each call
     * site keeps its own group, and editing one label leaves the other unchanged.
     */
    @JvmField
    val `lambda-2` =
        composableLambdaInstance(
            -1604587401,
            false,
        ) @Composable { _: RowScope ->
            Text(
                text = "Continue",
                color = AppColors.buttonTextColor,
                fontSize = 16.sp,
                style = MyTypography.satoshiSemiBoldStyle,
            )
        }
}

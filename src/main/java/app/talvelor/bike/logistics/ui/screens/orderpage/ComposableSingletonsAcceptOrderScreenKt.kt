/*
 * Provides one prebuilt composable for a row-scoped slot, such as a button's content, that centres
 * the white label "Accept order" in a box filling the space it is given. The lambda is created
 * once and held in a static field, so each caller shares that instance instead of building a new
 * one on every composition.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.ui.theme.MyTypography

internal object ComposableSingletonsAcceptOrderScreenKt {
    /**
     * Takes a RowScope receiver that it does not use, which lets it be passed to any slot typed as
     * row-scoped content.
     */
    @JvmField
    val `lambda-1` =
        composableLambdaInstance(
            1766189477,
            false,
        ) @Composable { _: RowScope ->
            Box(
                modifier = Modifier.Companion.fillMaxSize(),
                contentAlignment = Alignment.Companion.Center,
            ) {
                // Remembered counter, not read here
                remember { mutableIntStateOf(0) }
                // The 22 dp vertical and 36 dp horizontal padding belongs to the text itself, and
                // the box centres this padded text.
                Text(
                    modifier =
                        Modifier.Companion.padding(
                            vertical = 22.dp,
                            horizontal = 36.dp,
                        ),
                    text = "Accept order",
                    color = Color.White,
                    fontSize = 16.sp,
                    style = MyTypography.satoshiSemiBoldStyle,
                )
            }
        }
}

/*
 * Supplies one prebuilt composable that shows a given annotated string as a 16 sp regular-weight
 * label, indented 24 dp from the start edge.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.ui.theme.MyTypography

internal object ComposableSingletonsOrderHomeScreenKt {
    /**
     * The parameters match an AnimatedContent content block. The scope is ignored, and the second
     * argument, the current target state, is drawn as the text.
     */
    @JvmField
    val `lambda-1` =
        composableLambdaInstance(
            -52601770,
            false,
        ) @Composable { _: AnimatedContentScope, name: AnnotatedString ->
            Text(
                modifier =
                    Modifier.Companion.padding(
                        start = 24.dp,
                    ),
                text = name,
                fontSize = 16.sp,
                style = MyTypography.satoshiRegularStyle,
            )
        }
}

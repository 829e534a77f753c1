/*
 * Keeps three fixed composable lambdas as shared fields so callers can reuse one instance each
 * instead of building a new lambda every time. Each one is wrapped in ComposableLambdaImpl with
 * its own constant integer key and a false flag.
 */
package app.talvelor.bike

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.talvelor.design.cards.theme.AppColors

object `ComposableSingletons$TestFloatingActivityKt` {
    // Block 1: Close icon with a rounded border
    @JvmField
    val closeIconLambda = ComposableLambdaImpl(
        -1523727607, @Composable {
            // Size is applied before padding, so the 32dp box shrinks to a 24dp area and the
            // border is drawn inside the padding. The border colour comes from
            // AppColors.iconCornerRadius.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .size(32.dp, 32.dp)
                    .padding(4.dp)
                    .border(2.dp, AppColors.iconCornerRadius, RoundedCornerShape(2.dp))
            )
        }, false)

    // Block 2: Button text
    @JvmField
    val bookTokenLambda = ComposableLambdaImpl(
        -891597735, @Composable fun RowScope.() {
            // The RowScope receiver means this can only be passed where a row scope is supplied,
            // such as button content.
            Text(text = "Book a token")
        }, false)

    // Block 3: Floating activity content
    @JvmField
    val floatingContentLambda = ComposableLambdaImpl(
        1821706212, @Composable {
            // Hands a null argument straight to TestFloatingContent.
            TestFloatingContent(null)
        }, false)
}

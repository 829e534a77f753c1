/*
 * Keeps one shared composable lambda that draws the "Load more" button label as padded 16 sp text
 * in the theme's button style, so callers can reuse a single instance.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.ui.theme.MyTypography

object `ComposableSingletons$EarningHistoryKt` {

    // Label shown inside the "Load more" button of the earning history list
    private val loadMoreContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Load more",
            modifier = Modifier.padding(start = 36.dp, top = 12.dp, end = 36.dp, bottom = 12.dp),
            fontSize = 16.sp,
            style = MyTypography.buttonTextStyle
        )
    }

    /**
     * The object builds this wrapper once. The integer is the key that identifies the lambda to
     * the Compose runtime, and false turns off its tracking.
     */
    val loadMoreLabel: ComposableLambda = composableLambdaInstance(-2111852195, false, loadMoreContent)
}

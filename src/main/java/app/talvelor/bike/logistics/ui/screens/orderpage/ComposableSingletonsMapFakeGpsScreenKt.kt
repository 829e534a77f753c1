/*
 * Holds prebuilt composables for a screen's permission button label, search field text and search
 * and clear icons. Each one is created once and stored in a static field so that callers share it.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsMapFakeGpsScreenKt {
    /**
     * Takes a RowScope receiver, so it fits a row-scoped slot such as a button's content.
     */
    @JvmField
    val `lambda-1` =
        composableLambdaInstance(
            -1684246122,
            false,
        ) @Composable { _: RowScope ->
            Text(text = "Grant Permission")
        }

    /**
     * Takes no scope, unlike the first lambda, so it fits a slot that expects a plain composable.
     */
    @JvmField
    val lambda_2 =
        composableLambdaInstance(
            -493751109,
            false,
        ) @Composable {
            Text(text = "Search location")
        }

    @JvmField
    val lambda_3 =
        composableLambdaInstance(
            68060573,
            false,
        ) @Composable {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = "Search",
            )
        }

    @JvmField
    val lambda_4 =
        composableLambdaInstance(
            -1241704809,
            false,
        ) @Composable {
            // Screen readers announce the content description, so this icon is read as "Remove"
            // even though it shows a clear symbol.
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = "Remove",
            )
        }
}

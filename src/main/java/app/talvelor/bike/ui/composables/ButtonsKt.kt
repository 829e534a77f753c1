/*
 * Holds four fixed composable label lambdas, each drawing one Text with a RoundedToast-independent
 * caption, for any slot that takes RowScope content, such as a Material3 Button.
 */
package app.talvelor.bike.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

public object ButtonsKt {

    /**
     * Stored as vals, so callers share these same lambda instances instead of building new ones.
     */
    public val blueEnabledLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Blue Enabled")
    }

    public val blueDisabledLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Blue Disabled")
    }

    public val blackEnabledLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Black Enabled")
    }

    public val blackDisabledLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Black Disabled")
    }
}

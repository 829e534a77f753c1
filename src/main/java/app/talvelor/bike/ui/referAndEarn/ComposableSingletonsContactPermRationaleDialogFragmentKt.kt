/*
 * Holds two fixed button labels as row-scoped composable lambdas, kept in an object so every use
 * shares one instance.
 */
package app.talvelor.bike.ui.referAndEarn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import app.talvelor.bike.ui.theme.MyTypography

internal object ComposableSingletonsContactPermRationaleDialogFragmentKt {
    /**
     * Each label copies the same base style and changes only the font size, to 16sp.
     */
    val notNowButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Not Now",
            style = MyTypography.openSansMediumStyle.copy(fontSize = 16.sp)
        )
    }

    val getContactButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Get Contact",
            style = MyTypography.openSansMediumStyle.copy(fontSize = 16.sp)
        )
    }
}

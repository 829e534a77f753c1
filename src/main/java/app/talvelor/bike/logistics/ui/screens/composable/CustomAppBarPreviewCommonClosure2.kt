/*
 * Renders the preview column of app bars inside a given composition. Invoke wraps
 * PreviewCommonContent in a composable lambda and calls that lambda directly with the supplied
 * composer and adjusted change flags.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.dp

internal class CustomAppBarPreviewCommonClosure2(
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        defaults: Int,
    ): kotlin.Unit {
        // The cast on the next line exposes the Composer and Int parameters that a composable
        // lambda takes at runtime. The flags get their lowest bit set there, so 0 becomes 1.
        val content: @Composable () -> Unit = { PreviewCommonContent() }
        (content as Function2<Composer, Int, Unit>).invoke(composer, updateChangedFlags(changed or 1))
    }
}

// Shows one app bar of each type, spaced 16dp apart, with no-op click handlers.
@Composable
private fun PreviewCommonContent() {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Passes only a left click handler.
        customAppBar(
            "Help?",
            AppBarType.IconRoundedSmallNoTitle,
            onLeftIconClick = {},
        )

        // This bar is the only one in the column with help enabled and a text click handler.
        customAppBar(
            "Help?",
            AppBarType.SmallNoTitle,
            onLeftIconClick = {},
            isHelpEnabled = true,
            onTextClick = {},
        )

        // This bar and the next one are given both left and right click handlers.
        customAppBar(
            "Help?",
            AppBarType.DuelIconRoundedSmallNoTitle,
            onLeftIconClick = {},
            onRightIconClick = {},
        )

        customAppBar(
            "Help?",
            AppBarType.CancelIconRoundedSmallNoTitle,
            onLeftIconClick = {},
            onRightIconClick = {},
        )
    }
}

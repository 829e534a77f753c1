/*
 * Draws one tab's title as text. A selected tab uses AppColors.textColorDark with
 * MyTypography.openSansMediumStyle; any other tab uses AppColors.textColorLight with
 * openSansLightStyle. Both choices follow the single selected flag passed in by the tab row, so
 * color and weight always change together.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.unit.TextUnitKt
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.design.cards.theme.AppColors

internal class TabAndSearchLayoutTabLabel(
    private val selected: Boolean,
    private val title: String
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When the masked flags equal 2 and impl.A() returns true, impl.Q() is called and no text
        // is drawn in this pass.
        if ((changed and 0xB) == 2) {
            val impl = composer as ComposerImpl
            if (impl.A()) {
                impl.Q()
                return
            }
        }
        val fontSize = TextUnitKt.c(12)
        val color = if (selected) {
            AppColors.textColorDark
        } else {
            AppColors.textColorLight
        }
        val style = if (selected) {
            MyTypography.openSansMediumStyle
        } else {
            MyTypography.openSansLightStyle
        }
        TextKt.b(
            title, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composer, 3072, 0, 65522
        )
    }

}

/*
 * Holds the left-icon callback and flag values. Invoke composes appBarIconRoundedSmallNoTitle
 * again with the supplied composer, setting the lowest changed bit before updateChangedFlags, so 2
 * becomes 3.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class CustomAppBarAppBarIconRoundedSmallNoTitleClosure2(
    private val onLeftIconClick: (() -> Unit)?,
    private val changed: Int,
    private val defaultsInvalid: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        defaults: Int,
    ): kotlin.Unit {
        appBarIconRoundedSmallNoTitle(
            onLeftIconClick = onLeftIconClick,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            defaults = defaultsInvalid,
        )
    }
}

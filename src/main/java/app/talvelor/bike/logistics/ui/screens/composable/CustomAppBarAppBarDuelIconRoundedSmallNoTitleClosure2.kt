/*
 * Holds both icon callbacks and two flag values so the dual-icon rounded app bar can be composed
 * again. Invoke reruns appBarDuelIconRoundedSmallNoTitle with the supplied composer and the stored
 * arguments.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class CustomAppBarAppBarDuelIconRoundedSmallNoTitleClosure2(
    private val onLeftIconClick: (() -> Unit)?,
    private val onRightIconClick: (() -> Unit)?,
    private val changed: Int,
    private val defaultsInvalid: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        defaults: Int,
    ): kotlin.Unit {
        appBarDuelIconRoundedSmallNoTitle(
            onLeftIconClick = onLeftIconClick,
            onRightIconClick = onRightIconClick,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            defaults = defaultsInvalid,
        )
    }
}

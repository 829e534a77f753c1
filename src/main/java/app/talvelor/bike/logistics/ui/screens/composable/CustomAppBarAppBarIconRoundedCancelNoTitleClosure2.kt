/*
 * Holds the left-icon callback, an optional background Color and flag values. Invoke composes
 * appBarIconRoundedCancelNoTitle again with the given composer and those values. The changed flags
 * get their lowest bit set before updateChangedFlags, so 0 becomes 1, and defaults takes the
 * stored defaultsInvalid.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

internal class CustomAppBarAppBarIconRoundedCancelNoTitleClosure2(
    private val onLeftIconClick: (() -> Unit)?,
    private val backgroundColor: Color?,
    private val changed: Int,
    private val defaultsInvalid: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        defaults: Int,
    ): kotlin.Unit {
        appBarIconRoundedCancelNoTitle(
            onLeftIconClick = onLeftIconClick,
            backgroundColor = backgroundColor,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            defaults = defaultsInvalid,
        )
    }
}

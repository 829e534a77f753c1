/*
 * Holds every customAppBar argument and, on invoke, composes customAppBar again with the supplied
 * composer. The arguments are the text, the AppBarType, the help flag, three nullable callbacks,
 * an optional Color background and a Long icon colour.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

internal class CustomAppBarCustomAppBarClosure(
    private val rightIconText: String,
    private val type: AppBarType,
    private val isHelpEnabled: Boolean,
    private val onLeftIconClick: (() -> Unit)?,
    private val onRightIconClick: (() -> Unit)?,
    private val onTextClick: (() -> Unit)?,
    private val backgroundColor: Color?,
    private val iconColor: Long,
    private val changed: Int,
    private val defaultsInvalid: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        defaults: Int,
    ): kotlin.Unit {
        customAppBar(
            rightIconText = rightIconText,
            type = type,
            isHelpEnabled = isHelpEnabled,
            onLeftIconClick = onLeftIconClick,
            onRightIconClick = onRightIconClick,
            onTextClick = onTextClick,
            backgroundColor = backgroundColor,
            iconColor = iconColor,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            defaults = defaultsInvalid,
        )
    }
}

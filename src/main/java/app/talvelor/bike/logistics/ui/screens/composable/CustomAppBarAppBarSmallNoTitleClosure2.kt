/*
 * Holds every appBarSmallNoTitle argument and reruns that composable with the supplied composer.
 * The arguments are the right-side text, the help flag, the left-icon and text callbacks, and the
 * background and icon colours, both kept as Long rather than Color. The changed flags get their
 * lowest bit set before updateChangedFlags, so 6 becomes 7, and defaults takes the stored
 * defaultsInvalid.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class CustomAppBarAppBarSmallNoTitleClosure2(
    private val rightIconText: String,
    private val isHelpEnabled: Boolean,
    private val onLeftIconClick: (() -> Unit)?,
    private val onTextClick: (() -> Unit)?,
    private val backgroundColor: Long,
    private val iconColor: Long,
    private val changed: Int,
    private val defaultsInvalid: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        defaults: Int,
    ): kotlin.Unit {
        appBarSmallNoTitle(
            rightIconText = rightIconText,
            isHelpEnabled = isHelpEnabled,
            onLeftIconClick = onLeftIconClick,
            onTextClick = onTextClick,
            backgroundColor = backgroundColor,
            iconColor = iconColor,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            defaults = defaultsInvalid,
        )
    }
}

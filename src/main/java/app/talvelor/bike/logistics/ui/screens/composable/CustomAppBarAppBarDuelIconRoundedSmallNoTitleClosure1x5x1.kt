/*
 * Wraps the nullable right-icon callback so that invoking calls it, or does nothing when it is
 * null.
 */
package app.talvelor.bike.logistics.ui.screens.composable

internal class CustomAppBarAppBarDuelIconRoundedSmallNoTitleClosure1x5x1(
    private val onRightIconClick: (() -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        onRightIconClick?.invoke()
    }
}

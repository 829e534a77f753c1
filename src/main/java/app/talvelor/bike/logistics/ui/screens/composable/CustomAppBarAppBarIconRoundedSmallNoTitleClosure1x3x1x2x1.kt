/*
 * Wraps the nullable left-icon callback so that invoking calls it, or does nothing when it is
 * null.
 */
package app.talvelor.bike.logistics.ui.screens.composable

internal class CustomAppBarAppBarIconRoundedSmallNoTitleClosure1x3x1x2x1(
    private val onLeftIconClick: (() -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        onLeftIconClick?.invoke()
    }
}

/*
 * Wraps the nullable text-click callback so that invoking calls it, or does nothing when it is
 * null.
 */
package app.talvelor.bike.logistics.ui.screens.composable

internal class CustomAppBarAppBarSmallNoTitleClosure1x5x1(
    private val onTextClick: (() -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        onTextClick?.invoke()
    }
}

/*
 * Shows the menu overlay view, or does nothing when the binding has none.
 */
package app.talvelor.bike.ui.wynn

internal class WynnBaseActivityOpenMenuClosure7(private val activity: WynnBaseActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.menuOverlay?.visibility = android.view.View.VISIBLE
    }
}

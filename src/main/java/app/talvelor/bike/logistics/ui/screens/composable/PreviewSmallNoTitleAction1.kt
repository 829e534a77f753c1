/*
 * No-op action passed in the fourth argument slot of the SmallNoTitle preview.
 */
package app.talvelor.bike.logistics.ui.screens.composable

internal object PreviewSmallNoTitleAction1 : Function0<Unit> {
    override fun invoke() {
    }
}

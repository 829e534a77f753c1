/*
 * No-op action passed in the sixth argument slot of the SmallNoTitle preview.
 */
package app.talvelor.bike.logistics.ui.screens.composable

internal object PreviewSmallNoTitleAction2 : Function0<Unit> {
    override fun invoke() {
    }
}

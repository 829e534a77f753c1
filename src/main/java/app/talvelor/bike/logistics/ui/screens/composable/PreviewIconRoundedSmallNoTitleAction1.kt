/*
 * No-op action passed to the IconRoundedSmallNoTitle app bar preview.
 */
package app.talvelor.bike.logistics.ui.screens.composable

internal object PreviewIconRoundedSmallNoTitleAction1 : Function0<Unit> {
    override fun invoke() {
    }
}

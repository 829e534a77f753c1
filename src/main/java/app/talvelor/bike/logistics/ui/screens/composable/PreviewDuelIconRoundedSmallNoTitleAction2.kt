/*
 * No-op second action given to the DuelIconRoundedSmallNoTitle app bar preview.
 */
package app.talvelor.bike.logistics.ui.screens.composable

internal object PreviewDuelIconRoundedSmallNoTitleAction2 : Function0<Unit> {
    override fun invoke() {
    }
}

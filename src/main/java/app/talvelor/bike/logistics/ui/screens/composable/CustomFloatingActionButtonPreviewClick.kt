/*
 * Does nothing when invoked; serves as the click handler for the FAB preview.
 */
package app.talvelor.bike.logistics.ui.screens.composable

internal object CustomFloatingActionButtonPreviewClick : Function0<Unit> {
    override fun invoke() {
    }
}

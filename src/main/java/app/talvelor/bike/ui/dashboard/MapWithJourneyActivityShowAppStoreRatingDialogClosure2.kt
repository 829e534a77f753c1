/*
 * Shows the given RateUsOnPlayStoreDialog at once through the activity's support fragment manager,
 * tagged with the dialog's class name.
 */
package app.talvelor.bike.ui.dashboard

import app.talvelor.bike.ui.dialog.RateUsOnPlayStoreDialog
import kotlinx.coroutines.CoroutineScope

internal class MapWithJourneyActivityShowAppStoreRatingDialogClosure2(
    private val activity: MapWithJourneyActivity,
    private val dialog: RateUsOnPlayStoreDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // showNow commits synchronously, so this must run on the main thread.
        dialog.showNow(activity.supportFragmentManager, RateUsOnPlayStoreDialog::class.java.name)
    }
}

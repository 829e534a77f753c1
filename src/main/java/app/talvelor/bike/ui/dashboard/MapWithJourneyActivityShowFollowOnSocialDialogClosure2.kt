/*
 * Shows the given FollowOnInstagramDialog at once through the activity's support fragment manager,
 * tagged with the dialog's class name.
 */
package app.talvelor.bike.ui.dashboard

import app.talvelor.bike.ui.dialog.FollowOnInstagramDialog
import kotlinx.coroutines.CoroutineScope

internal class MapWithJourneyActivityShowFollowOnSocialDialogClosure2(
    private val activity: MapWithJourneyActivity,
    private val dialog: FollowOnInstagramDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // showNow commits synchronously and needs the main thread.
        dialog.showNow(activity.supportFragmentManager, FollowOnInstagramDialog::class.java.name)
    }
}

/*
 * Coroutine body that cancels notification 101, the same id cleared by the alert effect and by
 * HelpRejectAction.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.app.NotificationManager
import kotlinx.coroutines.CoroutineScope

internal class AcceptOrderScreenAcceptOrderScreenClosure12(
    private val notificationManager: Lazy<NotificationManager>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        notificationManager.value.cancel(101)
    }
}

/*
 * Suspend function object that, when run in a coroutine, cancels the notification with ID 101.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.app.NotificationManager

import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope

internal class OrderCancelScreenOrderCancelScreenClosure4(
    private val notificationManager: Lazy<NotificationManager>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reading value creates the manager on first access and reuses it afterwards.
        notificationManager.value.cancel(101)
    }
}

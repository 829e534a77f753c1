/*
 * Factory function object that fetches the system NotificationManager from the held activity each
 * time it is invoked, casting the generic service lookup to that type.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.app.NotificationManager
import android.content.Context

import androidx.activity.ComponentActivity

internal class OrderCancelScreenOrderCancelScreenNotificationManagerClosure2(
    private val context: ComponentActivity
): () -> NotificationManager {
    override fun invoke(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}

/*
 * Factory that looks up the notification system service from the captured context and casts it to
 * NotificationManager on every call.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.app.NotificationManager
import android.content.Context

internal class AcceptOrderScreenAcceptOrderScreenNotificationManagerClosure2 (
    private val context: Context
) : () -> NotificationManager {
    override fun invoke(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    }

}

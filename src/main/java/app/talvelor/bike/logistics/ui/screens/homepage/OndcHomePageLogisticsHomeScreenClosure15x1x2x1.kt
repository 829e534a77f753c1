/*
 * Asks the launcher to pin a home-screen shortcut that opens LogisticsHomeActivity. The shortcut
 * id and label come from string resources. The system's result intent is wrapped in a broadcast
 * PendingIntent and passed as the callback for the pin request.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Build
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity

internal class OndcHomePageLogisticsHomeScreenClosure15x1x2x1(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // ShortcutManager pinning needs API 26 (O), so on older devices the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager = ContextCompat.getSystemService(context, ShortcutManager::class.java)!!
            // The method returns quietly when the launcher cannot pin shortcuts, so no request or
            // callback is created.
            if (!shortcutManager.isRequestPinShortcutSupported) return

            val pinShortcutInfo = ShortcutInfo.Builder(context, context.getString(R.string.logistics_shortcut_id))
                .setShortLabel(context.getString(R.string.logistics_shortcut_label))
                .setIcon(Icon.createWithResource(context, R.drawable.app_shortcut_pinning))
                .setIntent(
                    Intent(context, LogisticsHomeActivity::class.java).apply {
                        // SINGLE_TOP reuses an existing top instance. NEW_TASK is needed because
                        // the launcher starts the intent from outside any task.
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        action = Intent.ACTION_VIEW // Action must be non-null
                    },
                )
                .build()

            val pinnedShortcutCallbackIntent =
                shortcutManager.createShortcutResultIntent(pinShortcutInfo)

            // requestCode 0 with FLAG_IMMUTABLE wraps the system-built result intent unchanged, as
            // a broadcast fired after pinning succeeds.
            val successCallback = PendingIntent.getBroadcast(
                /* context = */ context,
                /* requestCode = */ 0,
                /* intent = */ pinnedShortcutCallbackIntent, /* flags = */
                PendingIntent.FLAG_IMMUTABLE,
            )

            shortcutManager.requestPinShortcut(
                pinShortcutInfo,
                successCallback.intentSender,
            )
        }
    }
}

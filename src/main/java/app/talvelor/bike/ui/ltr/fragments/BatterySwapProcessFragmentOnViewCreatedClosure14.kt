/*
 * Passes the fixed "BATTERY_SWAP" key to the chat service manager's redirect on every click; the
 * view is ignored.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View

import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager

object BatterySwapProcessFragmentOnViewCreatedClosure14 : (View) -> Unit {
    override operator fun invoke(view: View) {
        FreshChatServiceManager.redirect("BATTERY_SWAP")
    }
}

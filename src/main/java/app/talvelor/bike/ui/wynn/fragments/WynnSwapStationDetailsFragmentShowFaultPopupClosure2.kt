/*
 * Stateless singleton callback that calls FreshChatServiceManager.redirect with the source tag
 * "BATTERY_SWAP_REPORT_FAULT".
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager

internal object WynnSwapStationDetailsFragmentShowFaultPopupClosure2 : () -> Unit {
    override fun invoke() {
        FreshChatServiceManager.redirect(source = "BATTERY_SWAP_REPORT_FAULT")
    }
}

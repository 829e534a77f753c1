/*
 * Forwards custom-tab events into the view model: each navigation event code overwrites
 * lastStatus, and an onOpenInBrowser extra callback sets openedInBrowser to true, never back to
 * false.
 */
package com.payu.otpassist.viewmodel

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback

class TabsCallbackListener(private val viewModel: OtpViewModel) : CustomTabsCallback() {
    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        viewModel.lastStatus = navigationEvent
    }

    override fun extraCallback(callbackName: String?, args: Bundle?) {
        if ("onOpenInBrowser" == callbackName) {
            viewModel.openedInBrowser = true
        }
    }
}

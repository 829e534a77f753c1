/*
 * Click handler that logs an analytics event and then calls the fragment's callback onDelete.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.view.View
import app.talvelor.bike.YuluConsumerApplication

internal class ChangePasswordFragmentInitViewsClosure(
    private val fragment: ChangePasswordFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance().logEvent("CHNG-PASS-POPUP_FORGOT-PASS_CTA-BTN")

        // Throws if callback is null.
        fragment.callback!!.onDelete()
    }
}

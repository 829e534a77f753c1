/*
 * When invoked with a view, logs an analytics event and shows the contact-choice popup, whose
 * selection goes to ContactKeyPopupSelectionListener for the same fragment.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.ui.wynn.popups.WynnSelectContactKeyPopup

internal class MyWynnFragmentOnViewCreatedClosure(private val fragment: MyWynnFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance().logEvent("WYNN-KEY-SHARING-SHARE-KEY_CTA-BTN")
        // showNow adds the popup at once, tagged with the popup's class name.
        WynnSelectContactKeyPopup.newInstance(ContactKeyPopupSelectionListener(fragment)).showNow(
            fragment.childFragmentManager,
            WynnSelectContactKeyPopup::class.java.name
        )
    }
}

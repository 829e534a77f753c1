/*
 * Dismisses the fragment's QR popup, or does nothing when none is set.
 */
package app.talvelor.bike.ui.wynn.fragments

class WynnHomePageFragmentShowQrPopupClosure2(private val fragment: WynnHomePageFragment) : () -> Unit {

    override fun invoke() {
        fragment.qrPopup?.dismiss()
    }
}

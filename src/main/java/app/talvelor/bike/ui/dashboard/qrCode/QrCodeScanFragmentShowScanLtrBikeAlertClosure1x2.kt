/*
 * Closes the Ltr bike alert without attaching anything, marking it dismissed and dropping the
 * sheet reference.
 */
package app.talvelor.bike.ui.dashboard.qrCode

internal class QrCodeScanFragmentShowScanLtrBikeAlertClosure1x2(
	private val fragment: QrCodeScanFragment
) : Function0<Unit> {

	override fun invoke() {
		fragment.bikeAlertDismissed = true
		fragment.ltrAlertSheet?.dismiss()
		fragment.ltrAlertSheet = null
	}
}

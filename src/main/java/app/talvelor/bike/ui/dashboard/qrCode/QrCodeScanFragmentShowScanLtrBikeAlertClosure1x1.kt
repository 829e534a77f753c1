/*
 * Callback for the scan Ltr bike alert that marks it dismissed and closes and clears the sheet. It
 * then attaches the vehicle only if canProceedAttach is true and an ID was given.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import app.talvelor.bike.models.ltrjouneyModel.ScanLtrBikeAlertData

internal class QrCodeScanFragmentShowScanLtrBikeAlertClosure1x1(
	private val fragment: QrCodeScanFragment, private val scanLtrBikeData: ScanLtrBikeAlertData
) : Function1<String?, Unit> {

	override fun invoke(yuluVehicleId: String?) {
		fragment.bikeAlertDismissed = true
		fragment.ltrAlertSheet?.dismiss()
		fragment.ltrAlertSheet = null
		if (scanLtrBikeData.canProceedAttach == true && yuluVehicleId != null) {
			fragment.attachScannedBike(yuluVehicleId)
		}
	}
}

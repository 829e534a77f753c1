/*
 * Routes each barcode decoded from a camera frame by the fragment's scan mode. Charger scans must
 * match a pending charger ID, direct scans pass the raw value straight back, and other scans need
 * a seven-digit code before a QrCodeProcessor is posted to the fragment's handler.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.Util
import com.google.mlkit.vision.barcode.common.Barcode
import timber.log.Timber

internal class QrCodeScanFragmentProcessImageProxyClosure1x1(
	private val fragment: QrCodeScanFragment
) : Function1<List<Barcode>, Unit> {

	override fun invoke(systems: List<Barcode>) {
		systems.forEach {
			it.rawValue?.let { barValue ->
				if (fragment.isChargerScan) {
					for (charger in KotlinUtility.pendingItems.orEmpty()) {
						// For a value containing "?no=YNWC123", the lookbehind yields "YNWC123",
						// which must equal a pending charger's ID exactly; break stops at the
						// first match.
						val regex = Regex("(?<=\\?no=)YNWC\\d+").find(barValue)
						if (regex?.value == charger.chargerID) {
							fragment.handleScanResult(charger.chargerID)
							break
						}
					}
				} else if (fragment.isDirectScan) {
					fragment.handleScanResult(barValue)
				} else {
					Timber.e("Barcode result - %s", barValue)
					val manualCode = Util.extractSevenDigits(barValue)
					if (manualCode != null) {
						val preAttach = fragment.activity
							?.supportFragmentManager
							?.findFragmentByTag(FragmentConstants.preRideAcceptFragmentName)
						// skip when the pre-ride accept screen is already shown
						if (preAttach != null) {
							// return@forEach skips only this barcode, and the loop goes on with
							// the next one.
							return@forEach
						}
						if (fragment.hasLocationAccess()) {
							// The full raw value, not the extracted digits, goes to the processor.
							fragment.handler!!.post(QrCodeProcessor(fragment, barValue))
						} else {
							fragment.enableLocation()
						}
					} else {
						Timber.e("Error On Parsing")
					}
				}
			}
		}
	}
}

/*
 * Handles the unlock button for a manually typed code. It joins the seven digit fields into
 * fragment.manualCode and logs scan events. When location access is granted, it either submits an
 * unlock with the current coordinates or returns the code to the calling activity; otherwise it
 * asks for location.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import android.app.Activity
import android.content.Intent
import app.talvelor.bike.analytics.events.Events
import app.talvelor.bike.customView.AnimateButtonOnTouchListener
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.Util
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class QrCodeScanFragmentSetClickListenersClosure3(
	val fragment: QrCodeScanFragment
) : AnimateButtonOnTouchListener() {

	override fun onClick() {
		// Fields are joined in order, and an empty field adds nothing, so "12" + "" + "345" + …
		// yields a code shorter than seven characters.
		fragment.manualCode = fragment.binding!!.etDigit1.text.toString() +
			fragment.binding!!.etDigit2.text.toString() +
			fragment.binding!!.etDigit3.text.toString() +
			fragment.binding!!.etDigit4.text.toString() +
			fragment.binding!!.etDigit5.text.toString() +
			fragment.binding!!.etDigit6.text.toString() +
			fragment.binding!!.etDigit7.text.toString()
		fragment.manualCode?.let { code ->
			buildJsonObject {
				put("asset_name", code)
				put("scan_type", "manual")
			}.also { jsonData ->
				fragment.logScanEventJson("SR_BIKE-SCAN-COMPLETE", jsonData)
			}
		}
		fragment.logScanEvent("QR-SCAN_UNLOCK_CTA-BTN")
		if (fragment.isAnalyticsEnabled()) {
			Events
		}
		if (fragment.hasLocationAccess()) {
			// Both branches pass the same arguments; the code is submitted with the helper's
			// current latLng when useLocation or isLocationRequired is set.
			if (fragment.useLocation && fragment.manualCode != null) {
				val latLng = LocationHelper.getInstance().latLng
				fragment.submitUnlock(
					fragment.manualCode,
					latLng.latitude,
					latLng.longitude,
					fragment.isLocationRequired
				)
			} else if (fragment.manualCode != null && fragment.isLocationRequired) {
				val latLng = LocationHelper.getInstance().latLng
				fragment.submitUnlock(
					fragment.manualCode,
					latLng.latitude,
					latLng.longitude,
					fragment.isLocationRequired
				)
			} else {
				// Without location use, the code goes back to the calling activity or, if
				// returnResultDirectly is false, is rejected through showNoValidCode.
				if (fragment.returnResultDirectly) {
					val manualCode = Util.extractSevenDigits(fragment.manualCode)
					if (manualCode != null) {
						try {
							if (manualCode.isNotEmpty()) {
								// The result intent carries the extracted digits under "result"
								// with type "manual", and the activity finishes with RESULT_OK.
								Intent().also {
									it.putExtra("result", manualCode)
									it.putExtra("type", "manual")
									fragment.activity?.setResult(Activity.RESULT_OK, it)
									fragment.activity?.finish()
								}
							}
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
				} else {
					fragment.showNoValidCode()
				}
			}
		} else {
			// Without location access no unlock is attempted; this asks for location instead.
			fragment.enableLocation()
		}
	}
}

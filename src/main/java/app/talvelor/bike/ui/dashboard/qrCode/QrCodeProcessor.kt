/*
 * Turns a scanned QR text into an action on QrCodeScanFragment. A processor built with the
 * fragment first (mode 0) either posts a second processor built with the text first (mode 1) to
 * the activity's UI thread or, when the text is null, shows the invalid-code dialog there. Mode 1
 * reads the fragment's flags to pick a path: in the normal state a known format is saved under
 * "qrcode" and then returned to the calling activity or typed into the manual entry boxes.
 * Otherwise the value after "=" becomes a result or a location check, or a deep link opens the
 * asset scan. The fragment's scanHandled flag is state shared across scans that keeps later scans
 * from repeating the result step.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import timber.log.Timber
import java.util.regex.Pattern

/**
 * Implements Runnable so an instance can be passed to Activity.runOnUiThread; each instance
 * carries one fixed scanned text.
 */
class QrCodeProcessor : Runnable {
    val fragment: QrCodeScanFragment
    val scannedText: String?
    val mode: Int

    /**
     * Argument order alone picks the mode: fragment first gives mode 0, the dispatching step,
     * while text first gives mode 1, the processing step.
     */
    constructor(fragment: QrCodeScanFragment, scannedText: String?) {
        mode = 0
        this.fragment = fragment
        this.scannedText = scannedText
    }

    constructor(text: String?, fragment: QrCodeScanFragment) {
        mode = 1
        scannedText = text
        this.fragment = fragment
    }

    override fun run() {
        when (mode) {
            0 -> {
                if (fragment.activity != null) {
                    val currentActivity = fragment.activity
                    if (scannedText != null && currentActivity != null) {
                        // Processes the scanned text on the UI thread
                        currentActivity.runOnUiThread(QrCodeProcessor(scannedText, fragment))
                    } else {
                        // Reached when scannedText is null or the activity reference read again is
                        // null; the dialog is created inside runOnUiThread because views must be
                        // touched on that thread.
                        val activity = fragment.activity
                        if (activity != null) activity.runOnUiThread {
                            val previousDialog = fragment.invalidDialog
                            // A new dialog is built only when none exists yet or the stored one is
                            // not shown, so repeated bad scans do not stack dialogs while one is
                            // still visible.
                            if (previousDialog != null) {
                                val isHidden = !previousDialog.isShown
                                if (isHidden) {
                                    val invalidDialog = GeneralBottomSheetDialog(
                                        activity,
                                        BottomSheetType.ONLY_SUB_HEADING.type,
                                        QrCodeScanFragmentProcessQrCodeClosure1x2x1x1x1()
                                    )
                                    invalidDialog.configure()
                                    invalidDialog.setSubHeadingText("Invalid QR Code, please try again!")
                                    invalidDialog.setHeadingText("OK")
                                    invalidDialog.show()
                                    fragment.invalidDialog = invalidDialog
                                }
                            } else {
                                val invalidDialog = GeneralBottomSheetDialog(
                                    activity,
                                    BottomSheetType.ONLY_SUB_HEADING.type,
                                    QrCodeScanFragmentProcessQrCodeClosure1x2x1x2x1()
                                )
                                invalidDialog.configure()
                                invalidDialog.setSubHeadingText("Invalid QR Code, please try again!")
                                invalidDialog.setHeadingText("OK")
                                invalidDialog.show()
                                fragment.invalidDialog = invalidDialog
                            }
                        }
                    }
                }
            }

            else -> {
                Timber.e("01")

                // Only a non-null result from extractSevenDigits lets processing go on; a null
                // result falls through to the invalid-code dialog at the end.
                if (Util.extractSevenDigits(scannedText) != null) {
                    val assetName = Util.extractSevenDigits(scannedText)
                    fragment.scannedCode = assetName
                    val jsonBody = buildJsonObject {
                        put("asset_name", assetName)
                        put("scan_type", "scan")
                    }
                    // The scan-complete event is sent before any flag is checked, so it fires even
                    // while the fragment is paused, busy, disabled or in swap or LTR mode.
                    fragment.trackEvent("SR_BIKE-SCAN-COMPLETE", jsonBody)

                    // All five flags must be off for the normal path; if any one is on, the text
                    // goes to the deep-link or "=" branch instead.
                    if (!fragment.isPaused && !fragment.isProcessing && !fragment.isDisabled &&
                        !fragment.isSwapMode && !fragment.isLtrMode
                    ) {
                        // A known format is one of two URL prefixes or a text that is exactly
                        // seven digits starting with 1; matches() needs the whole string to fit,
                        // so "1234567" passes while "2234567" and "x1234567" do not.
                        val isKnownFormat = scannedText!!.contains("https://www.rideshare.example") ||
                            scannedText.contains("http://download.jimicloud.com") ||
                            Pattern.compile("[1][0-9]{6}$").matcher(scannedText).matches()

                        if (isKnownFormat) {
                            val extractedCode = Util.extractSevenDigits(scannedText)
                            // A plain seven-digit code is used as it is when nothing could be extracted
                            val code = if (extractedCode == null &&
                                Pattern.compile("[1][0-9]{6}$").matcher(scannedText).matches()
                            ) {
                                scannedText
                            } else {
                                extractedCode
                            }
                            // The code is written to preferences before scanHandled is checked, so
                            // it is saved again on every known-format scan, including scans after
                            // one was already handled.
                            CommonUtils.putString(
                                LocalStorage.getInstance(fragment.appContext).preferences,
                                "qrcode",
                                code
                            )
                            if (code != null && !fragment.scanHandled) {
                                // For-result callers receive the code as the "result" extra and
                                // the activity closes; otherwise the code is used only if the
                                // manual entry layout is on screen.
                                if (fragment.isForResult) {
                                    val returnIntent = Intent()
                                    returnIntent.putExtra("result", code)
                                    fragment.activity?.setResult(Activity.RESULT_OK, returnIntent)
                                    fragment.activity?.finish()
                                    Timber.e("03")
                                } else {
                                    if (fragment.binding.manualEntryLayout.visibility == View.VISIBLE) {
                                        fragment.isAutoFilled = true
                                        // Fills the manual entry boxes with the seven digits
                                        val digits = code.trim { it <= ' ' }.toCharArray()
                                        fragment.binding.etDigit1.setText(digits[0].toString())
                                        fragment.binding.etDigit2.setText(digits[1].toString())
                                        fragment.binding.etDigit3.setText(digits[2].toString())
                                        fragment.binding.etDigit4.setText(digits[3].toString())
                                        fragment.binding.etDigit5.setText(digits[4].toString())
                                        fragment.binding.etDigit6.setText(digits[5].toString())
                                        fragment.binding.etDigit7.setText(digits[6].toString())
                                        fragment.binding.etDigit7.requestFocus()
                                        // The full length is recorded in both the fragment and the
                                        // length view before onCodeEntered runs.
                                        fragment.enteredLength = 7
                                        fragment.binding.codeLengthView.setTotalLen(7)
                                        Timber.e("02")
                                        fragment.onCodeEntered()
                                    }
                                }
                                fragment.scanHandled = true
                            }
                            // Set again outside the null check, so a known format whose code came
                            // out null still counts as handled.
                            fragment.scanHandled = true
                        } else {
                            // Unknown formats are passed to the fragment's own invalid-code
                            // handler, not to the dialog built in this class.
                            fragment.onInvalidQrCode()
                        }
                    } else {
                        Timber.e("04")

                        // Handle deep link mode
                        if (fragment.isFromDeepLink) {
                            // On the deep-link path the asset scan opens only when no dialog is
                            // pending, and scanHandled is left as it was.
                            if (fragment.pendingDialog == null) {
                                fragment.openAssetScan(Util.extractSevenDigits(scannedText))
                            }
                        } else {
                            // Splitting on "=" makes index 1 the text between the first and second
                            // "="; "a=123" gives "123". A text without "=" yields one element, so
                            // reading index 1 throws, the catch below prints the stack trace and
                            // scanHandled stays false.
                            val scanStrings = scannedText!!.split("=").toTypedArray()
                            try {
                                if (scanStrings.isNotEmpty() && !TextUtils.isEmpty(scanStrings[1]) &&
                                    !fragment.scanHandled
                                ) {
                                    // Outside swap and LTR mode the value is returned together
                                    // with the swap-payment flag copied from the arguments. In
                                    // swap or LTR mode it goes to startLocationCheck with the
                                    // current coordinates and isLtrMode.
                                    if (!fragment.isSwapMode && !fragment.isLtrMode) {
                                        val returnIntent = Intent()
                                        returnIntent.putExtra(
                                            "LTR_VEHICLE_SWAP_PAYMENT_REQUIRED",
                                            fragment.arguments?.getBoolean("LTR_VEHICLE_SWAP_PAYMENT_REQUIRED")
                                        )
                                        returnIntent.putExtra("result", scanStrings[1])
                                        fragment.activity?.setResult(Activity.RESULT_OK, returnIntent)
                                        fragment.activity?.finish()
                                    } else {
                                        val currentLocation = LocationHelper.getInstance().latLng

                                        fragment.startLocationCheck(
                                            scanStrings[1],
                                            currentLocation.latitude,
                                            currentLocation.longitude,
                                            fragment.isLtrMode
                                        )
                                    }
                                    fragment.scanHandled = true
                                }
                            } catch (e: ArrayIndexOutOfBoundsException) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    // When no seven digits were found, the same one-dialog rule as mode 0 applies,
                    // but it runs directly without runOnUiThread.
                    val activity = fragment.activity
                    if (activity != null) {
                        val previousDialog = fragment.invalidDialog
                        if (previousDialog != null) {
                            val isHidden = !previousDialog.isShown
                            if (isHidden) {
                                val invalidDialog = GeneralBottomSheetDialog(
                                    activity,
                                    BottomSheetType.ONLY_SUB_HEADING.type,
                                    QrCodeScanFragmentProcessQrCodeClosure1x1x1x2x1x1x1()
                                )
                                invalidDialog.configure()
                                invalidDialog.setSubHeadingText("Invalid QR Code, please try again!")
                                invalidDialog.setHeadingText("OK")
                                invalidDialog.show()
                                fragment.invalidDialog = invalidDialog
                            }
                        } else {
                            val invalidDialog = GeneralBottomSheetDialog(
                                activity,
                                BottomSheetType.ONLY_SUB_HEADING.type,
                                QrCodeScanFragmentProcessQrCodeClosure1x1x1x2x1x2x1()
                            )
                            invalidDialog.configure()
                            invalidDialog.setSubHeadingText("Invalid QR Code, please try again!")
                            invalidDialog.setHeadingText("OK")
                            invalidDialog.show()
                            fragment.invalidDialog = invalidDialog
                        }
                    }
                }
            }
        }
    }
}

/*
 * Routes activity results back into the swap-station details fragment, with the handling chosen by
 * the mode given at construction. Scanner results go straight to the fragment's QR handler.
 * Token-amount results either refresh token status and may show a transaction outcome, or reset
 * the loading UI and show the stored token response again. Any other mode, given an OK result with
 * result_key true and DIY battery swap enabled, resets the progress bar and launches the scanner.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.ui.ltr.LtrBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * mode should be one of the companion constants; any value other than 0 or 1 falls into the last
 * branch.
 */
class SwapStationResultCallback(val fragment: SwapStationDetailsFragment, val mode: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            SWAP_QR_SCANNER -> fragment.qrCodeHandler.onScanResult(result)

            // TOKEN_AMOUNT: on success the token status of the bike is fetched again; on any other result code the
            // loading state is cleared and the stored token response is shown again.
            TOKEN_AMOUNT -> when (result.resultCode) {
                Activity.RESULT_OK -> {
                    fragment.viewModel().fetchTokenStatus(fragment.leaseStatusResponse?.reservationDetailsModel?.bikeName, false)

                    // The dialog path needs a non-null intent with transactionDialog set to true.
                    // A missing extra defaults to false, and nothing is shown.
                    when (result.data != null && result.data?.extras?.getBoolean("transactionDialog", false) == true) {
                        true -> {
                            // Only a status of exactly "success" shows the outcome. A missing
                            // rechargeAmount is passed as 0.
                            if (result.data?.extras?.getString("status") == "success") {
                                (fragment.requireActivity() as LtrBaseActivity).showTransactionStatus(
                                    result.data?.extras?.getString("status"),
                                    result.data?.extras?.getString("transactionId"),
                                    result.data?.extras?.getInt("rechargeAmount", 0),
                                    null
                                )
                            }
                        }
                        false -> {}
                    }
                }

                else -> {
                    fragment.setLoading(false)
                    fragment.binding?.loadingView?.visibility = View.GONE
                    fragment.binding?.dottedProgressBar?.setProgress(0)

                    // The response is read here, so the launched block prints the value held now,
                    // even if the field changes before the block runs.
                    val response = fragment.tokenAvailableResponse
                    fragment.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = SwapStationDetailsFragmentPrintTokenAvailableResponseClosure(fragment, response)
                    )
                }
            }

            else -> when (result.resultCode) {
                Activity.RESULT_OK -> {
                    when (result.data?.getBooleanExtra("result_key", false)) {
                        // A null token status or a null flag counts as not DIY, so the result is
                        // ignored.
                        true -> when (fragment.tokenStatusResponse?.diy_mode_battery_swap) {
                            true -> {
                                fragment.binding?.dottedProgressBar?.setProgress(0)
                                fragment.qrCodeHandler.launchScanner()
                            }

                            else -> {
                                // Do nothing
                            }
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    companion object {
        private const val SWAP_QR_SCANNER = 0

        private const val TOKEN_AMOUNT = 1
    }
}

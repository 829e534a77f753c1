/*
 * Routes ActivityResult values for three fragments, chosen by kind, with viewModel cast to the
 * fragment that kind expects. Kind 0 refreshes WynnHomePageFragment's cards and, when the returned
 * intent has a status, shows a TransactionStatusDialog in its child fragment manager. Kind 1
 * refetches token status for WynnSwapStationDetailsFragment and may ask WynnTokenActivity to show
 * a transaction dialog. Any other kind treats the fragment as WynnWebViewFragment and starts
 * TestRideActivity when a BikeBleDetailsResponse comes back. Each branch acts only when resultCode
 * is -1.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.talvelor.bike.R
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import app.talvelor.bike.ui.dialog.TransactionStatusDialog
import app.talvelor.bike.ui.testRide.TestRideActivity
import app.talvelor.bike.ui.wynn.WynnTokenActivity

class WynnResultCallback(
    val viewModel: KotlinBaseFragmentBindingViewModel<*, *>,
    val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(value: ActivityResult) {
        when (kind) {
            0 -> {
                val result = value as ActivityResult
                // Throws ClassCastException if kind 0 is paired with any other type, so each kind
                // must be registered on its own fragment.
                val fragment = viewModel as WynnHomePageFragment
                // -1 is the value of Activity.RESULT_OK.
                val SUCCESS = -1
                fragment.apply {
                    // Kind 0 also needs a non-null intent, so an OK result with no data does not
                    // even refresh the cards.
                    if (result.resultCode == SUCCESS && result.data != null) {
                        fetchHomePageCards()
                        val data = result.data
                        val status = data?.getStringExtra("status")
                        // The cards were already refreshed above, so an OK result without a status
                        // refreshes them but shows no dialog; txnId may be null and is passed as
                        // it is.
                        if (status != null) {
                            val txnId = data?.getStringExtra("transactionId")
                            // A finishing host activity gets no dialog, though the card refresh
                            // has already started.
                            if (!requireActivity().isFinishing()) {
                                val arguments: Bundle = bundleOf(
                                    "status" to status, "txnId" to txnId
                                )
                                val transactionDialog = TransactionStatusDialog()
                                transactionDialog.dismissListener =
                                    WynnHomePageFragmentShowTransactionStatusDialogClosure(transactionDialog)
                                transactionDialog.setArguments(arguments)
                                transactionDialog.setStyle(
                                    DialogFragment.STYLE_NORMAL,
                                    R.style.dialog_frament_theme
                                )
                                // showNow commits at once instead of queueing, so the dialog is
                                // attached before this method returns, and it throws
                                // IllegalStateException if the fragment manager has already saved
                                // its state.
                                transactionDialog.showNow(
                                    childFragmentManager,
                                    "transactionStatusDialog"
                                )
                            }
                        }
                    }
                }
            }

            1 -> {
                val result = value as ActivityResult
                val fragment = viewModel as WynnSwapStationDetailsFragment
                val SUCCESS = -1
                // Unlike kind 0, this branch needs no data: token status is refetched on every OK
                // result.
                if (result.resultCode == SUCCESS) {
                    // The station and token state are fetched again for the reserved bike.
                    fragment.swapStationViewModel
                        .fetchTokenStatus(fragment.reservationDetails?.bike_name, false)

                    val data = result.data
                    // The dialog path needs extras, transactionDialog set to true, status exactly
                    // "success" and a non-null transactionId; a status of "failed" shows nothing.
                    if (data?.getExtras() != null && data.getExtras()!!
                            .getBoolean("transactionDialog", false)
                    ) {
                        if (data.getExtras()?.getString("status") == "success") {
                            val trxnStatus = data.getExtras()?.getString("status")
                            val transactionId = data.getExtras()?.getString("transactionId")
                            // The host activity must be a WynnTokenActivity, or the cast throws.
                            if (trxnStatus != null && transactionId != null) {
                                (fragment.requireActivity() as WynnTokenActivity).showTransactionStatusDialog(
                                    trxnStatus,
                                    transactionId
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                val result = value as ActivityResult
                val fragment: Fragment = viewModel as WynnWebViewFragment
                val SUCCESS = -1
                if (result.resultCode == SUCCESS) {
                    val resultIntent = result.data
                    // A missing "result" extra leaves this null and no activity starts;
                    // bike_number may be null and is still put in the intent.
                    val bikeBleDetailsResponse =
                        resultIntent?.extras?.getParcelable<BikeBleDetailsResponse>("result")
                    val bikeNumber = resultIntent?.extras?.getString("bike_number")

                    if (bikeBleDetailsResponse != null) {
                        val intent = Intent(fragment.requireContext(), TestRideActivity::class.java)
                        intent.putExtra("BIKE_DETAILS", bikeBleDetailsResponse)
                        intent.putExtra("bike_number", bikeNumber)
                        fragment.requireContext().startActivity(intent)
                    }
                }
            }
        }
    }
}

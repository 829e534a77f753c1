/*
 * Opens the QR code scanning screen of ActionsActivity for an LTR bike swap. Invoking it logs the
 * payment flag, then launches a coroutine on the fragment's lifecycle scope. That coroutine reads
 * a remote config flag, builds the intent extras and starts the activity through qrCodeLauncher,
 * whose callback receives the result.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.ActionsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class LtrJourneyMapFragmentRedirectToQrCodeScreenClosure(
    private val paymentRequired: Boolean,
    private val fragment: LtrJourneyMapFragment,
    private val showToast: Boolean
) : () -> Unit {

    override fun invoke() {
        Timber.e("redirectToQrCodeScreen payment $paymentRequired")

        // Because it runs in the fragment's lifecycleScope, the launch is cancelled if the
        // fragment's lifecycle is destroyed before it runs.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val app = YuluConsumerApplication.getInstance()
            val manualInputEnabled = app.remoteConfig.getBoolean("LTR_QR_CODE_MANUAL_ENTRY")

            val intent = Intent(fragment.activity, ActionsActivity::class.java).apply {
                putExtra("OPEN_FRAG", FragmentConstants.mapWithRideFragmentAliasName)
                putExtra("NOT_SHOW_CAUTION_BELOW_TEXT", true)
                putExtra("LTR_PAGE", true)
                putExtra("LTR_VEHICLE_SWAP_PAYMENT_REQUIRED", paymentRequired)
                // The remote flag is inverted. LTR_QR_CODE_MANUAL_ENTRY true gives
                // DISABLE_MANUAL_INPUT false, so manual entry is allowed.
                putExtra("DISABLE_MANUAL_INPUT", !manualInputEnabled)
                putExtra("SHOW_TOAST_FOR_TRANSACTION_SUCCESS", showToast)
                // The first-bike-attach check is evaluated when the coroutine runs, not when the
                // closure is constructed.
                putExtra("IS_FOR_FIRST_BIKE_ATTACH", fragment.isFirstBikeAttach(fragment.viewModel))
                putExtra("billing_type_id", fragment.billingTypeId)
                putExtra("PAGE_ID_FOR_COUPON", AppConstants.CouponFromPage.BIKE_SWAP.id.toInt())
            }
            fragment.qrCodeLauncher.launch(intent)
        }
    }
}

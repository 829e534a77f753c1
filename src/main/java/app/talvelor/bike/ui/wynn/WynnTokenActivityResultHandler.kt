/*
 * Routes activity results back into WynnTokenActivity, with kind choosing the branch. In kind 0,
 * an OK result forwards its status only when the transactionDialog extra is true and the status is
 * not "success", and any other result code clears the view model's orderStatusLoading flag. Kind 1
 * sets isSwapPolling before forwarding. Other kinds just forward. Kind 1 and the other kinds show
 * a "Transaction Success" toast for every OK result, whether or not a status extra came back.
 */
package app.talvelor.bike.ui.wynn

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import com.moengage.core.internal.utils.CoreUtils

class WynnTokenActivityResultHandler(val activity: WynnTokenActivity, val kind: Int) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val extras = data.extras
                        if (extras != null && extras.getBoolean("transactionDialog", false)) {
                            // A status of "success" stops here, and a missing status is skipped by
                            // the let below.
                            if (data.extras?.getString("status") != "success") {
                                data.extras?.getString("status")?.let {
                                    activity.handleTransactionResult(
                                        status = it,
                                        orderId = data.extras?.getString("transactionId")
                                    )
                                }
                            }
                        }
                    }
                } else {
                    (activity.wynnViewModel as WynnViewModel).orderStatusLoading.postValue(false)
                }
            1 -> if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getStringExtra("status")?.let {
                        // The flag is set before handleTransactionResult runs, so that method
                        // already sees it as true.
                        activity.isSwapPolling = true
                        activity.handleTransactionResult(
                            status = it,
                            orderId = result.data?.getStringExtra("transactionId")
                        )
                    }
                    CoreUtils.showToast(activity, "Transaction Success")
                }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getStringExtra("status")?.let {
                        activity.handleTransactionResult(
                            status = it,
                            orderId = result.data?.getStringExtra("transactionId")
                        )
                    }
                    CoreUtils.showToast(activity, "Transaction Success")
                }
            }
        }
    }
}

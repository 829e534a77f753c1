/*
 * Routes activity results back into WynnBaseActivity, with the constructor's kind choosing the
 * branch: 0 handles a Bluetooth enable request, 1 and 2 forward a transaction status and id, and
 * any other value reads refresh flags from the returned intent. Each result launcher gets its own
 * instance, so kind must match the screen that launcher starts. A result other than RESULT_OK is
 * ignored, except in the Bluetooth branch, where a cancel shows a toast. The branches act through
 * the activity's bleHelper, handleTransactionResult and screen methods, and through values cached
 * in LocalStorage.
 */
package app.talvelor.bike.ui.wynn

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.util.LocalStorage
import timber.log.Timber

/**
 * Any kind outside 0 to 2 falls to the refresh-flag branch.
 */
class WynnBaseActivityResultHandler(val activity: WynnBaseActivity, val kind: Int) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> if (result.resultCode == Activity.RESULT_OK) {
                Timber.d("BLE TurnOn")
                activity.bleHelper?.onBluetoothTurnedOn()
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                // The toast uses bleHelper's context, so no toast appears when bleHelper is null.
                activity.bleHelper?.let {
                    Toast.makeText(
                        it.context,
                        "App needs Bluetooth to start your vehicle",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // A result without a status extra is dropped. A missing transactionId is passed on as
            // null.
            1 -> if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getStringExtra("status")
                        ?.let {
                            activity.handleTransactionResult(
                                status = it,
                                orderId = result.data?.getStringExtra("transactionId")
                            )
                        }
                }
            2 -> if (result.resultCode == Activity.RESULT_OK) {
                    // Unlike kind 1, this branch first runs a back press through the dispatcher
                    // and only then processes the status.
                    activity.onBackPressedDispatcher.onBackPressed()
                    result.data?.getStringExtra("status")?.let {
                        activity.handleTransactionResult(
                            status = it,
                            orderId = result.data?.getStringExtra("transactionId")
                        )
                    }
                }
            else -> if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        val shouldRefreshWynnHome: Boolean? =
                            data.getBooleanExtra("REFRESH_WYNN_HOME_SCREEN", false)
                        val shouldRefreshLpHome: Boolean? =
                            data.getBooleanExtra("REFRESH_LANDING_PAGE", false)
                        // The home refresh flag wins: when both flags are true, only the cached
                        // status is reloaded. That cached JSON is parsed back into a
                        // WynnStatusResponse and passed with false, and nothing happens when no
                        // status is cached.
                        if (shouldRefreshWynnHome == true) {
                            LocalStorage.getInstance(activity).wynnStatusResponse?.let {
                                activity.loadHomePageDetails(
                                    CommonUtils.fromJson(
                                        WynnStatusResponse::class.java,
                                        it
                                    ) as WynnStatusResponse?, false
                                )
                            }
                        } else if (shouldRefreshLpHome == true) {
                            // Only an exact true shows the ride screen. False or null falls back
                            // to showHomePage(false).
                            if (LocalStorage.getInstance(activity).wynnJourneyStatus == true) {
                                activity.showOnRideScreen()
                            } else {
                                activity.showHomePage(false)
                            }
                        }
                    }
                }
        }
    }
}

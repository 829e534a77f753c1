/*
 * Routes taps on the Wynn menu to actions on the given WynnMenuBottomSheet. onMenuItemSelected
 * ignores general menu ids, while onWynnMenuItemSelected maps each Wynn id to one of three things:
 * a callback held by the sheet, a started activity, or Compose content placed in the sheet's
 * container. A null id ends in a toast asking the user to update the app. Several branches call
 * requireActivity or requireContext, so the sheet must be attached when an item is picked.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.NotificationActivity
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.MenuItemId
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BNavMenuToActivityInterface
import app.talvelor.bike.ui.wynn.WynnBaaSPurchaseActivity
import app.talvelor.bike.ui.wynn.adapters.WynnMenuItemId
import app.talvelor.bike.ui.wynn_charger.ChargerActivity
import com.moengage.core.internal.utils.CoreUtils

class WynnMenuBottomSheetMenuCallback(val sheet: WynnMenuBottomSheet) : BNavMenuToActivityInterface {

    override fun onMenuItemSelected(id: MenuItemId) {
    }

    override fun onWynnMenuItemSelected(id: WynnMenuItemId?) {
        // obj stays null only when id is null, because any non-null id sets it to Unit at the end
        // of the when block. This includes ids that land in the empty else branch, so the toast
        // shows only for a null id.
        var obj: Unit? = null
        if (id != null) {
            when (id) {
                WynnMenuItemId.YourOrders -> {
                    sheet.yourOrdersCallback.invoke()
                }
                WynnMenuItemId.Transactions -> {
                    sheet.transactionsCallback.invoke()
                }
                WynnMenuItemId.RideHistory -> {
                    sheet.rideHistoryCallback.invoke()
                }
                WynnMenuItemId.LocateVehicle -> {
                    sheet.locateVehicleCallback.invoke()
                }
                WynnMenuItemId.KeyAccess -> {
                    val intent = Intent(sheet.requireActivity(), WynnBaaSPurchaseActivity::class.java)
                    // The OPEN_FRAG extra names the key sharing fragment that
                    // WynnBaaSPurchaseActivity is asked to open.
                    intent.putExtra("OPEN_FRAG", FragmentConstants.wynnKeySharingFragmentName)
                    sheet.requireActivity().startActivity(intent)
                }
                WynnMenuItemId.ExtendBaas -> {
                    sheet.paymentSuccessCallback.invoke()
                }
                WynnMenuItemId.BuyMore -> {
                    // BuyMore and ClearDue run identical code. Both pass kmConsume's cta action
                    // and due request id to buyExtraKmsCallback, and if kmConsume is null the
                    // callback gets an empty string and 0.
                    val buyExtraKmsCallback = sheet.buyExtraKmsCallback
                    val ctaAction = sheet.kmConsume?.ctaAction ?: ""
                    val dueRequestId = sheet.kmConsume?.dueRequestId ?: 0
                    buyExtraKmsCallback.invoke(ctaAction, dueRequestId)
                }
                WynnMenuItemId.ClearDue -> {
                    val buyExtraKmsCallback = sheet.buyExtraKmsCallback
                    val ctaAction = sheet.kmConsume?.ctaAction ?: ""
                    val dueRequestId = sheet.kmConsume?.dueRequestId ?: 0
                    buyExtraKmsCallback.invoke(ctaAction, dueRequestId)
                }
                WynnMenuItemId.AutoPay -> {
                    sheet.autoPayOptionCallback.invoke()
                }
                WynnMenuItemId.Charger -> {
                    sheet.startActivity(Intent(sheet.requireActivity(), ChargerActivity::class.java))
                }
                WynnMenuItemId.About -> {
                    val intent = Intent(sheet.requireActivity(), NotificationActivity::class.java)
                    // NotificationActivity receives a fixed title and a URL read from remote
                    // config under the WYNN_ABOUT_URL key.
                    intent.putExtra("dialogTitle", "About Wynn XP")
                    intent.putExtra("urlToLoad", YuluConsumerApplication.getInstance().remoteConfig.getString("WYNN_ABOUT_URL"))
                    sheet.startActivity(intent)
                }
                WynnMenuItemId.SeatLockHelper -> {
                    // With a null binding the container is not shown and the ComposeView built
                    // below is attached nowhere.
                    val container = sheet.binding?.composeContainer
                    if (container != null) {
                        container.visibility = View.VISIBLE
                    }
                    val composeView = ComposeView(sheet.requireContext())
                    composeView.setContent {
                        SeatLockInstructionsContent(sheet)
                    }
                    // Removing old children first keeps a single ComposeView in the container when
                    // SeatLockHelper is picked more than once.
                    sheet.binding?.composeContainer?.removeAllViews()
                    sheet.binding?.composeContainer?.addView(composeView)
                }
                else -> {
                }
            }
            obj = Unit
        }
        if (obj == null) {
            CoreUtils.showToast(sheet.requireContext(), "Please update your app to support this feature")
        }
    }
}

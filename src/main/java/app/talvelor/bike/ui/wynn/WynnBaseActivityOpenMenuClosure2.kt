/*
 * Handles an action string on the activity's lifecycle scope, so the work is cancelled if the
 * activity is destroyed. buy_more and extend first dispatch a back press. buy_more then shows the
 * extra-km bottom sheet, and extend opens plan selection for the current reservation. clear_due
 * opens the invoice details screen in ActionsActivity for the given request id. Both launched
 * screens go through the activity's networkSettingsLauncher, so their results return to the
 * callback registered there. Any other action does nothing.
 */
package app.talvelor.bike.ui.wynn

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.ltr.popups.BuyExtraKillometerBottomsheet
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity
import app.talvelor.bike.ui.wynn.fragments.WynnOrderStatusFragment
import kotlinx.coroutines.launch

internal class WynnBaseActivityOpenMenuClosure2(private val activity: WynnBaseActivity) : (String, Int) -> Unit {
    override fun invoke(action: String, requestId: Int) {
        activity.lifecycleScope.launch {
            when (action) {
                "buy_more" -> {
                    // Dispatches a back press before the sheet is shown, so whatever the
                    // registered back handling closes is gone first.
                    activity.onBackPressedDispatcher.onBackPressed()

                    // The sheet is built once and cached on the activity, and later buy_more
                    // actions reshow the same instance. That instance keeps its first arguments,
                    // including the reservation id read from pendingAction at that time.
                    if (activity.buyExtraKmBottomSheet == null) {
                        activity.buyExtraKmBottomSheet = BuyExtraKillometerBottomsheet()
                        val bundle = Bundle()
                        bundle.putBoolean("IS_KM_PURCHASE_FOR_WYNN", true)
                        bundle.putString("reservation_id", activity.pendingAction)

                        // Arguments and kmListener are set before showNow, so the sheet has them
                        // when it is created.
                        activity.buyExtraKmBottomSheet?.arguments = bundle
                        (activity.buyExtraKmBottomSheet as? BuyExtraKillometerBottomsheet)?.kmListener = WynnBaseActivityShowKmBuyPopupClosure(activity)

                        (activity.buyExtraKmBottomSheet as? BuyExtraKillometerBottomsheet)?.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                        // showNow adds the sheet synchronously, using its class name as the tag.
                        activity.buyExtraKmBottomSheet?.showNow(
                            activity.supportFragmentManager,
                            BuyExtraKillometerBottomsheet::class.java.name
                        )
                    } else {
                        activity.buyExtraKmBottomSheet?.showNow(
                            activity.supportFragmentManager,
                            BuyExtraKillometerBottomsheet::class.java.name
                        )
                    }
                }

                "extend" -> {
                    activity.onBackPressedDispatcher.onBackPressed()

                    val extras = Bundle()
                    extras.putString(
                        "reservation_id",
                        activity.reservationDetails?.reservationDetails?.reservationID
                    )
                    Intent(activity, WynnBaaSPurchaseActivity::class.java).apply {
                        putExtras(extras)
                        putExtra(
                            "OPEN_FRAG",
                            FragmentConstants.wynnPlanSelectionFragmentName
                        )
                        // Launched through networkSettingsLauncher rather than startActivity, so
                        // the activity's result callback runs when plan selection returns.
                        activity.networkSettingsLauncher.launch(this)
                    }
                }

                "clear_due" -> {
                    // Unlike buy_more and extend, no back press is dispatched here; only this
                    // branch uses requestId, passing it as the order id for the invoice screen.
                    Intent(activity, ActionsActivity::class.java).apply {
                        putExtra(
                            "OPEN_FRAG",
                            FragmentConstants.invoiceDetailsModelName
                        )
                        putExtra("PRIVE_ORDER_ID", requestId)
                        putExtra(
                            "PAYMENT_TYPE",
                            "clear_dues_baas"
                        )
                        putExtra(
                            "FALLBACK_TO_ACTIVITY",
                            SaverPacksActivity::class.java.name
                        )
                        putExtra(
                            "source_screen",
                            WynnOrderStatusFragment::class.java.name
                        )

                        activity.networkSettingsLauncher.launch(this)
                    }
                }
            }
        }
    }

}

/*
 * Passes card taps from the bike-card grid to the host activity. Only onFilterSelected does
 * anything; the pack, amount and values callbacks are empty. "reserve_battery_cta" logs an event
 * and opens token creation. "show_fault_popup_cta" sets flags on the activity's bleHelper and then
 * asks it for fault status. Any other tag matches no branch and is ignored.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.ui.rewardPoints.listners.AdapterToFragmentInterface
import app.talvelor.bike.ui.rewardPoints.models.saverpacks.SaverPacksItem
import app.talvelor.bike.ui.wynn.WynnBaseActivity

class OnRideWynnFragmentFilterListener(
    val fragment: OnRideWynnFragment
) : AdapterToFragmentInterface {
    override fun onPackSelected(saverPack: SaverPacksItem?) {
    }

    override fun onAmountSelected(
        position: Int,
        amount: Long
    ) {
    }

    override fun onFilterSelected(tagId: String) {

        when(tagId){

            "reserve_battery_cta" -> {
                YuluConsumerApplication.getInstance().logEvent("WYNN-HS_SWAP-BATTERY_CTA-BTN")
                (fragment.requireActivity() as WynnBaseActivity).redirectToTokenCreation(true)
            }

            "show_fault_popup_cta" -> {
                // The reset flag is set only when the fragment asks for it, and both flags are set
                // before requestFaultStatus is called. If bleHelper is null, the safe calls skip
                // all three steps. A host that is not a WynnBaseActivity makes the cast throw.
                if (fragment.shouldResetTerminal())
                    (fragment.requireActivity() as WynnBaseActivity).bleHelper?.resetTerminalPending =
                        true

                (fragment.requireActivity() as WynnBaseActivity).bleHelper?.faultPopupPending = true
                (fragment.requireActivity() as WynnBaseActivity).bleHelper?.requestFaultStatus(true)
            }
        }
    }

    override fun onValuesSelected(
        options: Array<String>?,
        screenName: String?
    ) {
    }
}

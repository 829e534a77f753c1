/*
 * Opens the screen named in a navigation triple that carries a Boolean, a target name and an
 * optional Bundle. Most targets become fragments passed to addFragmentOnUiThread, with the class
 * name as tag and the incoming Boolean. The estimate target uses the onboarding alias tag and
 * true. The end-subscription target hides the bottom bar and delegates to the activity. Plan
 * selection moves to LeaseBaseActivity in extend mode and finishes this activity. An unmatched
 * name does nothing.
 */
package app.talvelor.bike.ui.ltr

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.lease.LeaseBaseActivity
import app.talvelor.bike.lease.LeaseLocateFragment
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.ui.ltr.fragments.EndSubscriptionFragment
import app.talvelor.bike.ui.ltr.fragments.LtrOnboardingLandingFragment
import app.talvelor.bike.ui.ltr.fragments.LtrPlanSelectionFragment
import app.talvelor.bike.ui.transactions.AllTransactionsFragment
import app.talvelor.bike.ui.wallet.WalletMoneyFragment
import java.util.ArrayList

class LtrBaseActivityInitObserversClosure6(
    private val activity: LtrBaseActivity
) : (Triple<Boolean, String, Bundle?>) -> Unit {

    override fun invoke(navData: Triple<Boolean, String, Bundle?>) {
        val operationType = navData.first
        val navPath = navData.second
        val bundle = navData.third
        when (navPath) {
            LeaseLocateFragment::class.java.name -> {
                val fragment = LeaseLocateFragment()
                // A null bundle leaves the fragment without arguments.
                fragment.arguments = bundle
                activity.addFragmentOnUiThread(
                    fragment, LeaseLocateFragment::class.java.name, operationType
                )
            }
            "LEASE_ESTIMATE_FRAGMENT" -> {
                // For this target, the incoming bundle and Boolean are not used.
                val fragment = LtrOnboardingLandingFragment()
                activity.addFragmentOnUiThread(
                    fragment,
                    FragmentConstants.ltrOnboardingLandingAliasName, true
                )
            }
            AllTransactionsFragment::class.java.name -> {
                // The list moves from key TRANSACTIONS_DATA to LTR_TXNS; a missing bundle or key
                // gives null, while a value that is not an ArrayList makes the cast throw.
                val transactions = bundle?.getSerializable("TRANSACTIONS_DATA") as ArrayList<*>?
                val fragment = AllTransactionsFragment()
                val args = Bundle()
                args.putSerializable("LTR_TXNS", transactions)
                fragment.arguments = args
                activity.addFragmentOnUiThread(
                    fragment,
                    AllTransactionsFragment::class.java.name, operationType
                )
            }
            WalletMoneyFragment::class.java.name -> {
                val fragment = WalletMoneyFragment()
                val args = Bundle()
                args.putString("index", FragmentConstants.mapWithRideFragmentName)
                fragment.arguments = args
                // A listener built on the activity is attached before the fragment is added.
                fragment.transactionListener = LtrTransactionListener(activity)
                fragment.arguments = bundle
                activity.addFragmentOnUiThread(
                    fragment, WalletMoneyFragment::class.java.name, operationType
                )
            }
            EndSubscriptionFragment::class.java.name -> {
                // A null binding skips hiding the bar, and the end-subscription screen is still
                // shown.
                activity.binding?.bottomNavContainer?.visibility = View.GONE
                // A missing bundle or LEASE_DETAILS entry passes null to the activity.
                activity.showEndSubscription(bundle?.getParcelable<LeaseStatusResponse>("LEASE_DETAILS"))
            }
            LtrPlanSelectionFragment::class.java.name -> {
                val i = Intent(activity, LeaseBaseActivity::class.java)
                i.putExtra("OPEN_FRAG", FragmentConstants.ltrPlanSelectionFragmentName)
                i.putExtra("is_for_extend_lease", true)
                activity.startActivity(i)
                // Finishing removes this activity, so back from plan selection does not return
                // here.
                activity.finish()
            }
        }
    }
}

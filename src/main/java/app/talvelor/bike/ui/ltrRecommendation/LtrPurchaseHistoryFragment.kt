/*
 * Shows one tab's purchase history as a paged list, and drives the parent pager's tab choice and
 * empty state. onViewCreated reads the tab type, binds an adapter over historyList and starts the
 * first load. loadPurchaseHistory sends a request built from skipOffset, the tab type and the
 * billing type, and PurchaseHistoryCollector handles each reply on the main thread. The collector
 * stores the next skip, appends rows, keeps loading while few rows exist, and clears flags on the
 * parent LtrViewPagerFragment. The scroll listener asks for further pages, and loadJob and the
 * skip value decide when it may.
 */
package app.talvelor.bike.ui.ltrRecommendation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.databinding.FragmentPurchaseHistoryBinding
import app.talvelor.bike.lease.LeaseBaseActivity
import app.talvelor.bike.models.ltrHistoryModel.LtrHistoryModel
import app.talvelor.bike.models.ltrHistoryModel.PurchaseHistArray
import app.talvelor.bike.models.requestObjects.PurchaseHistoryRequest
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.util.KotlinUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A page of LtrViewPagerFragment, its parent; its billing type and tab come from the arguments,
 * so the system can recreate it.
 */
class LtrPurchaseHistoryFragment : Fragment() {
    /**
     * Throws if the fragment has no parent, and the cast fails unless that parent is an
     * LtrViewPagerFragment.
     */
    private val viewPagerFragment: LtrViewPagerFragment get() = requireParentFragment() as LtrViewPagerFragment
    /**
     * requireArguments throws when no arguments were set, and a missing key reads as 0.
     */
    private val billingTypeId: Int get() = requireArguments().getInt("billing_type_id")
    private var layoutManager: LinearLayoutManager? = null
    var adapter: LtrPurchaseHistoryAdapter? = null
    /**
     * Skip for the next request: it starts at 0, each reply replaces it, and -1 stops further
     * paging.
     */
    private var skipOffset: Int = 0
    var binding: FragmentPurchaseHistoryBinding? = null
    val viewModel: LtrHistoryViewModel by viewModels()

    /**
     * Set from the TAB_TYPE argument in onViewCreated; the collector compares it with "active" and
     * "expired".
     */
    private var tabType: String = ""

    /**
     * The adapter is built over this same list, so appending to it and notifying the adapter shows
     * the new rows.
     */
    private val historyList = arrayListOf<PurchaseHistArray>()

    // The page request in flight; scrolling asks for no other page until it ends.
    private var loadJob: Job? = null

    // The names the paging scroll listener (LtrPurchaseHistoryFragmentOnViewCreatedClosure) uses:
    // the next page's skip (-1 when no page is left), the tab's history type, the billing type,
    // and the rows shown.
    var skip: Int
        get() = skipOffset
        set(value) { skipOffset = value }
    val filter: String get() = tabType
    val limit: Int get() = billingTypeId
    val purchaseHistoryList: ArrayList<PurchaseHistArray> get() = historyList

    /**
     * Each call reads skipOffset when it runs, so the request asks for the page that the last
     * reply pointed to.
     */
    private fun loadPurchaseHistory() {
        binding?.clProgress?.visibility = View.VISIBLE
        val purchaseHistoryRequest =
            PurchaseHistoryRequest(
                skip = skipOffset,
                historyType = tabType,
                billingTypeId = billingTypeId
            )
        // The flow is collected on IO, and the collector moves its UI work to the main thread
        // itself.
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            viewModel.loadPurchaseHistoryData(purchaseHistoryRequest)
                .collect(PurchaseHistoryCollector(this@LtrPurchaseHistoryFragment))
        }
    }

    private fun setDataToRecyclerView(list: List<PurchaseHistArray>) {
        // Rows are appended on the main thread because the adapter reads this list while drawing.
        lifecycleScope.launch(Dispatchers.Main) {
            historyList.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_purchase_history, container, false)
        binding = FragmentPurchaseHistoryBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // tabType must be set before loadPurchaseHistory below, because both the request and the
        // collector read it; without the key it stays empty.
        if(arguments?.containsKey("TAB_TYPE") == true) {
            tabType = arguments?.getString("TAB_TYPE") ?: ""
        }

        YuluConsumerApplication.getInstance().logEventSafely("RENTALS-PURCHASE-HISTORY")

        Timber.d("initAdapter $tabType")

        layoutManager = LinearLayoutManager(requireContext())
        adapter = LtrPurchaseHistoryAdapter(historyList)
        binding?.histRecView?.layoutManager = layoutManager
        binding?.histRecView?.adapter = adapter
        // Opens the usage history for the tapped reservation in the hosting ActionsActivity; a
        // null id is sent as 1, and the cast fails under any other activity.
        adapter?.onViewDetailClick = {
            val args = Bundle()
            args.putLong("REQUEST_RESERVATION_ID", it ?: 1)
            val fragment = LtrUsageHistoryFragment()
            fragment.arguments = args
            (requireActivity() as ActionsActivity).loadFragment(
                fragment,
                LtrUsageHistoryFragment::class.java.name
            )
        }
        loadPurchaseHistory()

        binding?.buyRentalCta?.let {
            // Opens plan selection in LeaseBaseActivity for this page's billing type.
            KotlinUtility.setSafeOnClickListener(it) {
                val intent = Intent(requireContext(), LeaseBaseActivity::class.java)
                intent.putExtra("billing_type_id", billingTypeId)
                intent.putExtra("OPEN_FRAG", FragmentConstants.ltrPlanSelectionFragmentName)
                startActivity(intent)
            }
        }
        binding?.histRecView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Request the next page once the last loaded item is shown
                val lastVisiblePosition = layoutManager?.findLastVisibleItemPosition() ?: return
                // Example: with 10 rows, showing position 9 loads the next page, unless the last
                // reply set skip to -1 or a load is still running.
                if (lastVisiblePosition == historyList.size - 1 && skipOffset != -1 && loadJob?.isActive != true) {
                    loadPurchaseHistory()
                }
            }
        })
    }

    inner class PurchaseHistoryCollector(private val fragment: LtrPurchaseHistoryFragment) : FlowCollector<LtrHistoryModel?> {
        override suspend fun emit(value: LtrHistoryModel?) {
            // UI work must run on the main thread, because the flow is collected on IO.
            withContext(Dispatchers.Main) {
                value?.let { result ->
                    fragment.binding?.clProgress?.visibility = View.GONE
                    // A reply without a skip resets it to 0, so the next request starts again from
                    // the first page.
                    fragment.skipOffset = result.skip ?: 0
                    result.purchaseHist?.purchaseHistArray?.let {
                        if (it.isNotEmpty()) {
                            fragment.binding?.clEmptyList?.visibility = View.GONE
                            fragment.binding?.buyRentalCta?.visibility = View.GONE
                            fragment.binding?.histRecView?.visibility = View.VISIBLE

                            fragment.setDataToRecyclerView(it)

                            // Keeps requesting pages while the list holds fewer than 5 rows and
                            // skip is not -1, so a short first page is followed by more.
                            if (fragment.historyList.size < 5 && fragment.skipOffset != -1)
                                fragment.loadPurchaseHistory()

                            // A non-empty page clears the parent's flag for this tab:
                            // isVisibleOnLoad for active, isActive for expired. The delayed block
                            // below reads these flags.
                            if (fragment.tabType == "active")
                                fragment.viewPagerFragment.isVisibleOnLoad = false
                            else if (fragment.tabType == "expired")
                                fragment.viewPagerFragment.isActive = false

                        }
                    }

                    // After one second, reveals the tab layout and decides the empty states from
                    // the parent's flags as they stand then.
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(1_000)
                        fragment.binding?.clProgress?.visibility = View.GONE
                        fragment.viewPagerFragment.binding?.tabLayout?.visibility = View.VISIBLE

                        // The active flag still set while the expired flag is cleared means active
                        // has no rows but expired does, so the second tab is selected when it
                        // exists.
                        if(fragment.viewPagerFragment.isVisibleOnLoad && !fragment.viewPagerFragment.isActive) {
                            if ((fragment.viewPagerFragment.binding?.tabLayout?.tabCount ?: 0) > 1)
                                fragment.viewPagerFragment.binding?.tabLayout?.selectTab(
                                    fragment.viewPagerFragment.binding?.tabLayout?.getTabAt(
                                        1
                                    ), true
                                )
                        }
                        // A flag still set means this tab has had no rows: the active tab shows
                        // the empty message with the buy button, and the expired tab shows it
                        // without.
                        if ((fragment.tabType == "active" && fragment.viewPagerFragment.isVisibleOnLoad) ||
                            (fragment.tabType == "expired" && fragment.viewPagerFragment.isActive)) {
                            fragment.binding?.clEmptyList?.visibility = View.VISIBLE
                            fragment.binding?.buyRentalCta?.visibility =
                                if (fragment.tabType == "active") View.VISIBLE else View.GONE
                            fragment.binding?.tvEmptyList?.text = when(fragment.tabType) {
                                "active" -> "You don't have an active rental plan"
                                "expired" -> "You haven't bought any rental plans"
                                else -> ""
                            }
                        }
                    }
                }
            }
        }
    }

}

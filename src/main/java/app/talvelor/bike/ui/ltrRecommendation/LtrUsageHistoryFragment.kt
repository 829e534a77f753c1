/*
 * Shows a rental usage-history screen for one reservation. The reservation id comes from the
 * fragment arguments and is passed to LtrHistoryViewModel.getUsageHistory. The flow is collected
 * on the IO dispatcher, and each emission switches to Main for view work. A non-null emission
 * hides the progress view, styles the plan info card from server-supplied texts and colour
 * strings, and fills the RecyclerView through LtrUsageHistoryAdapter. onCreateView stores the
 * binding that onViewCreated and every later emission read.
 */
package app.talvelor.bike.ui.ltrRecommendation

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.FragmentUsageHistoryBinding
import app.talvelor.bike.models.ltrUsageModel.LtrUsageModel
import app.talvelor.bike.models.requestObjects.ReservationRequestId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LtrUsageHistoryFragment : Fragment() {
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: LtrUsageHistoryAdapter? = null
    /**
     * Stays null when the fragment has no arguments bundle; the null is then passed into
     * ReservationRequestId as is.
     */
    private var reservationId: Long? = null
    private var binding: FragmentUsageHistoryBinding? = null
    private var usageModel: LtrUsageModel? = null
    private val viewModel: LtrHistoryViewModel by viewModels()

    companion object {
        const val initialIndex = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_usage_history, container, false)
        val binding: FragmentUsageHistoryBinding = FragmentUsageHistoryBinding.bind(view)
        this.binding = binding
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A bundle without the key yields 1L, while a missing bundle yields null.
        reservationId = arguments?.getLong("REQUEST_RESERVATION_ID", 1L)

        binding?.clProgress?.visibility = View.VISIBLE
        // The collection runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed. Views are only touched inside withContext(Dispatchers.Main),
        // because Android views must be changed on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getUsageHistory(ReservationRequestId(reservationId)).collect {
                withContext(Dispatchers.Main) {
                    // A null emission changes nothing, so the progress view stays visible until a
                    // non-null model arrives.
                    if (it != null) {
                        binding?.clProgress?.visibility = View.GONE
                        usageModel = it
                        YuluConsumerApplication.getInstance()
                            .logEventSafely("RENTALS-HISTORY-USAGE")
                        binding?.toolbar?.titleText?.text = "Rentals History"
                        // Both gradient stops use cardBgColor, so the fill is one solid colour.
                        // Every colour field must be a string Color.parseColor accepts, such as
                        // "#1A2B3C".
                        val gradientDrawable = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                                Color.parseColor(usageModel?.purchaseInfoCard?.cardBgColor),
                                Color.parseColor(usageModel?.purchaseInfoCard?.cardBgColor),
                            )
                        )
                        // Both the corner radius (20) and the stroke width (5) are in pixels, not
                        // dp, so they look smaller on denser screens.
                        gradientDrawable.cornerRadius = 20f
                        gradientDrawable.setStroke(
                            5,
                            Color.parseColor(usageModel?.purchaseInfoCard?.cardStroke)
                        )
                        binding?.clPlanInfoCard?.background = gradientDrawable
                        binding?.infoCardLeftTitle?.text = usageModel?.purchaseInfoCard?.cardLeftTitle
                        binding?.infoCardLeftTitle?.setTextColor(
                            Color.parseColor(
                                usageModel?.purchaseInfoCard?.cardLeftTitleColor
                            )
                        )
                        binding?.infoCardLeftSubTitle?.text = usageModel?.purchaseInfoCard?.cardLeftSubTitle
                        binding?.infoCardLeftSubTitle?.setTextColor(
                            Color.parseColor(
                                usageModel?.purchaseInfoCard?.cardLeftSubTitleColor
                            )
                        )
                        binding?.infoCardRtTitle?.text = usageModel?.purchaseInfoCard?.cardRightTitle
                        binding?.infoCardRtTitle?.setTextColor(
                            Color.parseColor(
                                usageModel?.purchaseInfoCard?.cardRightTitleColor
                            )
                        )
                        // The right subtitle colour is parsed only when there is subtitle text. An
                        // empty or null subtitle hides the view and never reads
                        // cardRightSubTitleColor.
                        if (!usageModel?.purchaseInfoCard?.cardRightSubTitle.isNullOrEmpty()) {
                            binding?.infoCardRtSubTitle?.visibility = View.VISIBLE
                            binding?.infoCardRtSubTitle?.text =
                                usageModel?.purchaseInfoCard?.cardRightSubTitle
                            binding?.infoCardRtSubTitle?.setTextColor(
                                Color.parseColor(
                                    usageModel?.purchaseInfoCard?.cardRightSubTitleColor
                                )
                            )
                        } else {
                            binding?.infoCardRtSubTitle?.visibility = View.GONE
                        }
                        // Only an empty (non-null) list shows the empty state
                        if (it.usageHistArray?.isEmpty() == true) {
                            binding?.clEmptyList?.visibility = View.VISIBLE
                            binding?.recView?.visibility = View.GONE
                        } else {
                            // A null list also takes this branch, which shows the RecyclerView
                            // with a null adapter and so displays no rows.
                            binding?.clEmptyList?.visibility = View.GONE
                            binding?.recView?.visibility = View.VISIBLE
                        }

                        // Each emission builds a new layout manager and adapter, replacing the
                        // previous ones instead of updating them.
                        layoutManager = LinearLayoutManager(requireContext())
                        adapter = usageModel?.usageHistArray?.let { history ->
                            LtrUsageHistoryAdapter(history)
                        }
                        binding?.recView?.layoutManager = layoutManager
                        binding?.recView?.adapter = adapter
                    }
                }
            }
        }
        // This listener is set right away rather than inside the collector, so back navigation
        // works while the history is still loading.
        binding?.toolbar?.backImage?.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }
}

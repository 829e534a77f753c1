package app.talvelor.bike.ui.rewardPoints.fragments

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.talvelor.bike.R
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.customView.EndlessRecyclerOnScrollListener
import app.talvelor.bike.databinding.FragmentYuluHoltHistoryBinding
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.responseobjects.VoltTransaction
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.rewardPoints.adapter.YuluVoltHistoryAdapter
import app.talvelor.bike.ui.rewardPoints.listners.AdapterToFragmentInterface
import app.talvelor.bike.ui.rewardPoints.models.saverpacks.SaverPacksItem
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.text.NumberFormat
import java.util.Locale

class YuluVoltHistoryFragment : BaseFragment(),
    AdapterToFragmentInterface {
    companion object {}
    private lateinit var binding: FragmentYuluHoltHistoryBinding
    lateinit var transactions: ArrayList<VoltTransaction?>
    lateinit var adapter: YuluVoltHistoryAdapter
    @JvmField
    var nextSkip = 0

    override fun getLayoutResId() = 0

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = FragmentYuluHoltHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(view: View?) {

        logEventSafe("YULU-COINS-TRANSACTIONS")

        binding.toolbar.titleText.text = getString(R.string.yulucoins)
        binding.tvTitleTotalPoints.text = getString(R.string.yulu_coins_balance)
        // The balance is formatted with US grouping and then the commas are stripped, so 12,345 is
        // shown as 12345. The result must parse back with toLong, which fails for a value with a
        // fractional part.
        val myNumber = NumberFormat.getNumberInstance(Locale.US).format(KotlinUtility.startTime).replace(",", "")
        // A balance of -1 is shown as 0
        if (myNumber.toLong() == (-1).toLong()) {
            val number = NumberFormat.getNumberInstance(Locale.US).format(0L)
            binding.tvVoltLogo.text = number
        } else {
            binding.tvVoltLogo.text = myNumber
        }
        binding.toolbar.backImage.setOnClickListener { activity?.onBackPressed() }

        binding.ivNoVoltTransactions.setOnClickListener { getYuluCoinTransactions(0) }

        transactions = ArrayList<VoltTransaction?>()
        adapter = YuluVoltHistoryAdapter(transactions, this)
        val mLayoutManager = LinearLayoutManager(activity)
        binding.rvVoltHistory.layoutManager = mLayoutManager
        binding.rvVoltHistory.adapter = adapter
        binding.rvVoltHistory.addOnScrollListener(object :
            EndlessRecyclerOnScrollListener(mLayoutManager) {
            override fun onLoadMore() {
                // The fetch is posted rather than run inline, so it does not change adapter state
                // during a scroll callback. A nextSkip of -1 means the last page came, so none is
                // asked.
                binding.rvVoltHistory.post { if (nextSkip != -1) getYuluCoinTransactions(nextSkip) }
            }
        })
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.shimmerViewContainer.startShimmer()
        // The first page is requested 600 ms after the views are set up, so the shimmer is visible
        // in the meantime. The request goes through a plain Handler, which is not cancelled when
        // the fragment leaves, so it is skipped once the fragment is no longer added.
        Handler().postDelayed({ if (isAdded) getYuluCoinTransactions(0) }, 600)


    }

    override fun onFilterSelected(s: String?) {

    }

    override fun onAmountSelected(state: Int, amount: Long) {

    }

    override fun onPackSelected(saverPacksItem: SaverPacksItem?) {

    }

    override fun onValuesSelected(items: Array<String>?, selectedItem: String?) {

    }

    /**
     * coinSkip is the server offset, with 0 meaning the first page. Callbacks arrive on the main
     * thread through Retrofit's enqueue.
     */
    fun getYuluCoinTransactions(coinSkip: Int) {
        RestClient.getInstance().api.fetchLoyaltyPointsTransactions(
            coinSkip,
            LocalStorage.getInstance(requireContext())!!
                .getLanguage()
        ).enqueue(object :
            Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>?, response: Response<BaseResponse>) {
                    try {
                        // The response can arrive after the fragment is detached. Without this
                        // check, requireContext and binding use would fail.
                        if (isAdded) {
                            when (response.code()) {
                                200 -> {

                                    binding.viewVoltHistory.visibility = View.VISIBLE
                                    if (response.body()!!.data.has("skip")) {
                                        // The server supplies the offset for the next page. If
                                        // "skip" is absent, nextSkip keeps its old value, and the
                                        // next onLoadMore asks for the same page again.
                                        nextSkip = response.body()!!.data.get("skip").asInt
                                    }
                                    if (transactions.size == 0) {
                                        binding.shimmerViewContainer.stopShimmer()
                                        binding.shimmerViewContainer.visibility = View.GONE
                                    } else if (transactions.last() == null) {
                                        // Before appending a page, a loading row (a null entry)
                                        // that ends the list is dropped; this screen's own
                                        // load-more adds none, so its rows all stay. On the first
                                        // page the list is empty, so the shimmer is stopped
                                        // instead. The notify index is taken after the removal,
                                        // so it points one item earlier than the row that was
                                        // removed.
                                        transactions.removeAt(transactions.size - 1)
                                        adapter.notifyItemRemoved(transactions.size - 1)
                                    }
                                    val itemType = object : TypeToken<List<VoltTransaction?>?>() {}.type
                                    transactions.addAll(
                                        Gson().fromJson(
                                            response.body()!!.data.getAsJsonArray(
                                                "transactions"
                                            ), itemType
                                        )
                                    )
                                    adapter.notifyDataSetChanged()
                                }
                                else -> {
                                }
                            }
                            // This runs for every response code, including codes other than 200. A
                            // failed first load therefore shows the empty state, and tapping the
                            // empty-state image retries from offset 0.
                            if (transactions.size == 0) {
                                binding.rvVoltHistory.visibility = View.GONE
                                binding.ivNoVoltTransactions.visibility = View.VISIBLE
                                binding.tvNoVoltTransactions.visibility = View.VISIBLE
                            } else {
                                binding.rvVoltHistory.visibility = View.VISIBLE
                                binding.ivNoVoltTransactions.visibility = View.GONE
                                binding.tvNoVoltTransactions.visibility = View.GONE
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A network failure leaves the shimmer running and the visibility of the list
                // unchanged.
                override fun onFailure(call: Call<BaseResponse>, throwable: Throwable) {
                    handleError(throwable)
                }
            })
    }


}

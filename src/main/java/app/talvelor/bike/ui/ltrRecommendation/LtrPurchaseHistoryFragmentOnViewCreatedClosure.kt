/*
 * Scroll listener that pages in more purchase history when the list's end is reached. It reads and
 * writes the fragment's skip, filter, limit, purchaseHistoryList and adapter as shared paging
 * state. Each page is fetched on the IO dispatcher, and results are applied on the main thread.
 * The next offset comes from each response, so pages must arrive in order for skip to stay
 * consistent.
 */
package app.talvelor.bike.ui.ltrRecommendation

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.models.ltrHistoryModel.LtrHistoryModel
import app.talvelor.bike.models.requestObjects.PurchaseHistoryRequest

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LtrPurchaseHistoryFragmentOnViewCreatedClosure(
    val fragment: LtrPurchaseHistoryFragment
) : RecyclerView.OnScrollListener() {

    /**
     * Holds the running page load so that overlapping scroll events start no second request.
     */
    private var loadJob: Job? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Load the next page once the last item of the list is reached
        if ((recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == (fragment.adapter?.items?.size ?: -3)) {

            // The -3 fallback never equals a returned position, so no load starts while the
            // adapter or its items are null; a still-active job drops the event.
            if (loadJob?.isActive == true) return
            loadJob = fragment.lifecycleScope.launch(Dispatchers.IO) {
                // A skip of -1 means no further pages, so scrolling past the end fetches nothing.
                if (fragment.skip == -1) {
                    return@launch
                }
                delay(100)
                val purchaseHistoryRequest =
                    PurchaseHistoryRequest(fragment.skip, fragment.filter, fragment.limit)
                fragment.viewModel.loadPurchaseHistoryData(purchaseHistoryRequest).collect {
                    withContext(Dispatchers.Main) {
                        if (it != null) {
                            val ltrHistoryModel: LtrHistoryModel = it
                            // A response without skip stores -1, which stops every later load at
                            // the check above.
                            fragment.skip = ltrHistoryModel.skip ?: -1

                            // An empty page still updates skip first but leaves the list and
                            // adapter untouched.
                            if (ltrHistoryModel.purchaseHist?.purchaseHistArray
                                    .isNullOrEmpty()
                            ) {
                                return@withContext
                            }

                            Gson().toJson(ltrHistoryModel.purchaseHist?.purchaseHistArray)

                            // New items are appended after existing ones, e.g. 20 rows plus a page
                            // of 10 gives 30, and the whole list is redrawn.
                            ltrHistoryModel.purchaseHist?.purchaseHistArray
                                ?.let { purArray ->
                                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                                        fragment.purchaseHistoryList.addAll(purArray)
                                        fragment.adapter?.notifyDataSetChanged()
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

}

/*
 * Collects the view model's Wynn status flow and hides the loader on the main thread for every
 * emitted value, including null. A non-null status is then passed as the wyn_status_data extra to
 * a newly started WynnBaseActivity. Because collect suspends until the flow completes or the
 * caller is cancelled, each later emission repeats these steps.
 */
package app.talvelor.bike.ui.wallet.fragments

import android.content.Intent

import app.talvelor.bike.ui.wallet.viewmodels.YuluMoneyViewModel
import app.talvelor.bike.ui.wynn.WynnBaseActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class YuluMoneyDetailsFragmentRedirectToOrderListPageClosure(
    private val fragment: YuluMoneyDetailsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.getViewModel() as YuluMoneyViewModel
        viewModel.getWynnStatus().collect { wynnStatus ->
            withContext(Dispatchers.Main) {
                fragment.hideLoader()
            }

            if (wynnStatus != null) {
                withContext(Dispatchers.Main) {
                    val intent =
                        Intent(fragment.requireActivity(), WynnBaseActivity::class.java).apply {
                            putExtra("wyn_status_data", wynnStatus)
                        }
                    fragment.requireActivity().startActivity(intent)
                }
            }
        }
    }
}

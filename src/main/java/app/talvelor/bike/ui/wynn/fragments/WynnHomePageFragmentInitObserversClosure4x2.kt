/*
 * On each call, reloads the status response cached in LocalStorage on the IO dispatcher and parses
 * it. The result is stored in statusResponse. When parsing yields a value, the host activity is
 * asked to load the home page details from it, with true as the second argument.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/* ---------------------------
   Reload the cached status response and load the home page details from it
   --------------------------- */
internal class WynnHomePageFragmentInitObserversClosure4x2(private val refs: WynnHomePageFragment) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        refs.apply {
            lifecycleScope.launch(Dispatchers.IO) {
                val storage = LocalStorage.getInstance(requireContext())
                val statusResponseStr = storage.getWynnStatusResponse()
                if (statusResponseStr != null) {
                    val response = CommonUtils.fromJson(WynnStatusResponse::class.java, statusResponseStr) as WynnStatusResponse?
                    statusResponse = response
                    if (response != null) {
                        (requireActivity() as WynnBaseActivity).loadHomePageDetails(response, true)
                    }
                }
            }
        }
    }
}

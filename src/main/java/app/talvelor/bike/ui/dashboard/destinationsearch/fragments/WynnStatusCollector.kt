/*
 * Handles each emitted Wynn status by hiding the fragment's loader on the main thread. A non-null
 * status then opens WynnBaseActivity with the response under "wyn_status_data". A null emission
 * only hides the loader, and requireActivity throws if the fragment is no longer attached.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.content.Intent
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class WynnStatusCollector(private val fragment: BottomNavMenuFragment) :
    FlowCollector<WynnStatusResponse?> {
    override suspend fun emit(value: WynnStatusResponse?) {
        handleWynnStatus(value)
    }

    private suspend fun handleWynnStatus(response: WynnStatusResponse?) {
        withContext(Dispatchers.Main) {
            fragment.hideLoader()
        }
        if (response != null) {
            withContext(Dispatchers.Main) {
                val intent = Intent(fragment.requireActivity(), WynnBaseActivity::class.java)
                intent.putExtra("wyn_status_data", response)
                fragment.requireActivity().startActivity(intent)
            }
        }
    }
}

/*
 * Posts a REFRESH_ORDER_PAGE fragment result, starts the map-with-journey activity and finishes
 * the current one.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity

class RefreshOrderPageClickListener(private val fragment: WynnWebViewFragment) : (View) -> Unit {
    override operator fun invoke(view: View) {
        val bundle = Bundle()
        bundle.putBoolean("REFRESH_ORDER_PAGE", true)
        // The result goes to a listener registered for this key on the fragment's parent fragment
        // manager. If none is registered, the manager keeps the latest result until one is.
        fragment.setFragmentResult("REFRESH_ORDER_PAGE", bundle)
        val intent =
            Intent(fragment.requireContext(), MapWithJourneyActivity::class.java)
        fragment.startActivity(intent)
        fragment.requireActivity().finish()
    }

}

/*
 * Shows or hides the shared-key section from a home-screen response, listing only the shares for
 * the given bike and wiring their toggles to SharedKeyToggleListener.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.models.key_sharing.MyWynn
import app.talvelor.bike.models.key_sharing.MyWynnShared
import app.talvelor.bike.models.key_sharing.WynnHomeScreenResponse
import app.talvelor.bike.ui.wynn.adapters.MySharedKeyAdapter

internal fun showWynnHomeResponse(
    value: WynnHomeScreenResponse?,
    fragment: MyWynnFragment,
    wynn: MyWynn
) {
    if (value != null) {
        val keys: List<MyWynnShared>? = value.my_wynn_shared?.let {
            // Only the bike's own name is trimmed. With bike name "B1 ", a share named "B1" is
            // kept, but a share named "B1 " is dropped.
            it.mapNotNull { share -> if (share.bike_name == wynn.bike_name.trim()) share else null }
        }
        // A null list, an empty list, or no matching share hides both the header and the list.
        if (keys.isNullOrEmpty()) {
            fragment.binding.sharedKeysHeader.visibility = View.GONE
            fragment.binding.rvSharedKeys.visibility = View.GONE
        } else {
            fragment.binding.sharedKeysHeader.visibility = View.VISIBLE
            fragment.binding.rvSharedKeys.visibility = View.VISIBLE

            val data = ArrayList(keys)
            // Each response builds a new adapter and stores it on the fragment, replacing any
            // earlier one.
            fragment.sharedKeyAdapter =
                MySharedKeyAdapter(data, SharedKeyToggleListener(fragment))
            fragment.binding.rvSharedKeys.layoutManager = LinearLayoutManager(fragment.requireContext())
            fragment.binding.rvSharedKeys.adapter = fragment.sharedKeyAdapter
        }
    }
}

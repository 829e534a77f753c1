/*
 * Takes the name and phone from the add-contact popup and shares the key with them on the main
 * dispatcher.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MyWynnFragmentOpenManualContactWynnAddContactPopupClosure(private val fragment: MyWynnFragment) : (String, String) -> Unit {
    override fun invoke(name: String, phone: String) {
        // An empty name or phone, or no bike name on the fragment, drops the input without
        // feedback.
        if (name != "" && phone != "" && fragment.myWynn?.bike_name != null) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.addManualContact(name, phone)
            }
        }
    }
}

/*
 * Returns the same stored fragment on every call, usable as a view-model owner producer.
 */
package app.talvelor.bike.dialogs.serverDown

import androidx.fragment.app.Fragment

class ServerDownDialogFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

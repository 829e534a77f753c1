/*
 * Supplies the host activity's ViewModelStore, so view models created through it are shared with
 * the activity; requireActivity throws when the fragment is detached.
 */
package app.talvelor.bike.ui.ltr.popups

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class LimitingLTRInfoBottomSheetSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

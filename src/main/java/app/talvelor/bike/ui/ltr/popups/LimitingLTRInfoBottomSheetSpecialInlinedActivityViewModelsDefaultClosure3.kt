/*
 * Supplies the host activity's default view model factory for creating activity-scoped view
 * models; requireActivity throws when the fragment is detached.
 */
package app.talvelor.bike.ui.ltr.popups

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class LimitingLTRInfoBottomSheetSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

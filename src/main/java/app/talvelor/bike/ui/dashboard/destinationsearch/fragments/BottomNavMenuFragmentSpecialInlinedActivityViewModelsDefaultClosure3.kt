package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the host activity's default ViewModel factory for activity-scoped view models.
class BottomNavMenuFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    /**
     * Evaluated lazily on each invoke, so the view model is only created once the fragment is
     * attached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is detached, rather than
        // returning a null factory.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

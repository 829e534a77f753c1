/*
 * Returns the lazily resolved owner's view model store, resolving the owner on first access.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LtrJourneyMapFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke() =
        owner.value.viewModelStore
}

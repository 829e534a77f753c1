/*
 * Supplies a ViewModelProvider.Factory on demand, choosing between a lazily resolved
 * ViewModelStoreOwner and the fragment.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Implements the () -> Factory function type, so an instance can be called like a lambda each time
 * a factory is needed.
 */
class CricketPredictionLeaderBoardFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    // Prefers the owner's default factory, falling back to the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on first call, so the owner must be available by
        // then.
        val owner = ownerDelegate.value
        return if(owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        }else {
            thisViewModels.defaultViewModelProviderFactory
        }
    }
}

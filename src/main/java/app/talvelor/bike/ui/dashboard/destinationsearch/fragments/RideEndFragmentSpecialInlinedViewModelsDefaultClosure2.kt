package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import androidx.lifecycle.ViewModelStoreOwner

// helper class for providing viewmodel store owner
class RideEndFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    /**
     * The producer is called on every invoke, so it is not cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

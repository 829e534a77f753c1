/*
 * Picks the CreationExtras for building a ViewModel. Extras from the given producer come first,
 * then the owner's default extras, then CreationExtras.Empty.
 */
package app.talvelor.bike.ui.testRide

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class TestRideFragmentSpecialInlinedViewModelsDefaultClosure4(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        if (producer != null) {
            val creationExtrasInvoke = producer.invoke()
            // A producer that returns null falls through to the owner, just as a missing producer
            // does.
            if (creationExtrasInvoke != null) {
                return creationExtrasInvoke
            }
        }
        val value = this.ownerDelegate.value
        val hasDefaultViewModelProviderFactory = value as? HasDefaultViewModelProviderFactory
        // An owner that does not implement HasDefaultViewModelProviderFactory gets empty extras
        // rather than an error.
        return if (hasDefaultViewModelProviderFactory != null) hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}

/*
 * Chooses the CreationExtras for view model creation in priority order: a non-null result from the
 * explicit producer, then the owner's default extras, then CreationExtras.Empty.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class LtrBookingFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A producer that returns null is treated as if none had been given.
        if (extrasProducer != null) {
            val defaultViewModelCreationExtras = extrasProducer.invoke()
            if (defaultViewModelCreationExtras != null) {
                return defaultViewModelCreationExtras
            }
        }
        val ownerProducer = ownerProducer()
        // Only owners that implement HasDefaultViewModelProviderFactory carry default extras, so
        // an owner that is only a ViewModelStoreOwner yields Empty.
        val factory = ownerProducer as? HasDefaultViewModelProviderFactory
        return if (factory != null) {
            factory.defaultViewModelCreationExtras
        } else CreationExtras.Empty
    }

    private fun ownerProducer(): ViewModelStoreOwner {
        return ownerDelegate.value
    }
}

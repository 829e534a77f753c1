/*
 * Turns the result of an untyped producer into a view-model store owner.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.ViewModelStoreOwner

class WynnPlanSelectionFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {

    /**
     * A null or non-owner result throws ClassCastException here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

/*
 * Stores each emitted list of lease config data on the fragment's leaseConfigList, replacing the
 * previous list.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.responseobjects.LeaseConfigData

internal class EndSubscriptionFragmentInitObserverClosure(
    private val fragment: EndSubscriptionFragment
) : (List<LeaseConfigData>) -> Unit {
    override fun invoke(value: List<LeaseConfigData>) {
        fragment.leaseConfigList = value
    }
}

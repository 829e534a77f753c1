/*
 * Copies each lease booking response, null included, onto the fragment's bookLeaseResponse field.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.lease.models.BookLeaseResponse

internal class LtrBookingFragmentInitObserversClosure4(private val fragment: LtrBookingFragment) : (BookLeaseResponse?) -> Unit {
    override fun invoke(response: BookLeaseResponse?) {
        fragment.bookLeaseResponse = response
    }
}

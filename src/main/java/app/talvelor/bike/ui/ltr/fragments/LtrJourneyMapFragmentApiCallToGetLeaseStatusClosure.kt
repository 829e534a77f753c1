/*
 * Handles the lease-status API result as a plain function object. On success it toasts the
 * reservation status, and a failure is dropped without any feedback.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.lease.models.LeaseStatusResponse
import com.moengage.core.internal.utils.CoreUtils

internal class LtrJourneyMapFragmentApiCallToGetLeaseStatusClosure(
    private val fragment: LtrJourneyMapFragment
) : (Result<LeaseStatusResponse>) -> Unit {
    override fun invoke(result: Result<LeaseStatusResponse>) {
        result
            .onSuccess {

                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the result arrives.
                CoreUtils.showToast(fragment.requireContext(), "Reservation status: ${it.reservationStatus}")
            }
            .onFailure {
            }
    }
}

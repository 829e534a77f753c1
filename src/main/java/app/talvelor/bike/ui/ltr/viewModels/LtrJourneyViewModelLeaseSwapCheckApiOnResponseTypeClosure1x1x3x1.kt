/*
 * Gson TypeToken subclass that captures List<RequestPaymentCompletedResponse>, keeping the generic
 * element type for list deserialization.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.responseobjects.RequestPaymentCompletedResponse
import com.google.gson.reflect.TypeToken

class LtrJourneyViewModelLeaseSwapCheckApiOnResponseTypeClosure1x1x3x1 : TypeToken<List<RequestPaymentCompletedResponse>>() {
}

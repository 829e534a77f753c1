/*
 * Gson TypeToken subclass that captures List<DeliveryModeResponse>, so the element type survives
 * erasure when parsing.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.responseobjects.DeliveryModeResponse
import com.google.gson.reflect.TypeToken

class LtrJourneyViewModelLeaseSwapCheckApiOnResponseTypeClosure1x1x1x1 : TypeToken<List<DeliveryModeResponse>>() {
}

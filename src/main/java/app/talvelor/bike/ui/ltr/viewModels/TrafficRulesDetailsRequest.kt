/*
 * Fills the wrapper for the rules call, reading latitude and longitude from LocationHelper when
 * invoke runs, not when the object is built. The public constructors set either onResult and model
 * or viewModel, and invoke picks its handlers by checking whether viewModel is null. The journey
 * route leads to TrafficRulesDetailsSuccess, which starts the limit check, and to
 * TrafficRulesDetailsFallback.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.TrafficRulesDetailResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper

/**
 * First step of the rules flow: fetches the rules for the current location and service type.
 * Built for the journey (its result goes to onResult) or for the onboarding view model (its
 * result goes to that view model).
 */
class TrafficRulesDetailsRequest private constructor(
    private val serviceType: String,
    private val onResult: ((response: Result<TrafficRulesDetailResponse?>) -> Unit)?,
    private val model: LtrJourneyViewModel?,
    val viewModel: LtrNewOnboardingViewModel?
) : (RequestWrapper<ObjectBaseResponseMeta<TrafficRulesDetailResponse?>>) -> Unit {

    /**
     * Journey route: viewModel stays null, so invoke takes the else branch.
     */
    constructor(serviceType: String,
                onResult: (response: Result<TrafficRulesDetailResponse?>) -> Unit,
                model: LtrJourneyViewModel) : this(serviceType, onResult, model, null)

    /**
     * Onboarding route: onResult and model stay null, and the null check on viewModel keeps invoke
     * out of the else branch.
     */
    constructor(serviceType: String, viewModel: LtrNewOnboardingViewModel) : this(serviceType, null, null, viewModel)

    override fun invoke(
            wrapper: RequestWrapper<ObjectBaseResponseMeta<TrafficRulesDetailResponse?>>) {
        wrapper.single =
            RestClient.getInstance().api.getTrafficRulesDetails(LocationHelper.getInstance().latLng.latitude, LocationHelper.getInstance().latLng.longitude, serviceType)
        val onboardingViewModel = viewModel
        if (onboardingViewModel != null) {
            val onSuccess = LtrNewOnboardingViewModelGetTrafficRulesDetailsClosure1x1x1(onboardingViewModel)
            // The cast drops the nullable type argument that the onboarding closure does not
            // accept. Because of generic erasure, nothing is checked at runtime.
            @Suppress("UNCHECKED_CAST")
            wrapper.onSuccess = { onSuccess(it as ObjectBaseResponseMeta<TrafficRulesDetailResponse>) }
            wrapper.onFail = TrafficRulesDetailsFailure(onboardingViewModel)
        } else {
            // Both assertions hold only because the journey constructor sets onResult and model
            // together.
            wrapper.onSuccess = TrafficRulesDetailsSuccess(onResult!!, model!!)
            wrapper.onFail = TrafficRulesDetailsFallback(onResult)
        }
    }
}

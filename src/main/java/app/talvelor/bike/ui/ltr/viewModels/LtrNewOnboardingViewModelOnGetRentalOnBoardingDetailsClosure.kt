/*
 * Fills a request wrapper that fetches rental onboarding data for a bike category. Success and
 * failure go to handlers bound to the same view model.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.rentalOnboardingModel.RentalOnBoardingModel
import app.talvelor.bike.models.requestObjects.BikeCategoryRequest
import app.talvelor.bike.retrofit.RestClient

class LtrNewOnboardingViewModelOnGetRentalOnBoardingDetailsClosure(val bikeCategoryRequest: BikeCategoryRequest,
                              val viewModel: LtrNewOnboardingViewModel) : (RequestWrapper<ObjectBaseResponseMeta<RentalOnBoardingModel>>) -> Unit {
    override fun invoke(wrappers: RequestWrapper<ObjectBaseResponseMeta<RentalOnBoardingModel>>) {
        wrappers.single = RestClient.getInstance().api.fetchRentalOnBoardingData(
                bikeCategoryRequest
        )
        // On status 200 the success handler posts the data but leaves loading unchanged; only a
        // non-200 status or a failure turns it off.
        wrappers.onSuccess = RentalOnBoardingSuccess(viewModel)
        wrappers.onFail = RentalOnBoardingFailure(viewModel)
    }
}

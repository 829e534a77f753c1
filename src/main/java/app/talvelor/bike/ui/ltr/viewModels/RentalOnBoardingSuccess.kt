/*
 * Publishes onboarding data to leaseBookingResult on status 200; for any other status it turns off
 * loading and posts null.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.rentalOnboardingModel.RentalOnBoardingModel

class RentalOnBoardingSuccess(val viewModel: LtrNewOnboardingViewModel)
    : (ObjectBaseResponseMeta<RentalOnBoardingModel>) -> Unit {
    override fun invoke(resp: ObjectBaseResponseMeta<RentalOnBoardingModel>) {
        if (resp.status == 200) {
            // The loading flag is left as it is on this branch.
            viewModel.leaseBookingResult.postValue(resp.data)
        } else {
            viewModel.loading.postValue(false)
            viewModel.leaseBookingResult.postValue(null)
        }
    }

}

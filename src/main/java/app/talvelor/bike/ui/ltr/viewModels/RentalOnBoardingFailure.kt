/*
 * On a failed onboarding fetch, only turns off the loading flag.
 */
package app.talvelor.bike.ui.ltr.viewModels

class RentalOnBoardingFailure(val viewModel: LtrNewOnboardingViewModel) : (Throwable) -> Unit {
    override fun invoke(thr: Throwable) {
        viewModel.loading.postValue(false)
    }
}

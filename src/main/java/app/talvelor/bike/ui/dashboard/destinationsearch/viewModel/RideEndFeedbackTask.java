/*
 * Delivers a rate-ride result to a RideEndViewModel. Type 0 calls showSuccessResult and any other
 * type calls showFailureMessage; each handler receives the view model itself and the response.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel;

import app.talvelor.bike.models.RateRideResponseModel;

public final class RideEndFeedbackTask implements Runnable {
    public final RideEndViewModel viewModel;
    public final int type;
    public final RateRideResponseModel response;

    /**
     * The response is passed unchanged to whichever handler type selects.
     */
    public RideEndFeedbackTask(RideEndViewModel rideEndViewModel, RateRideResponseModel rateRideResponseModel, int type) {
        this.type = type;
        this.viewModel = rideEndViewModel;
        this.response = rateRideResponseModel;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                viewModel.showSuccessResult(viewModel, response);
                return;
            default:
                viewModel.showFailureMessage(viewModel, response);
                return;
        }
    }
}

/*
 * A BaseViewModel whose constructor takes a ride type and has an empty body.
 */
package app.talvelor.bike.ui.testRide.viewmodels;

import app.talvelor.bike.base.BaseViewModel;

public final class TestRideViewModel extends BaseViewModel {

    public TestRideViewModel(int rideType) {

    }

}

/*
 * Runs one of two static helpers on a SwapStationDetailsFragment, chosen by caseId: 0 calls
 * hideLoadingAndRefresh, and any other value calls hideLoadingAndClickRetry.
 */
package app.talvelor.bike.ui.ltr.fragments;

public final class SwapStationRunnable implements Runnable {
    public final int caseId;
    public final SwapStationDetailsFragment fragment;

    public SwapStationRunnable(SwapStationDetailsFragment swapStationDetailsFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = swapStationDetailsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any caseId other than 0, including negative values, takes the hideLoadingAndClickRetry
        // helper.
        switch (this.caseId) {
            case 0:
                SwapStationDetailsFragment$getVehicleInfoForToken$1.hideLoadingAndRefresh(this.fragment);
                return;
            default:
                SwapStationDetailsFragment$getVehicleInfoForToken$1.hideLoadingAndClickRetry(this.fragment);
                return;
        }
    }
}

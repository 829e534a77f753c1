package app.talvelor.bike.ui.ltr.fragments;

/**
 * The two error endings of the vehicle read for a swap token, for SwapStationRunnable: stop the
 * spinner and reload the station, or stop it and press retry.
 */
final class SwapStationDetailsFragment$getVehicleInfoForToken$1 {
    private SwapStationDetailsFragment$getVehicleInfoForToken$1() {
    }

    static void hideLoadingAndRefresh(SwapStationDetailsFragment fragment) {
        fragment.setLoading(false);
        fragment.refreshStationData();
    }

    static void hideLoadingAndClickRetry(SwapStationDetailsFragment fragment) {
        fragment.setLoading(false);
        if (fragment.binding != null) {
            fragment.binding.btnRetry.performClick();
        }
    }
}

package app.talvelor.bike.ui.rentaloffline;

/**
 * The QR code dialog shown from RentalOfflineRunnable: the same dialog as the QR button opens.
 */
final class RentalOfflineActivity$showQrCodeDialog$1 {
    private RentalOfflineActivity$showQrCodeDialog$1() {
    }

    static void run(RentalOfflineActivity activity) {
        new RentalOfflineActivityInitUIClosure3(activity).invoke(activity.getBinding().qrCodeButton);
    }
}

/*
 * Declares an empty final class with no fields or methods.
 */
package app.talvelor.bike.ui.dashboard.qrCode;

public final class QrCodeScanDetailsRepo {
}

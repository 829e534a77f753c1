/*
 * Supplies an ML Kit barcode scanner client with default options each time it is invoked.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning

internal object QrCodeScanFragmentBarcodeScannerClosure2 : () -> BarcodeScanner {
    override fun invoke(): BarcodeScanner = BarcodeScanning.getClient()
}

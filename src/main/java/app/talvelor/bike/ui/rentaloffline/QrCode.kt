/*
 * Builds the offline QR code for the current reservation. The reservation fields are serialised to
 * JSON, encrypted with the caller's Base64 key and IV, and Base64-encoded again. The result is
 * drawn into qrBitmap on the activity.
 */
package app.talvelor.bike.ui.rentaloffline

import android.util.Base64
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// Encrypts the reservation details with AES/CBC and renders the result as a QR code bitmap.
internal suspend fun RentalOfflineActivity.generateQrCode(
    staticKey: String,
    staticIv: String
) {
    // A missing field falls back to an empty string or -1, so the JSON keeps all seven keys even
    // when there is no reservation.
    val plainText = Gson().toJson(
        mapOf(
            "bike_name" to (leaseStatusResponse?.reservationDetailsModel?.bikeName ?: ""),
            "lock_type" to (leaseStatusResponse?.reservationDetailsModel?.lockType ?: -1),
            "bike_category" to (leaseStatusResponse?.reservationDetailsModel?.bikeCategory ?: -1),
            "imei" to (leaseStatusResponse?.reservationDetailsModel?.imei ?: ""),
            "ble_id" to (leaseStatusResponse?.reservationDetailsModel?.ble_id ?: ""),
            "bike_group" to (leaseStatusResponse?.reservationDetailsModel?.bikeGroup ?: -1),
            "reservation_request_id" to (leaseStatusResponse?.reservationDetailsModel?.orderId
                ?: -1)
        )
    )

    // The decoded key must be 16, 24 or 32 bytes and the IV must be 16 bytes, or cipher.init
    // throws.
    val secretKey = SecretKeySpec(Base64.decode(staticKey, Base64.DEFAULT), "AES")
    val iv = IvParameterSpec(Base64.decode(staticIv, Base64.DEFAULT))
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)

    // Base64.DEFAULT inserts line breaks, and those breaks become part of the QR text.
    val payload = Base64.encodeToString(
        cipher.doFinal(plainText.toByteArray()),
        Base64.DEFAULT
    )

    // The bitmap is 800 by 800 pixels.
    qrBitmap = barcodeEncoder.value.encodeBitmap(
        payload,
        BarcodeFormat.QR_CODE,
        800,
        800
    )
}

/*
 * Holds a QR code's title, subtitle and code as nullable strings read by Gson, and can be passed
 * through a Parcel. Note that the subtitle key is qr_subTitle, mixed case, not snake_case like the
 * others.
 */
package app.talvelor.bike.models.wynnDeliveryModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QRData(
    @SerializedName(value = "qr_title")
    var qrTitle: String?,
    @SerializedName(value = "qr_subTitle")
    var qrSubTitle: String?,
    @SerializedName(value = "qr_code")
    var qrCode: String?
) : Parcelable {

    /**
     * The order written here (title, subtitle, code) must match the read order in createFromParcel
     * below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrTitle)
        parcel.writeString(qrSubTitle)
        parcel.writeString(qrCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRData> {
        override fun createFromParcel(parcel: Parcel): QRData {
            return QRData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QRData?> {
            return arrayOfNulls(size)
        }
    }
}

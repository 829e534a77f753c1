/*
 * Moves three nullable strings through an Android Parcel; writeToParcel and createFromParcel share
 * one fixed field order, and this data is also read nested inside WynnOrderDeliveryModel's parcel.
 */
package app.talvelor.bike.ui.wynn.viewmodels.wynnDeliveryModel

import android.os.Parcel
import android.os.Parcelable

data class QRData(
    val qrTitle: String?,
    val qrSubTitle: String?,
    val qrCode: String?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrTitle)
        parcel.writeString(qrSubTitle)
        parcel.writeString(qrCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRData> {
        /**
         * Reads strictly by position, so the first string always becomes qrTitle, whatever was
         * written there.
         */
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

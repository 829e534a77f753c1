/*
 * Bundles four optional nested models and a string list into one Parcelable. Each child is written
 * as an int flag, 0 for null or 1 followed by its own fields; the reader checks each flag and
 * calls that child's CREATOR in the same sequence.
 */
package app.talvelor.bike.ui.wynn.viewmodels.wynnDeliveryModel

import android.os.Parcel
import android.os.Parcelable

data class WynnOrderDeliveryModel(
    val wynnValidationItems: WynnValidationItems? =null,
    val qrData: QRData?=null,
    val welcomeData: WelcomeData?=null,
    val allowBleData: AllowBleData?= null,
    val wynnTutorialSteps: List<String>? = null):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A lone 0 tells the reader to skip the child; e.g. with only qrData set the parcel holds
        // 0, 1, three strings, 0, 0, then the list.
        if (wynnValidationItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wynnValidationItems.writeToParcel(parcel, flags)
        }
        if (qrData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            qrData.writeToParcel(parcel, flags)
        }
        if (welcomeData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            welcomeData.writeToParcel(parcel, flags)
        }
        if (allowBleData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            allowBleData.writeToParcel(parcel, flags)
        }
        // A null list is written distinctly and createStringArrayList returns null for it, so no
        // flag is needed.
        parcel.writeStringList(wynnTutorialSteps)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WynnOrderDeliveryModel> {
        override fun createFromParcel(parcel: Parcel): WynnOrderDeliveryModel {
            // Each readInt consumes the flag just before its child, relying on Kotlin evaluating
            // arguments left to right.
            return WynnOrderDeliveryModel(
                if (parcel.readInt() == 0) null else WynnValidationItems.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else QRData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WelcomeData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AllowBleData.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<WynnOrderDeliveryModel?> {
            return arrayOfNulls(size)
        }
    }

}

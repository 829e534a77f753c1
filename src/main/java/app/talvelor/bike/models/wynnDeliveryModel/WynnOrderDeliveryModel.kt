/*
 * Bundles a delivery payload parsed by Gson: four nested objects and a list of tutorial step
 * strings, passed on as one Parcelable. Each nested object is written behind an int flag, and the
 * Parcel constructor reads the same flags and objects in the same order. A change to either side
 * must be mirrored in the other, or every later field is read from the wrong offset.
 */
package app.talvelor.bike.models.wynnDeliveryModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WynnOrderDeliveryModel(
    @SerializedName("wynn_valitation_items")
    var wynnValidationItems: WynnValidationItems? = null,

    @SerializedName("qr_data")
    var qrData: QRData? = null,

    @SerializedName("welcome_data")
    var welcomeData: WelcomeData? = null,

    @SerializedName("allow_ble_data")
    var allowBleData: AllowBleData? = null,

    @SerializedName("Wynn_tutorial_steps")
    var wynnTutorialSteps: List<String>? = null

) : Parcelable {
    // Each nested object is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else WynnValidationItems.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else QRData.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else WelcomeData.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AllowBleData.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()
    ) {

    }

    /**
     * Nested objects are written inline through their own writeToParcel, not writeParcelable, so
     * no class name is stored and the reader must know the type at each position. The flag is what
     * lets null survive.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (wynnValidationItems == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            wynnValidationItems!!.writeToParcel(parcel, flags)
        }
        if (qrData == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            qrData!!.writeToParcel(parcel, flags)
        }
        if (welcomeData == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            welcomeData!!.writeToParcel(parcel, flags)
        }
        if (allowBleData == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            allowBleData!!.writeToParcel(parcel, flags)
        }
        // writeStringList writes -1 for a null list, and createStringArrayList reads that back as
        // null, so this field needs no separate flag.
        parcel.writeStringList(wynnTutorialSteps)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WynnOrderDeliveryModel> {
        override fun createFromParcel(parcel: Parcel): WynnOrderDeliveryModel {
            return WynnOrderDeliveryModel(parcel)
        }

        override fun newArray(size: Int): Array<WynnOrderDeliveryModel?> {
            return arrayOfNulls(size)
        }
    }
}

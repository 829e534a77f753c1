/*
 * Carries an order's status, redirect settings, optional welcome and BLE data, and tutorial steps,
 * and can write them to a Parcel and rebuild them from one. Its fields are mutable vars, so a
 * holder can update the status after it is created. writeToParcel and CREATOR.createFromParcel
 * must follow the same field order. Each nullable Int, Boolean or nested object gets a leading 0
 * or 1 presence flag, and a nested object then delegates to its own CREATOR.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.wynnDeliveryModel.AllowBleData
import app.talvelor.bike.models.wynnDeliveryModel.WelcomeData

class WynnStatusResponse(
        val order_id: String?,
        var order_status: String?,
        var order_status_id: Int?,
        var redirect_url: String? = null,
        var redirect_action: String? = null,
        var redirect_to_browser: Boolean? = false,
        var welocome_data: WelcomeData? = null,
        var allow_ble_data: AllowBleData? = null,
        var Wynn_tutorial_steps: List<String>? = null
) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order_id)
        parcel.writeString(order_status)
        // With order_status_id = 5 this writes 1 and then 5, and with null it writes only 0.
        if (order_status_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Kotlin cannot smart-cast a mutable property after a null check, so the value is
            // asserted with !!.
            parcel.writeInt(order_status_id!!)
        }
        parcel.writeString(redirect_url)
        parcel.writeString(redirect_action)
        // There are three encodings here: null writes 0, true writes 1 then 1, and false writes 1
        // then 0.
        if (redirect_to_browser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (redirect_to_browser!!) 1 else 0)
        }
        if (welocome_data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            welocome_data!!.writeToParcel(parcel, flags)
        }
        if (allow_ble_data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            allow_ble_data!!.writeToParcel(parcel, flags)
        }
        // writeStringList also accepts null, and createStringArrayList then reads it back as null.
        parcel.writeStringList(Wynn_tutorial_steps)



    }

    companion object CREATOR : Parcelable.Creator<WynnStatusResponse> {

        override fun createFromParcel(parcel: Parcel): WynnStatusResponse {
            // Kotlin evaluates named arguments in the order they are written, so this list must
            // match the write order in writeToParcel.
            return WynnStatusResponse(
                order_id = parcel.readString(),
                order_status = parcel.readString(),
                order_status_id = if (parcel.readInt() == 0) null else parcel.readInt(),
                redirect_url = parcel.readString(),
                redirect_action = parcel.readString(),
                redirect_to_browser = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                welocome_data = if (parcel.readInt() == 0) null else WelcomeData.CREATOR.createFromParcel(parcel),
                allow_ble_data = if (parcel.readInt() == 0) null else AllowBleData.CREATOR.createFromParcel(parcel),
                Wynn_tutorial_steps = parcel.createStringArrayList()

            )
        }

        override fun newArray(size: Int): Array<WynnStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}

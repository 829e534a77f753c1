/*
 * Builds the common payload sent with requests: each property takes its default from the device,
 * the stored app settings and the current location when the object is created, and Gson uses the
 * SerializedName keys. The same fields can be flattened into a Parcel and rebuilt by CREATOR,
 * which must read them in exactly the order writeToParcel writes them.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.ResponseCodes
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.LocalStorage
import com.google.gson.annotations.SerializedName

/**
 * Defaults are evaluated on every construction, so each subclass calling BaseRequest() gets the
 * location, token and timestamp current at that moment. deviceVersion joins manufacturer, model,
 * release and the name of the Build.VERSION_CODES field at index SDK_INT; if SDK_INT is past the
 * end of that field list, the exception is caught and an empty string is used.
 */
open class BaseRequest(
    @SerializedName("user_latitude")
    var user_latitude: Double? = LocationHelper.getInstance().latLng.latitude,
    @SerializedName("user_longitude")
    var user_longitude: Double? = LocationHelper.getInstance().latLng.longitude,
    @SerializedName("location_accuracy")
    var location_accuracy: Float? = LocationHelper.getInstance().lastUserLocation.location_accuracy,
    @SerializedName(value = "fcmToken")
    open var fcmToken: String = LocalStorage.getInstance(YuluConsumerApplication.getInstance()).fcmToken,
    @SerializedName(value = "deviceId")
    open var deviceId: String = YuluConsumerApplication.getInstance().androidId,
    @SerializedName(value = "deviceName")
    var deviceName: String = Build.MANUFACTURER + " " + Build.MODEL,
    @SerializedName(value = "deviceVersion")
    var deviceVersion: String = try { Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE + " " + Build.VERSION_CODES::class.java.fields[Build.VERSION.SDK_INT].name } catch (e: ArrayIndexOutOfBoundsException) { e.printStackTrace(); ""},
    @SerializedName(value = "appVersion")
    var appVersion: String = ResponseCodes.platformVersion,
    @SerializedName(value = "version")
    var version: String = ResponseCodes.platformVersion,
    @SerializedName(value = "locale")
    var locale: String? = LocalStorage.getInstance(YuluConsumerApplication.getInstance()).language,
    @SerializedName(value = "time_stamp")
    var timeStamp: Long = System.currentTimeMillis(),
    @SerializedName(value = "map_zoom")
    var map_zoom: Float? = YuluConsumerApplication.getInstance().mapZoom,
    @SerializedName(value = "version_code")
    var versionCode: Int = YuluConsumerApplication.getInstance().getVersionCode(),
    @SerializedName(value = "os_version")
    var osVersion: Int = Build.VERSION.SDK_INT,
    @SerializedName(value = "sourcetype")
    var sourcetype: String? = "android",
    @SerializedName(value = "billing_type_id")
    var billingTypeId: Int? = 0,
) : Parcelable {
    // Returns 0 because no file descriptors are written into the Parcel.
    override fun describeContents() = 0
    // Each nullable number is written as an int marker, with the value following only when
    // present: a latitude of 12.97 writes 1 then 12.97, while null writes a lone 0. Strings need
    // no marker because writeString accepts null.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (user_latitude == null) writeInt(0) else {
            writeInt(1)
            writeDouble(user_latitude!!)
        }
        if (user_longitude == null) writeInt(0) else {
            writeInt(1)
            writeDouble(user_longitude!!)
        }
        if (location_accuracy == null) writeInt(0) else {
            writeInt(1)
            writeFloat(location_accuracy!!)
        }
        writeString(fcmToken)
        writeString(deviceId)
        writeString(deviceName)
        writeString(deviceVersion)
        writeString(appVersion)
        writeString(version)
        writeString(locale)
        writeLong(timeStamp)
        if (map_zoom == null) writeInt(0) else {
            writeInt(1)
            writeFloat(map_zoom!!)
        }
        writeInt(versionCode)
        writeInt(osVersion)
        writeString(sourcetype)
        if (billingTypeId == null) writeInt(0) else {
            writeInt(1)
            writeInt(billingTypeId!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseRequest> = object : Parcelable.Creator<BaseRequest> {
            override fun createFromParcel(source: Parcel): BaseRequest = source.run {
                // Kotlin evaluates named arguments in the order written, so each marker readInt
                // runs just before its value is read, matching the write order. The !! on
                // fcmToken, deviceId, deviceName, deviceVersion, appVersion and version throws if
                // a null string was written; timeStamp and the location values come from the
                // Parcel, not from the defaults.
                BaseRequest(
                    user_latitude = if (readInt() == 0) null else readDouble(),
                    user_longitude = if (readInt() == 0) null else readDouble(),
                    location_accuracy = if (readInt() == 0) null else readFloat(),
                    fcmToken = readString()!!,
                    deviceId = readString()!!,
                    deviceName = readString()!!,
                    deviceVersion = readString()!!,
                    appVersion = readString()!!,
                    version = readString()!!,
                    locale = readString(),
                    timeStamp = readLong(),
                    map_zoom = if (readInt() == 0) null else readFloat(),
                    versionCode = readInt(),
                    osVersion = readInt(),
                    sourcetype = readString(),
                    billingTypeId = if (readInt() == 0) null else readInt()
                )
            }

            override fun newArray(size: Int): Array<BaseRequest?> = arrayOfNulls(size)
        }
    }
}

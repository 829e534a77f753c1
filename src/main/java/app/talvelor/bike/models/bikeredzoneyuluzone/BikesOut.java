/*
 * Holds one entry of the "bikes_out" array, with JSON keys bound to private fields by Gson
 * annotations. Gson fills the fields and leaves absent keys null, or the nested Builder's build()
 * copies each collected value into a new instance. After that the object is only read through its
 * getters.
 */
package app.talvelor.bike.models.bikeredzoneyuluzone;

import com.google.gson.annotations.SerializedName;

public class BikesOut {

    /**
     * The bike id is held as a String, unlike the Long ids in BikeWithYulu and Polygon, so callers
     * compare it as text.
     */
    @SerializedName("bike_id")
    private String mBikeId;
    @SerializedName("bike_name")
    private String mBikeName;
    @SerializedName("imei")
    private String mImei;
    /**
     * As in BikeWithYulu, the coordinates stay raw strings and need parsing before any numeric
     * use.
     */
    @SerializedName("latitude")
    private String mLatitude;
    @SerializedName("longitude")
    private String mLongitude;
    /**
     * This is a boxed Long: it is null when the key is missing and must be checked before
     * unboxing.
     */
    @SerializedName("onboard_bat_v")
    private Long mOnboardBatV;
    @SerializedName("qr_code")
    private String mQrCode;

    public static class Builder {

        private String mBikeId;
        private String mBikeName;
        private String mImei;
        private String mLatitude;
        private String mLongitude;
        private Long mOnboardBatV;
        private String mQrCode;

        /**
         * Each call returns a new instance, so the builder can be reused, and any value not set
         * through a with-method stays null.
         */
        public BikesOut build() {
            BikesOut object = new BikesOut();
            object.mBikeId = mBikeId;
            object.mBikeName = mBikeName;
            object.mImei = mImei;
            object.mLatitude = mLatitude;
            object.mLongitude = mLongitude;
            object.mOnboardBatV = mOnboardBatV;
            object.mQrCode = mQrCode;
            return object;
        }

        public Builder withBikeId(String bikeId) {
            mBikeId = bikeId;
            return this;
        }

        public Builder withBikeName(String bikeName) {
            mBikeName = bikeName;
            return this;
        }

        public Builder withImei(String imei) {
            mImei = imei;
            return this;
        }

        public Builder withLatitude(String latitude) {
            mLatitude = latitude;
            return this;
        }

        public Builder withLongitude(String longitude) {
            mLongitude = longitude;
            return this;
        }

        public Builder withOnboardBatV(Long onboardBatV) {
            mOnboardBatV = onboardBatV;
            return this;
        }

        public Builder withQrCode(String qrCode) {
            mQrCode = qrCode;
            return this;
        }

    }

    public String getBikeId() {
        return mBikeId;
    }

    public String getBikeName() {
        return mBikeName;
    }

    public String getImei() {
        return mImei;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public Long getOnboardBatV() {
        return mOnboardBatV;
    }

    public String getQrCode() {
        return mQrCode;
    }

}

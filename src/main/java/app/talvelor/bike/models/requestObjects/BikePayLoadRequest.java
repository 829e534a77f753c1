/*
 * Request body for a bike payload call, holding a map position, a current position and three
 * flags, with JSON keys set by @SerializedName. All coordinates start at 0.0, showMapItems and
 * lm_enabled start true, and show_wynn starts null. The Parcelable pair passes only a single int
 * marker: writeToParcel writes 1, and the Creator reads it and returns a new instance with these
 * defaults.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class BikePayLoadRequest extends BaseRequest {

    public static final Parcelable.Creator<BikePayLoadRequest> CREATOR = new BikePayLoadRequest.Creator();
    public static final int $stable = 8;

    /**
     * Starts true, so a fresh request has map items on until setShowMapItems(false) is called. The
     * getter takes the is form, isShowMapItems, rather than a get form.
     */
    @SerializedName("showMapItems")
    private boolean isShowMapItems = true;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * A second coordinate pair, separate from latitude/longitude. The two pairs have their own
     * setters, so either pair can be filled while the other stays at 0.0.
     */
    @SerializedName("currentlatitude")
    private double currentlatitude;

    @SerializedName("currentlongitude")
    private double currentlongitude;

    /**
     * A boxed Boolean left null until set, so an unset value differs from false. With Gson's
     * default settings a null field is left out of the JSON.
     */
    @SerializedName("show_wynn")
    private Boolean showWynn;

    @SerializedName("lm_enabled")
    private boolean lmEnabled = true;

    public BikePayLoadRequest() {
        // Every base field takes BaseRequest's default (mask 65535 of the compiled form: all 16 defaulted).
        super();
    }

    public final double getCurrentlatitude() {
        return this.currentlatitude;
    }

    public final double getCurrentlongitude() {
        return this.currentlongitude;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final boolean getLmEnabled() {
        return this.lmEnabled;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final Boolean getShowWynn() {
        return this.showWynn;
    }

    public final boolean isShowMapItems() {
        return this.isShowMapItems;
    }

    public final void setCurrentlatitude(double currentlatitude) {
        this.currentlatitude = currentlatitude;
    }

    public final void setCurrentlongitude(double currentlongitude) {
        this.currentlongitude = currentlongitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLmEnabled(boolean lmEnabled) {
        this.lmEnabled = lmEnabled;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setShowMapItems(boolean isShowMapItems) {
        this.isShowMapItems = isShowMapItems;
    }

    public final void setShowWynn(Boolean showWynn) {
        this.showWynn = showWynn;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<BikePayLoadRequest> {
        @Override
        public BikePayLoadRequest createFromParcel(Parcel in) {
            // Consumes the one int that writeToParcel wrote, so the parcel position stays in step.
            // The two methods must change together.
            in.readInt();
            return new BikePayLoadRequest();
        }

        @Override
        public BikePayLoadRequest[] newArray(int size) {
            return new BikePayLoadRequest[size];
        }
    }
}

/*
 * One point of a Polygon's point list, read by Gson from the "lat" and "long" keys into boxed
 * Doubles; there is no builder and there are no setters.
 */
package app.talvelor.bike.models.bikeredzoneyuluzone;

import com.google.gson.annotations.SerializedName;

public class Geozone {

    @SerializedName("lat")
    private Double mLat;
    @SerializedName("long")
    private Double mLong;

    public Double getLat() {
        return mLat;
    }

    public Double getLong() {
        return mLong;
    }

}

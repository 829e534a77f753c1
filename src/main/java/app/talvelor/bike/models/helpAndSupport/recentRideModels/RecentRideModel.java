/*
 * Wraps one ride entry as JSON gives it: a type string, a text string and a RecentRideDetails
 * under the data key. All three are final and set only through the constructor, so an instance
 * does not change after creation.
 */
package app.talvelor.bike.models.helpAndSupport.recentRideModels;

import com.google.gson.annotations.SerializedName;

public final class RecentRideModel {
    public static final int $stable = 0;
    /**
     * Null if the JSON has no data key, so callers must check it before reading the ride fields.
     */
    @SerializedName("data")
    private final RecentRideDetails data;
    @SerializedName("text")
    private final String text;
    @SerializedName("type")
    private final String type;

    public RecentRideModel(String type, String text, RecentRideDetails data) {
        this.type = type;
        this.text = text;
        this.data = data;
    }

    public final RecentRideDetails getData() {
        return this.data;
    }

    public final String getText() {
        return this.text;
    }

    public final String getType() {
        return this.type;
    }
}

/*
 * Wraps the past-rides response: Gson fills status, message and skip from the top-level keys and
 * the list of PastRideData from data.
 */
package app.talvelor.bike.models.pastRide;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PastRideModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("skip")
    private int skip;

    /**
     * Null, not empty, when the response has no data key, so check it before iterating.
     */
    @SerializedName("data")
    private List<PastRideData> data;

    public List<PastRideData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getSkip() {
        return skip;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<PastRideData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the ride-feedback call; callers read the server's message.
 */
public class RateRideResponseModel {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    public String getMessage() {
        return message;
    }

    /** HTTP-like status of the answer (RideEndViewModel.submitFeedBack checks 200). */
    public int getStatus() {
        return status;
    }
}

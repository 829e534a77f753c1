package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the ride-feedback call; callers read the server's message.
 */
public class RateRideResponseModel {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}

package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

/**
 * An error body of the server: its code and message.
 */
public class Error {
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("message")
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}

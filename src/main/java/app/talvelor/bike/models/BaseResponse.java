package app.talvelor.bike.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The server's plain envelope: status, message and an object payload that callers parse
 * themselves (Gson's fromJson on data, or data.get(key)).
 */
public class BaseResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private JsonObject data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonObject getData() {
        return data;
    }
}

package app.talvelor.bike.models;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope whose payload is a list; callers parse data into their own item type.
 */
public class BaseArrayResponse {

    @SerializedName("data")
    private JsonArray data;

    public JsonArray getData() {
        return data;
    }
}

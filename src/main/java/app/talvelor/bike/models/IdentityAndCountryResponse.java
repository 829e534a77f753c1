package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

/**
 * The config answer holding the country and identity-card lists; it is stored as JSON by
 * LocalStorage and read back from there.
 */
public class IdentityAndCountryResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}

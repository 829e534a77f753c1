package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

/**
 * The rider of a journey, by user id, as end-ride requests carry it.
 */
public class JoyrideUser {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

/*
 * Wraps a pause-check reply: Gson reads the status code and the data object, which becomes a
 * CanUserPause returned by getCanUserPause.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CanUserPauseResponse implements Serializable {
    @SerializedName("status")
    private Integer status;
    @SerializedName("data")
    private CanUserPause canUserPause;

    public CanUserPause getCanUserPause() {
        return canUserPause;
    }

    public void setCanUserPause(CanUserPause canUserPause) {
        this.canUserPause = canUserPause;
    }
}

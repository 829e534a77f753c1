/*
 * Holds two flags, hasKeepResponse and showUnlockBtn, and a nested Message, each read by Gson from
 * a key of the same name. The flags are primitives, so absent keys read as false, while an absent
 * message leaves getMessage returning null.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public class KeepAndButtonModel {
    @SerializedName("hasKeepResponse")
    private boolean hasKeepResponse;
    @SerializedName("message")
    private Message message;
    @SerializedName("showUnlockBtn")
    private boolean showUnlockBtn;

    public boolean getHasKeepResponse() {
        return hasKeepResponse;
    }

    public Message getMessage() {
        return message;
    }

    public boolean getShowUnlockBtn() {
        return showUnlockBtn;
    }

    public void setHasKeepResponse(boolean hasKeepResponse) {
        this.hasKeepResponse = hasKeepResponse;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setShowUnlockBtn(boolean showUnlockBtn) {
        this.showUnlockBtn = showUnlockBtn;
    }
}

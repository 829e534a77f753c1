/*
 * Maps a server message of app-state flags and push messages into wrapper fields through Gson,
 * exposed by plain getters and setters.
 */
package app.talvelor.bike.models.responseobjects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppMessage implements Serializable {
    /**
     * Bound to the JSON key newCouponAvailable rather than to the field name, so renaming the
     * field leaves parsing intact but changing the annotation does not.
     */
    @SerializedName("newCouponAvailable")
    private Boolean hasNewCoupon;
    @SerializedName("pushMessages")
    private PushMessages pushMessages;
    /**
     * Every flag is a Boolean wrapper: a key absent from the JSON leaves null, so callers must
     * null-check before unboxing into a boolean.
     */
    @SerializedName("sendOperationsOn")
    private Boolean sendOperationsOn;
    @SerializedName("showUnlockBtn")
    private Boolean showUnlockBtn;
    @SerializedName("newNotification")
    private Boolean hasNewNotification;

    public AppMessage() {
    }

    public Boolean getHasNewCoupon() {
        return this.hasNewCoupon;
    }

    public Boolean getHasNewNotification() {
        return this.hasNewNotification;
    }

    public PushMessages getPushMessages() {
        return this.pushMessages;
    }

    public Boolean getSendOperationsOn() {
        return this.sendOperationsOn;
    }

    public Boolean getShowUnlockBtn() {
        return this.showUnlockBtn;
    }

    public void setHasNewCoupon(Boolean hasNewCoupon) {
        this.hasNewCoupon = hasNewCoupon;
    }

    public void setHasNewNotification(Boolean hasNewNotification) {
        this.hasNewNotification = hasNewNotification;
    }

    public void setPushMessages(PushMessages pushMessages) {
        this.pushMessages = pushMessages;
    }

    public void setSendOperationsOn(Boolean sendOperationsOn) {
        this.sendOperationsOn = sendOperationsOn;
    }

    public void setShowUnlockBtn(Boolean showUnlockBtn) {
        this.showUnlockBtn = showUnlockBtn;
    }
}

/*
 * Holds one page of notifications from a JSON reply: the list under the key data, plus the int
 * skip.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotificationResponse implements Serializable {
    @SerializedName("data")
    private List<NotificationsData> notificationsList;
    /**
     * Primitive int, so an absent skip key leaves it at 0.
     */
    @SerializedName("skip")
    private int skip;

    public List<NotificationsData> getNotificationsList() {
        return notificationsList;
    }

    public int getSkip() {
        return skip;
    }

    public void setNotificationsList(List<NotificationsData> notificationsList) {
        this.notificationsList = notificationsList;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }
}

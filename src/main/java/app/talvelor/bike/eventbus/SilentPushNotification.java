package app.talvelor.bike.eventbus;

public class SilentPushNotification {

    /**
     * Both fields stay null unless the poster sets them.
     */
    public String message, title;

    public SilentPushNotification() {
    }

}

package app.talvelor.bike.eventbus;

public class SilentPushNotification {

    /**
     * Both fields stay null unless the poster sets them.
     */
    public String message, title;

    /** The push's "silent_action" and "silent_ps_action" data values (FireBaseMessagingService). */
    public String silentAction, silentPsAction;

    /** Kind of update the push carries; compared with YULU_USER_KYC by the profile screen. */
    public String type;

    /** KYC status text the profile screen shows for a YULU_USER_KYC push. */
    public String kykVerificationStatusMessage;

    public static final String YULU_USER_KYC = "YULU_USER_KYC";

    public SilentPushNotification() {
    }

}

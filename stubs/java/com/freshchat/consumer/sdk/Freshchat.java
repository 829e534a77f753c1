// Stand-in for the Freshchat SDK's entry class (the SDK is not served on Maven Central). It keeps
// the configuration, the user, the user properties and the push token that the app hands it; the
// chat itself (its screens and its server) is not rebuilt: opening conversations, sending a
// message and handling a chat push are logged.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a single instance per process, built on the first getInstance call from the application
 * context when there is one, and holds the config, notification config, user, merged user
 * properties and push token only in memory; setUser and setUserProperties throw
 * MethodNotAllowedException until init has stored a non-null config, and resetUser puts back an
 * empty user and clears the properties.
 */
public class Freshchat {
    private static final String TAG = "Freshchat";
    private static Freshchat instance;

    private final Context context;
    private FreshchatConfig config;
    private FreshchatNotificationConfig notificationConfig;
    private FreshchatUser user = new FreshchatUser();
    private final Map<String, String> userProperties = new HashMap<>();
    private String pushRegistrationToken;

    private Freshchat(Context context) {
        this.context = context;
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatConfig getConfig() {
        return config;
    }

    public void setNotificationConfig(FreshchatNotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }

    public FreshchatNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public Freshchat setUser(FreshchatUser user) throws MethodNotAllowedException {
        checkInitialised();
        this.user = user;
        return this;
    }

    public Map<String, String> getUserProperties() {
        return userProperties;
    }

    public void setUserProperties(Map<String, String> properties) throws MethodNotAllowedException {
        checkInitialised();
        if (properties != null) {
            userProperties.putAll(properties);
        }
    }

    public void setPushRegistrationToken(String token) {
        this.pushRegistrationToken = token;
    }

    public String getPushRegistrationToken() {
        return pushRegistrationToken;
    }

    private void checkInitialised() {
        if (config == null) {
            throw new MethodNotAllowedException("Freshchat is not initialised: call init() first");
        }
    }

    public static void showConversations(Context context) {
        Log.i(TAG, "showConversations: the chat screens are not part of this build");
    }

    public static void showConversations(Context context, ConversationOptions options) {
        Log.i(TAG, "showConversations(" + options.getFilteredViewTitle() + ", " + options.getTags()
                + "): the chat screens are not part of this build");
    }

    public static void sendMessage(Context context, FreshchatMessage message) {
        Log.i(TAG, "sendMessage(" + message.getTag() + "): the chat server is not part of this build");
    }

    public static void resetUser(Context context) {
        Freshchat freshchat = getInstance(context);
        freshchat.user = new FreshchatUser();
        freshchat.userProperties.clear();
    }

    public static boolean isFreshchatNotification(RemoteMessage remoteMessage) {
        return remoteMessage != null && "freshchat_user".equals(remoteMessage.getData().get("source"));
    }

    public static void handleFcmMessage(Context context, RemoteMessage remoteMessage) {
        Log.i(TAG, "handleFcmMessage: the chat push service is not part of this build");
    }
}

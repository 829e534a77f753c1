package app.talvelor.bike.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.talvelor.bike.models.appConfig.AppConfigResponse;

import com.google.gson.Gson;

/**
 * The app's stored session and settings, kept in shared preferences; one instance per process.
 */
public class LocalStorage {

    private static LocalStorage instance;

    private final SharedPreferences regPrefs;

    private LocalStorage(Context context) {
        regPrefs = context.getApplicationContext().getSharedPreferences("REG_PREFS", Context.MODE_PRIVATE);
    }

    public static synchronized LocalStorage getInstance(Context context) {
        if (instance == null) {
            instance = new LocalStorage(context);
        }
        return instance;
    }

    /**
     * A user counts as registered once the server's session token is stored under "TOKEN";
     * onboarding removes that key for a user who is not.
     */
    public boolean isUserRegistered() {
        return !TextUtils.isEmpty(regPrefs.getString("TOKEN", null));
    }

    /**
     * The app configuration last stored as JSON under "APP_CONFIG", or null when none is stored.
     */
    public AppConfigResponse getAppConfig() {
        String json = regPrefs.getString("APP_CONFIG", null);
        return json == null ? null : new Gson().fromJson(json, AppConfigResponse.class);
    }
}

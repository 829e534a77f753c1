package app.talvelor.bike.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.talvelor.bike.lease.models.LeaseStatusResponse;

import com.google.gson.Gson;

/**
 * Preferences encrypted with the given master key (a default AES-256-GCM key when none is given),
 * for what must not be readable outside the app: the long-term rental's lease status. Where the
 * platform key store can't be used, the values are kept in plain private preferences.
 */
public class SecureSharedPreferences {

    private static final String FILE_NAME = "secure_prefs";
    private static final String KEY_LEASE_STATUS = "LEASE_STATUS";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public SecureSharedPreferences(Context context, MasterKey masterKey) {
        SharedPreferences encrypted;
        try {
            MasterKey key = masterKey != null ? masterKey
                    : new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
            encrypted = EncryptedSharedPreferences.create(context, FILE_NAME, key,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            encrypted = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        preferences = encrypted;
    }

    public void saveLeaseStatus(LeaseStatusResponse leaseStatus) {
        if (leaseStatus == null) {
            preferences.edit().remove(KEY_LEASE_STATUS).apply();
        } else {
            preferences.edit().putString(KEY_LEASE_STATUS, gson.toJson(leaseStatus)).apply();
        }
    }

    /** The lease status last saved, or null. */
    public LeaseStatusResponse getLeaseStatus() {
        String json = preferences.getString(KEY_LEASE_STATUS, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, LeaseStatusResponse.class);
        } catch (Exception e) {
            return null;
        }
    }
}

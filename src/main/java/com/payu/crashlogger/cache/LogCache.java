/*
 * Keeps crash logs as one JSON array string in the app's private shared preferences, reached
 * through one lazily built shared instance. saveLogs overwrites the whole stored string, and
 * drainLogs parses it and then stores an empty string, so reading and clearing happen together.
 * Both methods lock on the instance. A null context leaves prefs and editor null, so reads return
 * an empty array and writes do nothing.
 */
package com.payu.crashlogger.cache;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

public final class LogCache {
    /**
     * Volatile so the double-checked read in getInstance sees a fully built instance.
     */
    public static volatile LogCache instance;
    public static final LogCache.LogCacheProvider provider = new LogCache.LogCacheProvider();
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public LogCache(Context context) {
        super();
        SharedPreferences sharedPrefs;
        if (context == null) {
            sharedPrefs = null;
        } else {
            sharedPrefs = context.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", 0);
        }

        this.prefs = sharedPrefs;
        SharedPreferences.Editor prefsEditor;
        if (this.prefs == null) {
            prefsEditor = null;
        } else {
            prefsEditor = this.prefs.edit();
        }

        this.editor = prefsEditor;
    }

    // Returns the stored logs and clears them from the preferences.
    public final JSONArray drainLogs() throws JSONException {
        synchronized(this) {
            JSONArray jsonArray = new JSONArray();
            SharedPreferences sharedPrefs = this.prefs;
            // A missing key gives "", which counts as no logs, the same as null.
            String entryStr = sharedPrefs == null ? null : sharedPrefs.getString("KEY_PAYU_LOGS", "");
            boolean isEmpty = true;
            if (entryStr != null && entryStr.length() != 0) {
                isEmpty = false;
            }

            if (!isEmpty) {
                // A malformed string throws here, before the clear, so the stored value stays in
                // place.
                JSONArray storedLogs = new JSONArray(entryStr);
                jsonArray = storedLogs;
            }

            this.saveLogs("");
            return jsonArray;
        }
    }

    public final void saveLogs(String logs) {
        synchronized(this) {
            if (this.editor != null) {
                this.editor.putString("KEY_PAYU_LOGS", logs);
            }

            if (this.editor != null) {
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                this.editor.apply();
            }

        }
    }

    public static final class LogCacheProvider {
        /**
         * Only the first call's context builds the instance, and any context passed later is
         * ignored.
         */
        public final LogCache getInstance(Context context) {
            LogCache cached = LogCache.instance;
            if (cached == null) {
                synchronized(this) {
                    cached = LogCache.instance;
                    if (cached == null) {
                        cached = new LogCache(context);
                        LogCache.instance = cached;
                    }
                }
            }

            return cached;
        }
    }
}

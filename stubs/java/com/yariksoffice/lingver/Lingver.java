// Stands in for com.yariksoffice.lingver.Lingver (library com.github.YarikSOffice:lingver, not
// served on Maven Central): keeps the app's chosen language in shared preferences and applies it
// to the application's resources and to each activity as it is created.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

public class Lingver {
    private static final String PREFERENCE_NAME = "lingver_preference";
    private static final String KEY_LANGUAGE = "language_key";

    public static final Companion Companion = new Companion();

    private static Lingver instance;

    /** Once per Application: a host that creates a new one (a test host) initializes it again. */
    private static Application initializedFor;

    private final SharedPreferences preferences;
    private Locale locale;

    private Lingver(SharedPreferences preferences, Locale defaultLocale) {
        this.preferences = preferences;
        String saved = preferences.getString(KEY_LANGUAGE, null);
        this.locale = saved != null ? Locale.forLanguageTag(saved) : defaultLocale;
        if (saved == null) {
            persist(defaultLocale);
        }
    }

    public static Lingver init(Application application, Locale defaultLocale) {
        return Companion.init(application, defaultLocale);
    }

    public static Lingver getInstance() {
        return Companion.getInstance();
    }

    public Locale getLocale() {
        return locale;
    }

    public String getLanguage() {
        return locale.getLanguage();
    }

    public void setLocale(Context context, String language) {
        setLocale(context, new Locale(language));
    }

    public void setLocale(Context context, Locale newLocale) {
        locale = newLocale;
        persist(newLocale);
        apply(context);
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null && applicationContext != context) {
            apply(applicationContext);
        }
    }

    private void persist(Locale value) {
        preferences.edit().putString(KEY_LANGUAGE, value.toLanguageTag()).apply();
    }

    @SuppressWarnings("deprecation")
    private void apply(Context context) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static final class Companion {
        private Companion() {
        }

        public Lingver init(Application application, Locale defaultLocale) {
            // This stub throws only when init is called again for the same Application; for a
            // different one it replaces the instance and registers another set of callbacks. The
            // library's init throws on any second call once an instance exists.
            if (instance != null && initializedFor == application) {
                throw new IllegalStateException("Already initialized");
            }
            initializedFor = application;
            Lingver lingver = new Lingver(
                    application.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE), defaultLocale);
            instance = lingver;
            lingver.apply(application);
            // Only activity creation is hooked here. The library also registers component
            // callbacks that apply the locale again after a configuration change, which this stub
            // leaves out.
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    lingver.apply(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
            return lingver;
        }

        public Lingver getInstance() {
            if (instance == null) {
                throw new IllegalStateException("Lingver should be initialized first");
            }
            return instance;
        }
    }
}

/*
 * Sets up the process when it starts and holds the app-wide session state and event logging.
 * onCreate sets the API base URL from a native library, advances a stored counter, and then starts
 * remote config, analytics, crash handling, maps, MoEngage and Freshchat, most of them inside
 * their own try so that one failure does not stop the rest. Public fields such as journeyId,
 * bikeName, securityDeposit and appConfig are shared mutable state that other code reads through
 * the static instance. To log an event, buildEventModel fills one reused EventModelData, and
 * enqueueEvent turns it into JSON inside a one-time WorkManager request for TrackEventsWorker,
 * which the factory in getWorkManagerConfiguration builds.
 */
package app.talvelor.bike;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import app.talvelor.bike.analytics.AnalyticsHelper;
import app.talvelor.bike.analytixConsumers.settings.MoEngageEventSettings;
import app.talvelor.bike.models.SecurityDepositResponse;
import app.talvelor.bike.models.User;
import app.talvelor.bike.models.appConfig.AppConfigResponse;
import app.talvelor.bike.models.appConfig.AppResourceConfig;
import app.talvelor.bike.models.event.EventBody;
import app.talvelor.bike.models.event.EventModelData;
import app.talvelor.bike.models.homePageAssets.HomePageAssetsResponse;
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse;
import app.talvelor.bike.models.notification.NotificationTokenResponse;
import app.talvelor.bike.retrofit.ApiEndpoints;
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity;
import app.talvelor.bike.ui.dashboard.TaskCompleteHandler;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.ui.userKyc.BackgroundTask;
import app.talvelor.bike.util.AppExceptionHandler;
import app.talvelor.bike.util.FireBaseRemoteConfigUtil;
import app.talvelor.bike.util.KotlinUtility;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.workers.TrackEventsWorker;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.moengage.core.DataCenter;
import com.moengage.core.MoEngage;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.moengage.core.config.DataSyncConfig;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.MoEDefaultConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.config.TrackingOptOutConfig;
import com.moengage.core.internal.ComplianceHelper;
import com.moengage.core.internal.SdkInstanceManager;
import com.moengage.core.internal.model.SdkInstance;
import com.moengage.core.model.AppStatus;
import com.moengage.pushbase.MoEPushHelper;
import com.yariksoffice.lingver.Lingver;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import timber.log.Timber;

/**
 * Implementing Configuration.Provider makes WorkManager, when it starts on demand, take its
 * configuration from getWorkManagerConfiguration instead of the default one.
 */
public class YuluConsumerApplication extends Hilt_YuluConsumerApplication implements LifecycleObserver, Configuration.Provider {
    /**
     * Assigned in onCreate, so getInstance returns null before onCreate has run; the getter is
     * synchronized but this write is not.
     */
    public static YuluConsumerApplication instance;
    /**
     * buildEventModel adds this to events only when it is non-empty and not "0".
     */
    public String journeyId = null;
    public HasOpenAndKeepResponse openAndKeepResponse = null;
    public boolean appUpdated;
    /**
     * setBikeName stores null for null, empty or "0", so this holds either a real name or null.
     */
    public String bikeName = null;
    public String pendingText = null;
    public boolean notificationsEnabled;
    public boolean sessionActive;
    /** Whether the open journey has started (set from the quick-ride status's openJourneyStatus). */
    public boolean journeyStarted;
    /** Where the current lease flow came from; "" before a fresh lease flow. */
    public String leaseSource = null;
    public static boolean initialized;
    public SecurityDepositResponse securityDeposit = null;
    public FirebaseRemoteConfig remoteConfig = null;
    /**
     * Starts as the empty string rather than null; getToken returns it unchanged.
     */
    public String token = "";
    public Long lastSyncTime = 0L;
    public Float mapZoom = null;
    public String deviceId = null;
    public EventModelData eventModel = null;
    public FusedLocationProviderClient fusedLocationClient;
    public FirebaseAnalytics firebaseAnalytics;
    public AppResourceConfig appResourceConfig = null;
    public final MutableLiveData liveData = new MutableLiveData<>();

    @Inject
    ContentResolver contentResolver;

    static {
        // The native settings library answers the native methods below (server address, keys,
        // Bluetooth protocol bytes); it must be loaded before onCreate reads getProdUrl().
        System.loadLibrary("talvelor");
        new Thread(new ChipCheckedListener(0)).start();
    }

    /**
     * The observer object is built the first time getValue is called, which happens when onCreate
     * registers it with the process lifecycle.
     */
    public final Lazy lifecycleObserver = LazyKt.lazy(new LifecycleObserverFactory(0));

    /**
     * Logs every process lifecycle event at debug level; it is registered only at the end of
     * onCreate's Freshchat block, so an exception earlier in that block means it is never
     * registered.
     */
    public final LifecycleEventObserver navObserver = (source, event) -> Timber.d("App process lifecycle: %s", event);


    public synchronized static YuluConsumerApplication getInstance() {
        return instance;
    }

    public HomePageAssetsResponse homePageAssets;

    public AppConfigResponse appConfig = null;
    public NotificationTokenResponse notificationToken = null;


    /**
     * Each native method below is answered by the library loaded in the static block; if the
     * library lacks a symbol, the first call to that method throws UnsatisfiedLinkError.
     */
    public native String getMIAppKey();

    public native String getMIAppID();

    public native String getProdUrl();

    /** The address that Google's Maps web services are reached at (AuthorizationTokenInterceptor). */
    public native String getMapsApiUrl();

    public native String getKycEncryptionPublicKey();

    public native String getMoEngageSenderId();

    public native String getMoEngageApiKey();

    public native String getDomainName();

    public native byte[] getYCDefaultKey();

    public native byte getOmniOrderKey();

    public native byte getOmniUnlockKey();

    public native byte getOmniLockKey();

    public native byte getOmniLockStatusKey();

    public native byte getYCPacketTypeGetSessionKey();

    public native byte getTLVForSessionKey() ;

    public native byte getTLVForWheel();

    public native byte getTLVForIgnition();

    public native byte getYCPacketTypeControlCommand();

    public native byte[] getYCMsgStart();

    public native byte[] getYCMsgEnd();

    public native byte[] getYCMsgLen();

    public native byte[] getYCInvalidState();

    public native byte[] getYCDisconnectData();

    public native byte[] getYCPowerOnData();

    public native byte[] getYCAData();

    public native byte[] getYCSessionKeyData();

    public native byte[] getYCUnlockData();

    public native byte[] seatCloseCommand();

    public native byte[] getYCSeatOpenData();

    public native byte[] getYCSeatCloseData();

    public native byte[] getYCForcePowerOff();

    public native byte[] getYCLockData();

    public native byte[] getYCDeviceReset();

    public native byte[] getYCOpenCaseData();

    public native byte[] getYCOpenCaseData2();

    public native byte[] getYCResError();

    public native byte[] getYCResInvalidData();

    public native byte[] getYCResOK();

    public native byte getYC12PacketTypeGetStatus();

    public native byte[] getYC12GetStatusData();

    public native byte[] getYC4GetStatusData();

    public native byte getYC4PacketTypeGetStatus();

    public native String getFDTokenKey();

    public native String getServerEncryptionKey();

    public native String getFreschatAppId();

    public native String getFreschatApiKey();

    /**
     * The result depends on the order id passed in, so callers must supply the id of the order
     * they are tracking.
     */
    public native String getLogisticsSocketUrl(String orderID);

    public native String getOfflineKey();

    public native String getOfflineIV();

    public native byte[] getJimiAESKey();

    public native byte[] getJimiLockCommand();

    public native byte[] getJimiUnlockCommand();

    public native byte[] getJimiTokenKey();

    public native byte[] getMiracleUnlockData();

    public native byte[] getMiracleLockData();

    public native byte[] getMiracleOpenSeatData();

    public native byte[] getMiracleStartData();

    public native byte[] getMiracleFindData();

    public native byte[] getMiracleJudgeData();

    public native byte[] getMiraclePowerOff();

    /**
     * Every call reuses the single eventModel field and returns that same object, so the next call
     * overwrites a result a caller still holds; each caller here serialises it at once in
     * enqueueEvent. If any exception is thrown, it is printed and the model comes back with the
     * event name set but a null body.
     */
    public final EventModelData buildEventModel(String eventName, EventBody payload) {
        Timber.e(eventName);
        try {

            if (eventModel == null) {
                eventModel = new EventModelData();
            } else {
                // Clears the previous event's body first, so a failure later in this method cannot
                // leave the earlier event's body on the new name.
                eventModel.setEventBody(null);
                eventModel.setEvtName("");
            }
            eventModel.setEvtName(eventName);

            if (payload == null) {

                // A payload passed in by the caller is changed in place, so the caller's EventBody
                // also carries the journey, user and location fields added below.
                payload = new EventBody();
            }

            // A journeyId of "0" counts as no journey: "0" or "" leaves journey_id unset, while
            // "12345" is copied. The value is read through the static instance, which is this
            // object once onCreate has run.
            if (!TextUtils.isEmpty(getInstance().journeyId) && !getInstance().journeyId.equals("0")) {
                payload.setJourney_id(getInstance().journeyId);
            }
            if (!TextUtils.isEmpty(getInstance().bikeName)) {
                payload.setBike_name(getInstance().bikeName);
            }
            String userCity = LocalStorage.getInstance(YuluConsumerApplication.this).getUserCity();
            payload.setCity(userCity);
            // For example, versionName "4.2.1" gives "android_4.2.1"; if the package lookup fails,
            // the value becomes "android_Version Not Found".
            String version = "android_" + getVersionName();
            payload.setVersion(version);
            payload.setSourcetype("android");
            User user = LocalStorage.getInstance(YuluConsumerApplication.this).getUser();

            // Identity and location are attached only when a user is stored. If LocationHelper has
            // no LatLng, the dereference throws and the outer catch leaves the body null.
            if (user != null) {
                if (user.getHashId() != null)
                    payload.setHashId(user.getHashId());

                payload.setName(user.getName() + " " + user.getSurname());
                payload.setEmail(user.getEmail());
                payload.setPhone(user.getPhone());
                payload.setPhoneCountryCode(user.getPhoneCountryCode());
                LatLng loc = new LatLng(LocationHelper.getInstance().getLatLng().latitude, LocationHelper.getInstance().getLatLng().longitude);
                payload.setLatitude(loc.latitude);
                payload.setLongitude(loc.longitude);
            }

            // Converts milliseconds to whole seconds by integer division, so 12,345 ms becomes 12.
            long utcTime = (new Date()).getTime() / 1000;
            payload.setTimestamp(utcTime);

            // Attach the previous event name when this event has one configured
            if (MoEngageEventSettings.INSTANCE.hasOldEventName(eventName)){
                payload.setOldEventName(MoEngageEventSettings.INSTANCE.getOldEventName(eventName));
            }

            eventModel.setEventBody(payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventModel;
    }


    /*
     * FUNCTIONS
     * */

    public final String getAndroidId() {
        // Reads through the injected contentResolver, which is filled when super.onCreate runs, so
        // a call before that passes a null resolver.
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
    }

    public final String getToken() {
        return token;
    }

    /**
     * Returns the installed package's versionName. If the package manager is missing or the lookup
     * throws NameNotFoundException, it returns the fixed text "Version Not Found", which then
     * shows up in every event's version field.
     */
    public final String getVersionName() {
        PackageManager pm = getApplicationContext().getPackageManager();
        String packageName = "";
        if (pm != null) {
            try {
                packageName = getApplicationContext().getPackageName();
                if (packageName != null) {
                    PackageInfo info = pm.getPackageInfo(packageName, 0);
                    if (info != null) {
                        return info.versionName;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return "Version Not Found";
    }

    /**
     * Uses the int versionCode field of PackageInfo and returns 0 when the package manager is
     * missing or the lookup fails.
     */
    public final Integer getVersionCode() {
        PackageManager pm = getApplicationContext().getPackageManager();
        String packageName = "";
        if (pm != null) {
            try {
                packageName = getApplicationContext().getPackageName();
                if (packageName != null) {
                    PackageInfo info = pm.getPackageInfo(packageName, 0);
                    if (info != null) {
                        return info.versionCode;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Registers the default MoEngage instance, runs its opt-out compliance check, reports whether
     * this is an install or an update, enables ad-id tracking and notification channels, and
     * finally pushes the stored user's attributes. syncUserAttributes runs last because it needs
     * the default instance registered above.
     */
    public final void initMoEngage() {
        /*
         * MoEngage initialisation
         * */
        NotificationConfig notificationConfig = new NotificationConfig(R.mipmap.ic_small_notification, R.mipmap.ic_launcher_original_round, R.color.white, true, false);

        TrackingOptOutConfig trackingOptOutConfig = new TrackingOptOutConfig(false, false, MoEDefaultConfig.DEFAULT_ACTIVITY_OPT_OUT);

        DataSyncConfig dataSyncConfig = new DataSyncConfig();

        LogConfig logConfig = new LogConfig(5, true);

        // The builder must be fully configured before the MoEngage instance is created from it.
        // Settings applied to the builder after new MoEngage(builder) are not part of it.
        MoEngage.Builder builder = new MoEngage.Builder(this, getMoEngageApiKey());
        builder.configureNotificationMetaData(notificationConfig);
        builder.configureLogs(logConfig);
        builder.setDataCenter(DataCenter.DATA_CENTER_1);
        builder.configureDataSync(dataSyncConfig);
        builder.configureTrackingOptOut(trackingOptOutConfig);

        // Creates the instance from the builder as it stands at this point and makes it the
        // default one that the MoEAnalyticsHelper and MoEPushHelper calls below act on.
        MoEngage moengageInstance = new MoEngage(builder);
        MoEngage.initialiseDefaultInstance(moengageInstance);


        // Initialise the compliance helper on the default SDK instance
        SdkInstance cordinatorSdkInstance = SdkInstanceManager.INSTANCE.getDefaultInstance();
        // Runs only when a default instance is registered; the opt-out check is handed to the
        // SDK's own task handler instead of running on the main thread.
        if (cordinatorSdkInstance != null) {
            ComplianceHelper complianceHelperObj = new ComplianceHelper(cordinatorSdkInstance);
            Runnable complanceRunnable = () -> complianceHelperObj.updateFeatureConfigForOptOutIfRequired(this);
            cordinatorSdkInstance.getTaskHandler().executeRunnable(complanceRunnable);
        }

        // Starts as true, so a failed package lookup reports INSTALL. Equal first-install and
        // last-update times mean the package has never been updated, so every launch before the
        // first update reports INSTALL. Once an update makes lastUpdateTime later, every launch
        // reports UPDATE.
        boolean isFirstInstall = true;
        try {
            isFirstInstall = getInstance().getPackageManager().getPackageInfo(getInstance().getPackageName(), 0).firstInstallTime
                    == getInstance().getPackageManager().getPackageInfo(getInstance().getPackageName(), 0).lastUpdateTime;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        AppStatus appStatus;
        if (isFirstInstall){
            appStatus = AppStatus.INSTALL;
        } else {
            appStatus = AppStatus.UPDATE;
        }
        Context applicationContext = getApplicationContext();
        MoEAnalyticsHelper.setAppStatus(applicationContext, appStatus);


        MoEAnalyticsHelper.enableAdIdTracking(this);

        MoEPushHelper.getInstance().setUpNotificationChannels(this);

        syncUserAttributes();
    }

    /**
     * Starts Firebase, installs the Play Integrity App Check provider, and takes the default
     * remote-config instance. It then starts a BackgroundTask on that instance's executor, loads
     * defaults from R.xml.remote_config_defaults into the defaults cache, and starts a fetch. None
     * of these tasks is awaited, so this method returns before any of them finishes.
     */
    public final void initRemoteConfig() {

        // Must run before FirebaseApp.getInstance below, which throws IllegalStateException when
        // no default app exists.
        FirebaseApp.initializeApp(this);

        FirebaseAppCheck firebaseAppCheck = (FirebaseAppCheck) FirebaseApp.getInstance().get(FirebaseAppCheck.class);
        firebaseAppCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());

        RemoteConfigComponent firebaseRemoteConfig = (RemoteConfigComponent) FirebaseApp.getInstance().get(RemoteConfigComponent.class);
        // "firebase" is the default remote-config namespace.
        remoteConfig = firebaseRemoteConfig.get("firebase");
        FireBaseRemoteConfigUtil remoteConfigUtil = new FireBaseRemoteConfigUtil(remoteConfig);

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // The builder is left unchanged, so these settings are the library defaults.
        FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();

        BackgroundTask backgroundTask = new BackgroundTask(3, remoteConfig, configSettings);

        // Tasks.call only schedules the task on remoteConfig's executor, so it can still be
        // running while the defaults below are parsed and stored.
        Tasks.call(remoteConfig.executor, backgroundTask);


        Context context = remoteConfig.context;

        int id = R.xml.remote_config_defaults;

        // Collects entries of the form entry, key, value into a map: an entry whose key text is
        // "a" and value text is "b" adds "a" to "b". An entry missing its key or value text,
        // including an empty value element that produces no TEXT event, is dropped. A later entry
        // with the same key replaces the earlier one.
        HashMap<String, String> retVal = new HashMap<>();

        try {
            Resources resources = context.getResources();
            if (resources != null) {
                XmlPullParser xmlPullParser = resources.getXml(id);
                int eventType = xmlPullParser.getEventType();

                String keyToPut = null;
                String valueToPut = null;
                String currentTag = null, currentChardata;

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            currentTag = xmlPullParser.getName();
                            break;
                        case XmlPullParser.END_TAG:
                            // Resetting the tag at every end tag keeps the whitespace text between
                            // elements from being read as a key or value.
                            currentTag = null;
                            if (xmlPullParser.getName().equals("entry")) {
                                if (keyToPut != null && valueToPut != null) {
                                    retVal.put(keyToPut, valueToPut);
                                }
                                valueToPut = null;
                                // Clears both parts at each closing entry, so one entry's key can
                                // never pair with the next entry's value.
                                keyToPut = null;
                            }
                            break;
                        case XmlPullParser.TEXT:
                            currentChardata = xmlPullParser.getText();
                            if (currentTag != null) {
                                switch (currentTag) {
                                    case "key":
                                        keyToPut = currentChardata;
                                        break;
                                    case "value":
                                        valueToPut = currentChardata;
                                        break;
                                }
                            }
                        default:
                            break;
                    }
                    eventType = xmlPullParser.next();
                }
            }
        } catch (XmlPullParserException | IOException ignored) {
        }

        try {
            ConfigContainer.Builder configContainer = ConfigContainer.newBuilder();

            // If the JSONException branch is taken, no defaults are stored at all. The put task is
            // not awaited either, so defaults may arrive after the fetch below starts.
            configContainer.replaceConfigsWith(new JSONObject(retVal));

            ConfigContainer configFetch = configContainer.build();
            remoteConfig.defaultConfigsCache.put(configFetch).onSuccessTask(FirebaseExecutors.directExecutor(), unusedContainer -> Tasks.forResult(null));
        } catch (JSONException ignored) {
            Tasks.forResult(null);
        }


        // The argument is the minimum fetch interval in seconds, so a cached fetch younger than
        // 120 seconds is reused instead of going to the network. The result is handed to
        // TaskCompleteHandler together with remoteConfigUtil.
        remoteConfigUtil.remoteConfig.fetchHandler.fetch(120L).onSuccessTask(FirebaseExecutors.directExecutor(), unusedFetchResponse -> Tasks.forResult(null))
                .addOnCompleteListener(new TaskCompleteHandler(remoteConfigUtil, 2));
    }

    /*
     * LIFECYCLE OVERRIDE FUNCTIONS
     * */
    @Override
    public final void onCreate() {
        // super.onCreate runs first because it performs the injection that fills contentResolver.
        super.onCreate();

        // Calling getValue here creates the lazy observer before registering it.
        ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleObserver) lifecycleObserver.getValue());
        // Must be set before initMoEngage, buildEventModel and the Freshchat block, all of which
        // read the static instance.
        instance = this;
        // The base URL comes from the native library and must be set before any request is built
        // from ApiEndpoints.
        ApiEndpoints.baseUrl = getProdUrl();

        LocalStorage localStorage = LocalStorage.getInstance(this);
        // A missing key reads as -1 and is written back as 0; after that the stored value cycles
        // 0, 1, 2, 0, because 2 + 1 == 3 wraps to 0. The edit is saved asynchronously by apply.
        int lottie_count = localStorage.regPrefs.getInt("LOTTIE_COUNT", -1);
        localStorage.regPrefs.edit().putInt("LOTTIE_COUNT", 1 + lottie_count == 3 ? 0 : 1 + lottie_count).apply();

        Lingver.init(this, new Locale("en"));

        try {
            // A failure here leaves remoteConfig possibly null, and startup continues without it.
            initRemoteConfig();
        } catch (Exception ignored) {
        }
        try {
            // Sets static fields on AnalyticsHelper, so analytics calls made before this line see
            // whatever those fields held before.
            AnalyticsHelper.mixpanelApi = MixpanelAPI.getInstance(this, getString(R.string.start_mixpanel_token), true);
            AnalyticsHelper.localStorage = LocalStorage.getInstance(this);
        } catch (Exception ignored) {
        }
        try {
            // facebook sdk
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
            FacebookSdk.setAutoLogAppEventsEnabled(true);
        } catch (Exception ignored) {
        }

        // The return value is discarded; AppExceptionHandler reads the previous handler itself,
        // replaces it for every thread and passes a crash on the main thread on to it.
        Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(this));

        //firebase analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Both Analytics and Crashlytics are tagged only when a stored user has a hashId.
        User user = LocalStorage.getInstance(this).getUser();
        if (user != null && user.getHashId() != null) {
            String hashId = user.getHashId();
            firebaseAnalytics.setUserProperty("hash_id", hashId);
            FirebaseCrashlytics.getInstance().setUserId(hashId);
        }

        try {
            MapsInitializer.initialize(instance);
            MultiDex.install(instance);
            // A VmPolicy built with no detect calls enables no VM checks, replacing any policy set
            // earlier.
            StrictMode.setVmPolicy(
                    new android.os.StrictMode.VmPolicy.Builder().build());
        } catch (Exception ignored) {
        }

        // Not wrapped in a try, so an exception from MoEngage setup leaves onCreate and skips
        // everything after it.
        initMoEngage();

        try {


            // Freshchat initialization
            Freshchat freshchat = Freshchat.getInstance(this.getApplicationContext());
            // The app id, key and domain come from the native library.
            FreshchatConfig freshchatConfig = new FreshchatConfig(this.getFreschatAppId(), this.getFreschatApiKey());
            freshchatConfig.setDomain(this.getDomainName());
            freshchatConfig.setCameraCaptureEnabled(true);
            freshchatConfig.setGallerySelectionEnabled(true);
            freshchatConfig.setFileSelectionEnabled(true);
            freshchatConfig.setTeamMemberInfoVisible(true);
            freshchatConfig.setResponseExpectationEnabled(true);
            freshchatConfig.setTeamMemberInfoVisible(true);
            freshchatConfig.setUserEventsTrackingEnabled(true);


            FreshchatNotificationConfig freshchatNotificationConfig = new FreshchatNotificationConfig();

            freshchatNotificationConfig.setNotificationSoundEnabled(true)
                    .setImportance(NotificationManagerCompat.IMPORTANCE_MAX)
                    .setSmallIcon(R.drawable.ic_yulu_logo_round_loader)
                    .setLargeIcon(R.drawable.ic_yulu_logo_round_loader)
                    .launchActivityOnFinish(MapWithJourneyActivity.class.getName())
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

            freshchat.init(freshchatConfig);
            freshchat.setNotificationConfig(freshchatNotificationConfig);

            User freshUser = LocalStorage.getInstance(YuluConsumerApplication.instance).getUser();
            if (freshUser != null) {
                FreshchatUser freshChatUser = Freshchat.getInstance(YuluConsumerApplication.instance).getUser();
                String firstName, lastName;

                // An empty full name gives "User " and "Name". Otherwise the name is split on
                // single spaces: "A B C" gives first "A" and last "B" with "C" dropped, and "A"
                // gives first "A" and last " ".
                if (TextUtils.isEmpty(freshUser.getUserFullName())) {
                    firstName = "User ";
                    lastName = "Name";
                } else {
                    String[] splitStrings = freshUser.getUserFullName().split(" ");
                    if (splitStrings.length > 1) {
                        firstName = splitStrings[0];
                        lastName = splitStrings[1];
                    } else {
                        firstName = splitStrings[0];
                        lastName = " ";
                    }

                }

                // An empty email, phone or country code is replaced by the fixed value written on
                // that line.
                String email = TextUtils.isEmpty(freshUser.getEmail()) ? "name@example.com" : freshUser.getEmail();
                String phone = TextUtils.isEmpty(freshUser.getPhone()) ? "9999999999" : freshUser.getPhone();
                String phoneCountryCode = TextUtils.isEmpty(freshUser.getPhoneCountryCode()) ? "+91" : freshUser.getPhoneCountryCode();

                freshChatUser.setFirstName(firstName);
                freshChatUser.setLastName(lastName);
                freshChatUser.setEmail(email);
                freshChatUser.setPhone(phoneCountryCode, phone);

                freshchat.setUser(freshChatUser);
            }

            // The stored FCM token is forwarded only when one exists.
            if (LocalStorage.getInstance(this).getFcmToken() != null) {
                freshchat.setPushRegistrationToken(LocalStorage.getInstance(this).getFcmToken());
            }

            // Set only if everything above it in this try succeeds; otherwise fusedLocationClient
            // stays null.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(instance);

            ProcessLifecycleOwner.get().getLifecycle().addObserver(navObserver);

        } catch (Exception e) {
            // Any exception from Freshchat or location setup is recorded rather than thrown, so
            // onCreate still completes.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public final void onTerminate() {
        // Reset the flag when the application is terminating
        KotlinUtility.readOnly = false;
        // Android calls onTerminate only in emulated processes, so on devices this reset does not
        // run.
        super.onTerminate();
    }

    /**
     * Logs an event via WorkManager.
     *
     * @param name  Name of the event
     */
    public final void logEvent(String name) {
        // Every logEvent variant follows the same path, building the shared model and handing it
        // to enqueueEvent; they differ only in how the payload is obtained and in the forced flag.
        EventModelData eventModelData = buildEventModel(name, null);
        enqueueEvent(eventModelData, false);
    }
    public final void logEventWithBody(String name, EventBody payload) {
        EventModelData eventModel = buildEventModel(name, payload);
        enqueueEvent(eventModel, false);
    }

    /**
     * Logs an event with the forced flag set; a NullPointerException is reported to Crashlytics.
     *
     * @param name  Event Name
     */
    public final void logEventForced(String name, EventBody payload, boolean b) {
        // Only NullPointerException is caught; any other exception from building or enqueuing
        // propagates to the caller.
        try {
            EventModelData eventModel = buildEventModel(name, payload);
            enqueueEvent(eventModel, true);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void logEventJson(String name, JsonObject payload) {
        // The JsonObject's JSON text is turned into an EventBody: Gson ignores unknown keys and
        // leaves missing fields at their defaults. A null payload throws here, and this method
        // does not catch it.
        EventBody eventBody = new Gson().fromJson(payload.toString(), EventBody.class);
        EventModelData eventModel = buildEventModel(name, eventBody);
        enqueueEvent(eventModel, false);
    }
    public final void logEventJsonForced(String name, JsonObject payload) {
        // Same conversion as logEventJson, but the request is enqueued with forced set to true.
        EventBody eventBody = new Gson().fromJson(payload.toString(), EventBody.class);
        EventModelData eventModel = buildEventModel(name, eventBody);
        enqueueEvent(eventModel, true);
    }
    public final void logEventSafely(String name) {
        try {
            EventModelData eventModel = buildEventModel(name, null);
            enqueueEvent(eventModel, false);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    public final void logEventBodyNoFlag(String name, EventBody payload) {
        EventModelData eventModel = buildEventModel(name, payload);
        enqueueEvent(eventModel, false);
    }
    public final void logEventJsonSafely(String name, JsonObject payload) {
        try {
            // A null payload is caught here, but a Gson type mismatch is not a
            // NullPointerException and still propagates.
            EventBody eventBody = new Gson().fromJson(payload.toString(), EventBody.class);
            EventModelData eventModel = buildEventModel(name, eventBody);
            enqueueEvent(eventModel, false);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** WorkManager's configuration: the event worker is made here with the Gson that it injects; others by their constructor. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(new WorkerFactory() {
            @Override
            public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters parameters) {
                // Returning null for any other worker class makes WorkManager fall back to its
                // default factory.
                if (!TrackEventsWorker.class.getName().equals(workerClassName)) return null;
                TrackEventsWorker worker = new TrackEventsWorker(context, parameters);
                // Each TrackEventsWorker gets a new Gson set before WorkManager runs it.
                worker.setGson(new Gson());
                return worker;
            }
        }).build();
    }

    /**
     * Stores the model as JSON under "event" and the flag under "forced". Data.Builder.build
     * throws IllegalStateException if the input exceeds WorkManager's 10 KB limit, so a very large
     * body fails here instead of being queued. WorkManagerImpl.getInstance starts WorkManager on
     * demand using getWorkManagerConfiguration.
     */
    public final void enqueueEvent(EventModelData eventModelData, boolean b) {
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putString("event", new Gson().toJson(eventModelData));
        dataBuilder.putBoolean("forced", b);
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(TrackEventsWorker.class).setInputData(dataBuilder.build()).build();
        WorkManagerImpl.getInstance(this).enqueue(workRequest);
    }

    public final void setBikeName(String bikeName) {
        // For example, "0" and "" are both stored as null, while "BK-12" is kept as it is.
        if (bikeName == null || bikeName.isEmpty() || bikeName.equals("0"))
            bikeName = null;
        this.bikeName = bikeName;

    }

    public final void setJourneyStarted(boolean journeyStarted) {
        this.journeyStarted = journeyStarted;
    }

    public final void setLeaseSource(String leaseSource) {
        this.leaseSource = leaseSource;
    }

    /**
     * Runs only when the user is registered and a user object is stored. Each attribute is skipped
     * when it is empty, and any exception is printed and swallowed, so attributes set before the
     * failure stay set.
     */
    public final void syncUserAttributes() {
        try {
            if (LocalStorage.getInstance(this).isUserRegistered() && LocalStorage.getInstance(this).getUser() != null) {
                User user = LocalStorage.getInstance(this).getUser();

                if (user != null) {

                    // User Unique ID
                    String getHashId = user.getId();

                    MoEAnalyticsHelper.setUniqueId(this, getHashId);

                    // USER_EMAIL
                    if (!TextUtils.isEmpty(LocalStorage.getInstance(getApplicationContext()).getUser().getEmail())) {
                        MoEAnalyticsHelper.setUserAttribute(this, "USER_ATTRIBUTE_USER_EMAIL", user.getEmail());
                    }


                    // USER_FIRSTNAME
                    if (!TextUtils.isEmpty(LocalStorage.getInstance(getApplicationContext()).getUser().getName())) {
                        MoEAnalyticsHelper.setUserAttribute(this, "USER_ATTRIBUTE_USER_FIRST_NAME", user.getName());
                    }


                    // USER_LASTNAME
                    if (!TextUtils.isEmpty(LocalStorage.getInstance(getApplicationContext()).getUser().getSurname())) {
                        MoEAnalyticsHelper.setUserAttribute(this, "USER_ATTRIBUTE_USER_LAST_NAME", user.getSurname());
                    }


                    // USER_MOBILE_NO
                    if (!TextUtils.isEmpty(LocalStorage.getInstance(getApplicationContext()).getUser().getPhone())) {
                        String phone = user.getPhone();
                        // isEmpty above does not catch an all-whitespace phone such as "   "; this
                        // isBlank check keeps it out.
                        if (!StringsKt.isBlank(phone)) {
                            MoEAnalyticsHelper.setUserAttribute(this, "USER_ATTRIBUTE_USER_MOBILE", phone);
                        }
                    }

                    // USER_LANGUAGE
                    String app_lang = LocalStorage.getInstance(getApplicationContext()).getLanguage();
                    String swap_lan = LocalStorage.getInstance(getApplicationContext()).regPrefs.getString("SWAP_LANGUAGE", "en");

                    // The app language wins unless it is "en"; otherwise the swap language is
                    // used, and "en" only when both are "en". For example, app "en" and swap "hi"
                    // gives "hi", and a null app language also counts as not "en".
                    if (!Objects.equals(app_lang, "en")) {
                        MoEAnalyticsHelper.setUserAttribute(this, "user_language", app_lang);
                    } else if (!Objects.equals(swap_lan, "en")) {
                        MoEAnalyticsHelper.setUserAttribute(this, "user_language", swap_lan);
                    } else {
                        MoEAnalyticsHelper.setUserAttribute(this, "user_language", "en");
                    }

                    // USER HASHID
                    if (!TextUtils.isEmpty(LocalStorage.getInstance(this).getUser().getHashId())) {
                        MoEAnalyticsHelper.setUserAttribute(this, "hash_id", user.getHashId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shared base for the app's screens. onCreate builds the layout from getOverrideView or
 * getLayoutResId, binds views, asks for fine location or starts the shared LocationHelper, and
 * then hands over to the subclass's setupViews. During the lifecycle, onStart and onResume
 * register one network listener: a default-network callback from API 24, or a connectivity
 * broadcast below it. onPause drops that listener, and each change becomes a NetworkChangeEvent
 * reposted on the default EventBus. Every analytics helper goes through buildEventModel, which
 * refills one reused EventModelData, and enqueueTrackEvent, which snapshots it as JSON into a
 * WorkManager request. The rest are shared helpers for dialogs, toasts, fragments, deep links,
 * support chat and mapping errors to messages.
 */
package app.talvelor.bike.base;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import com.google.android.play.core.install.model.InstallStatus;
import android.content.pm.PackageManager;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SearchEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.analytixConsumers.settings.MoEngageEventSettings;
import app.talvelor.bike.appConstants.ResponseCodes;
import app.talvelor.bike.eventbus.NetworkChangeEvent;
import app.talvelor.bike.interfaces.TransactionDialogDismissListener;
import app.talvelor.bike.models.LastUserLocation;
import app.talvelor.bike.models.SecurityDepositResponse;
import app.talvelor.bike.models.User;
import app.talvelor.bike.models.UserBasedSecurityDeposit;
import app.talvelor.bike.models.event.EventBody;
import app.talvelor.bike.models.event.EventModelData;
import app.talvelor.bike.models.requestObjects.LocationPayLoad;
import app.talvelor.bike.network.NetworkChangeReceiver;
import app.talvelor.bike.retrofit.RequestBuilder;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.HomePageFragment;
import app.talvelor.bike.ui.dialog.MockGPSWarningDialog;
import app.talvelor.bike.ui.dialog.TransactionStatusDialog;
import app.talvelor.bike.ui.dialog.TransparentProgressDialog;
import app.talvelor.bike.ui.internetService.InternetConnectivityManager;
import app.talvelor.bike.ui.internetService.InternetStateChange;
import app.talvelor.bike.ui.kyc.KycActivity;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.ui.locationService.LocationListenerOnApp;
import app.talvelor.bike.ui.permissionAndGps.PermissionAndGpsActivity;
import app.talvelor.bike.ui.securityDeposit.SecurityDepositComparator;
import app.talvelor.bike.ui.splash.ParseDeepLinkActivity;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;
import app.talvelor.bike.workers.TrackEventsWorker;

import butterknife.ButterKnife;

import com.freshchat.consumer.sdk.ConversationOptions;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.moengage.inapp.MoEInAppHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.json.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

import timber.log.Timber;


public abstract class BaseActivity extends AppCompatActivity implements TransactionDialogDismissListener, LocationListenerOnApp {
    public static final int DEFAULT_FLAG = 0;
    public MockGPSWarningDialog mockGpsWarningDialog = null;
    /**
     * Read only in onActivityResult for request code 36. When a subclass sets it, any result other
     * than RESULT_OK finishes the screen.
     */
    public boolean shouldFinishOnResult;
    /**
     * Created once by showTransactionStatus. While this field is non-null, later calls to that
     * method show nothing.
     */
    public TransactionStatusDialog transactionStatusDialog = null;
    public BottomSheetDialog serverErrorDialog = null;
    public AppUpdateManager appUpdateManager = null;
    public TransparentProgressDialog progressDialog = null;
    public Toast toast = null;
    public Snackbar snackbar = null;
    public LocationHelper locationHelper = null;
    /**
     * One instance is reused by every buildEventModel call. Each new event overwrites the previous
     * one's name and body, so the JSON snapshot in enqueueTrackEvent must be taken before the next
     * event is built.
     */
    public EventModelData eventModelData = null;
    /**
     * Used only below API 24, where onStart registers it for CONNECTIVITY_ACTION. Its base class
     * puts the "NETWORK_STATUS" extra (1 connected, 0 not) on the intent, which is forwarded as the
     * event's network type.
     */
    public NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            NetworkChangeEvent networkChangeEvent = new NetworkChangeEvent();
            networkChangeEvent.networkType = intent.getIntExtra("NETWORK_STATUS", -1);
            onEvent(networkChangeEvent);
        }
    };

    public ConnectivityManager connectivityManager = null;
    /**
     * Set only after a registration succeeds and cleared in onPause. It lets onStart and onResume
     * both call registerNetworkListener without registering the same listener twice.
     */
    private boolean networkListenerRegistered = false;
    /**
     * Registered from API 24 on. Both callbacks send a fresh NetworkChangeEvent whose networkType
     * is never set. onEvent treats available and lost the same and checks connectivity itself.
     */
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public final void onAvailable(final Network network) {
            super.onAvailable(network);
            NetworkChangeEvent networkChangeEvent = new NetworkChangeEvent();
            onEvent(networkChangeEvent);
        }

        @Override
        public final void onLost(Network network) {
            super.onLost(network);
            NetworkChangeEvent networkChangeEvent = new NetworkChangeEvent();
            onEvent(networkChangeEvent);
        }
    };
    /**
     * Installs a flexible update as soon as its download finishes. onDestroy unregisters it from
     * appUpdateManager, and onResume repeats the same check for a download that finished while the
     * screen was away.
     */
    public final InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public final void onStateUpdate(InstallState installState) {
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate();
            }
        }
    };

    public BaseActivity() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Returns true only when the URL's last path segment exactly matches one of the listed names,
     * with case mattering. For example, ".../app/wallet" passes and ".../app/Wallet" does not. A
     * parse failure is caught and gives false.
     */
    public static boolean isAllowedPath(String url) {
        try {
            String lastPathSegment = Uri.parse(url).getLastPathSegment();
            if (!TextUtils.isEmpty(lastPathSegment)) {
                switch (lastPathSegment) {
                    case "superSaver":
                    case "payment":
                    case "wallet":
                    case "refer":
                    case "myRides":
                    case "myProfile":
                    case "kyc":
                    case "kycForLM":
                    case "kycForGM":
                    case "offers":
                    case "transactions":
                    case "addMoney":
                    case "couponPage":
                    case "applyCoupon":
                    case "lease":
                    case "prive":
                    case "loyaltyPoints":
                    case "sdRefundDetails":
                    case "cricketPrediction":
                    case "keep":
                        return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The event is serialized with Gson at this point, which copies the shared eventModelData
     * before it can be reused. The worker receives it under "event", and the priority flag under
     * "forced".
     */
    private void enqueueTrackEvent(EventModelData eventModelData, boolean isHighPriority){
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(TrackEventsWorker.class);
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putBoolean("forced", isHighPriority);
        dataBuilder.putString("event", new Gson().toJson(eventModelData));
        OneTimeWorkRequest request = builder.setInputData(dataBuilder.build()).build();
        WorkManagerImpl.getInstance(this).enqueue(request);
    }

    /**
     * Only PermissionAndGpsActivity is acted on; any other activity is a no-op. Every path ends
     * in handleLocationBundle with "city" and "place". When there is no usable result, both are
     * empty strings.
     */
    public static void resolveLocality(BaseActivity baseActivity) {
        if (baseActivity instanceof PermissionAndGpsActivity) {
            PermissionAndGpsActivity permissionAndGpsActivity = (PermissionAndGpsActivity) baseActivity;
            if (Util.isNetworkAvailable(permissionAndGpsActivity)) {
                // Up to four geocoder attempts. An empty result list uses up an attempt. An
                // address without a locality is retried until the fourth attempt (i == 3), which
                // hands on empty values.
                int i = 0;
                while (i < 4) {
                    try {
                        List<Address> fromLocation = permissionAndGpsActivity.geocoder.getFromLocation(permissionAndGpsActivity.lastUserLocation.getLatitude(),
                                permissionAndGpsActivity.lastUserLocation.getLongitude(), 1);
                        // A null list from the geocoder counts as size 0, so it uses up an attempt
                        // instead of throwing.
                        int size = fromLocation != null ? fromLocation.size() : 0;
                        if (size > 0) {
                            Address address = fromLocation.get(0);
                            String locality = address != null ? address.getLocality() : null;
                            if (locality != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("city", locality);
                                // The sub-locality is preferred for "place". For example, locality
                                // "A" with sub-locality "B" gives city A and place B, while with
                                // no sub-locality both are A.
                                if (fromLocation.get(0).getSubLocality() != null) {
                                    locality = fromLocation.get(0).getSubLocality();
                                }
                                bundle.putString("place", locality);
                                permissionAndGpsActivity.handleLocationBundle(bundle);
                                return;
                            } else if (i == 3) {
                                Bundle emptyBundle = new Bundle();
                                emptyBundle.putString("city", "");
                                emptyBundle.putString("place", "");
                                permissionAndGpsActivity.handleLocationBundle(emptyBundle);
                                return;
                            }
                        }
                        i++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the platform geocoder throws, empty values are handed on. This runs
                        // after GeoCodeHandler's asynchronous lookup failed, so handing the work
                        // back to it would repeat the two lookups endlessly.
                        Bundle emptyBundle = new Bundle();
                        emptyBundle.putString("city", "");
                        emptyBundle.putString("place", "");
                        permissionAndGpsActivity.handleLocationBundle(emptyBundle);
                        return;
                    }
                }
                // Reached only if all four attempts got an empty result list. In that case
                // empty values are handed on.
                Bundle emptyBundle = new Bundle();
                emptyBundle.putString("city", "");
                emptyBundle.putString("place", "");
                permissionAndGpsActivity.handleLocationBundle(emptyBundle);
                return;
            }
            Bundle emptyBundle = new Bundle();
            emptyBundle.putString("city", "");
            emptyBundle.putString("place", "");
            permissionAndGpsActivity.handleLocationBundle(emptyBundle);
        }
    }

    public abstract void setupViews();

    public abstract int getLayoutResId();

    public View getOverrideView() {
        return null;
    }

    /**
     * Reads the last fix saved by onLocationChanged and posts it as the request payload, with an
     * empty third field. The call runs asynchronously. BaseActivityClosure4 receives the response
     * together with this activity and the fragment tag.
     */
    public final void fetchSecurityDeposit(String fragmentTag) {
        LastUserLocation lastUserLocation = LocalStorage.getInstance(this).getLastUserLocation();
        LocationPayLoad buildLocationPayLoad = RequestBuilder.buildLocationPayLoad(lastUserLocation.getLatitude(), lastUserLocation.getLongitude(), "");
        RestClient.getInstance();
        RestClient.api.getSecDepositDetailsV2(buildLocationPayLoad).enqueue(new BaseActivityClosure4(this, fragmentTag));
    }

    /**
     * Every non-null fix replaces the stored last location, which fetchSecurityDeposit reads
     * later. A null location changes nothing.
     */
    @Override
    public final void onLocationChanged(Location location) {
        if (location != null) {
            Timber.d("updateLocation");
            LastUserLocation lastUserLocation = new LastUserLocation();
            lastUserLocation.setLatitude(location.getLatitude());
            lastUserLocation.setLongitude(location.getLongitude());
            LocalStorage.getInstance(this).saveLastUserLocation(lastUserLocation);
        }
    }

    /**
     * Parses a decoded deep link into a target segment and a map of query parameters. It then
     * restarts the app's task at ParseDeepLinkActivity with both and finishes this screen. A null
     * URI does nothing. Any failure while parsing is caught and printed, and no navigation
     * happens.
     */
    public final void handleDeepLink(Uri uri, Bundle bundle) {
        String str;
        if (uri != null) {
            try {
                String decode = Uri.decode(uri.toString());
                if (decode != null) {
                    HashMap hashMap = new HashMap();
                    // A coupon deep link that carries a "/pcode/" segment stores the promo code
                    // and stops here.
                    if (decode.toLowerCase(Locale.ROOT).contains("coupon") && decode.contains("/pcode/")) {
                        String[] split = decode.split("/pcode/");
                        if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
                            // Drops the last character of the text after "/pcode/". For example,
                            // ".../coupon/pcode/AB12/" stores "AB12". The "coupon" check ignores
                            // case, but "/pcode/" must match exactly.
                            String substring = split[1].substring(0, split[1].length() - 1);
                            SharedPreferences.Editor edit = LocalStorage.getInstance(getApplicationContext()).regPrefs.edit();
                            edit.putString("UBER_PROMO_CODE", substring);
                            edit.apply();
                        }
                        return;
                    }
                    // Everything after the first "?" is the query. Without one, the query is empty
                    // and only the target segment is sent.
                    if (decode.contains("?")) {
                        str = decode.split("\\?")[1];
                    } else {
                        str = "";
                    }
                    try {
                        decode = decode.split("\\?")[0];
                        decode = decode.split("//")[1];
                        decode = decode.split("/")[1];
                    } catch (ArrayIndexOutOfBoundsException unused) {
                    }
                    try {
                        if (!TextUtils.isEmpty(str)) {
                            int i = 0;
                            while (true) {
                                try {
                                    if (i >= str.split("&").length) {
                                        break;
                                    }
                                    try {
                                        // Each "k=v" pair becomes a map entry. A pair without "="
                                        // throws on index 1, is reported to Crashlytics and is
                                        // skipped, and the loop goes on with the next pair. For
                                        // example, "a=1&x&b=2" gives {a=1, b=2}.
                                        hashMap.put(str.split("&")[i].split("=")[0], str.split("&")[i].split("=")[1]);
                                    } catch (Exception e) {
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                    }
                                    i++;
                                } catch (ArrayIndexOutOfBoundsException unused2) {
                                    break;
                                }
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException unused3) {
                    }
                    // UTM values from the launching bundle are added after the query parameters,
                    // so they replace query keys of the same name.
                    if (bundle != null) {
                        if (bundle.containsKey("utm_source")) {
                            hashMap.put("utm_source", bundle.getString("utm_source"));
                        }
                        if (bundle.containsKey("utm_medium")) {
                            hashMap.put("utm_medium", bundle.getString("utm_medium"));
                        }
                        if (bundle.containsKey("utm_campaign")) {
                            hashMap.put("utm_campaign", bundle.getString("utm_campaign"));
                        }
                    }
                    // NEW_TASK together with CLEAR_TASK removes the current back stack, so
                    // ParseDeepLinkActivity starts as the only screen. Calling finish() also
                    // closes this activity.
                    Intent intent = new Intent(this, ParseDeepLinkActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("deepLink", decode);
                    intent.putExtra("params", hashMap);
                    startActivity(intent);
                    finish();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /** Same as showProgress() (UserFeedbackBSFragment's name). */
    public final void showProgressBar() {
        showProgress();
    }

    /** Same as hideProgress(). */
    public final void hideProgressBar() {
        hideProgress();
    }

    /**
     * A dismiss after the dialog's window is gone can throw IllegalArgumentException. That
     * exception is caught, so calling this late in the lifecycle does not crash.
     */
    public final void hideProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only a snackbar that is on screen, and only while the activity is not finishing.
     */
    public final void dismissSnackbar() {
        if (!isFinishing() && snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * Only a NullPointerException during building or enqueueing is caught and reported. Any other
     * exception reaches the caller.
     */
    public final void sendEventWithFlag(String eventName, EventBody eventBody, boolean isHighPriority) {
        try {
            enqueueTrackEvent(buildEventModel(eventName, eventBody), isHighPriority);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Runs synchronously on the calling thread, geocoder lookup included. Freshchat is configured
     * and initialised, the user's name, email and phone are filled in, city and journey properties
     * are added, and the conversation list opens.
     */
    public final void openRideChat() {
        logScreenEvent("RIDE-SCREEN-CHAT-POPUP", false);
        FreshchatConfig freshchatConfig = new FreshchatConfig(YuluConsumerApplication.getInstance().getFreschatAppId(),YuluConsumerApplication.getInstance().getFreschatApiKey());
        Freshchat freshchat = Freshchat.getInstance(this);
        freshchat.setNotificationConfig(new FreshchatNotificationConfig().setNotificationSoundEnabled(true).setImportance(NotificationManagerCompat.IMPORTANCE_MAX));
        freshchat.init(freshchatConfig);
        User user = LocalStorage.getInstance(this).getUser();
        FreshchatUser freshchatUser = Freshchat.getInstance(this).getUser();
        // TextUtils.isEmpty treats both null and "" as missing, so either one falls back to the
        // fixed default values.
        String name = TextUtils.isEmpty(user.getName()) ? "User" : user.getName();
        String surname = TextUtils.isEmpty(user.getSurname()) ? "Name" : user.getSurname();
        String email = TextUtils.isEmpty(user.getEmail()) ? "name@example.com" : user.getEmail();
        String phone = TextUtils.isEmpty(user.getPhone()) ? "9999999999" : user.getPhone();
        String phoneCountryCode = TextUtils.isEmpty(user.getPhoneCountryCode()) ? "+91" : user.getPhoneCountryCode();
        freshchatUser.setFirstName(name).setLastName(surname).setEmail(email).setPhone(phoneCountryCode, phone);
        // An IOException from the geocoder leaves the list null, so user_city becomes "NA". A
        // result whose locality is null is stored as null.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List list = null;
        try {
            list = geocoder.getFromLocation(LocationHelper.getInstance().getLatLng().latitude, LocationHelper.getInstance().getLatLng().longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        HashMap z = new HashMap();
        z.put("user_city", list != null && list.size() > 0 ? ((Address) list.get(0)).getLocality() : "NA");
        z.put("source", "end-ride");
        // The stored user's journey id is preferred. If it is null, the application-wide journeyId
        // is used instead.
        if (LocalStorage.getInstance(this).getUser().getJourneyId() != null) {
            z.put("journey_id", LocalStorage.getInstance(this).getUser().getJourneyId());
        } else {
            z.put("journey_id", YuluConsumerApplication.getInstance().journeyId);
        }
        if (!TextUtils.isEmpty(LocalStorage.getInstance(getApplicationContext()).getLanguage())) {
            z.put("user_language", LocalStorage.getInstance(getApplicationContext()).getLanguage());
        }
        try {
            if (LocalStorage.getInstance(this).getFcmToken() != null) {
                Freshchat.getInstance(this).setPushRegistrationToken(LocalStorage.getInstance(this).getFcmToken());
            }
            // Properties are set before the user. A failure in either is only reported, and the
            // conversation list still opens.
            Freshchat.getInstance(this).setUserProperties(z);
            Freshchat.getInstance(this).setUser(freshchatUser);
        } catch (IllegalArgumentException | MethodNotAllowedException e2) {
            FirebaseCrashlytics.getInstance().recordException(e2);
        }
        Freshchat.showConversations(this);
    }

    /**
     * Builds a support chat session tagged with where it was opened from. The chat is filtered to
     * one support tag chosen from sourceTag. sourceTag must not be null, because it is
     * dereferenced unconditionally at the end and also whenever referenceId is given.
     */
    public final void openFreshchatSupport(String sourceTag, String referenceId, String fallbackJourneyId) {
        List list;
        FreshchatConfig freshchatConfig = new FreshchatConfig(YuluConsumerApplication.getInstance().getFreschatAppId(), YuluConsumerApplication.getInstance().getFreschatApiKey());
        Freshchat instance = Freshchat.getInstance(this);
        FreshchatNotificationConfig freshchatNotificationConfig = new FreshchatNotificationConfig();
        freshchatNotificationConfig.setNotificationSoundEnabled(true).setImportance(NotificationManagerCompat.IMPORTANCE_MAX).setSmallIcon(R.drawable.ic_yulu_logo_round_loader).setLargeIcon(R.drawable.ic_yulu_logo_round_loader).launchActivityOnFinish(MapWithJourneyActivity.class.getName()).setPriority(NotificationCompat.PRIORITY_HIGH);
        instance.setNotificationConfig(freshchatNotificationConfig);
        instance.init(freshchatConfig);
        User user = LocalStorage.getInstance(getApplicationContext()).getUser();
        FreshchatUser freshchatUser = Freshchat.getInstance(getApplicationContext()).getUser();
        // Unlike openRideChat, only null falls back to a default here. An empty string is sent as
        // it is, and the first name is the full name.
        String firstName = user.getName() == null ? "User" : user.getUserFullName();
        String email = user.getEmail() == null ? "name@example.com" : user.getEmail();
        String phone = user.getPhone() == null ? "9999999999" : user.getPhone();
        String phoneCountryCode = user.getPhoneCountryCode() == null ? "+91" : user.getPhoneCountryCode();
        freshchatUser.setFirstName(firstName).setEmail(email).setPhone(phoneCountryCode, phone);
        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        try {
            list = geocoder.getFromLocation(LocationHelper.getInstance().getLatLng().latitude, LocationHelper.getInstance().getLatLng().longitude, 1);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            list = null;
        }
        String locality = (list == null || list.size() <= 0) ? "NA" : ((Address) list.get(0)).getLocality();
        HashMap<String, String> hashMap = new HashMap<>();
        if (locality != null) {
            hashMap.put("user_city", locality);
        }
        if (sourceTag != null) {
            hashMap.put("source", sourceTag);
        }
        // referenceId is stored under a key that depends on sourceTag: "txn" gives txn_id, "faq"
        // gives question_id, and "PRANVAAYU" gives oc_asset_id. These checks ignore case. Any
        // other tag drops the id.
        if (referenceId != null) {
            if (sourceTag.equalsIgnoreCase("txn")) {
                hashMap.put("txn_id", referenceId);
            } else if (sourceTag.equalsIgnoreCase("faq")) {
                hashMap.put("question_id", referenceId);
            } else if (sourceTag.equalsIgnoreCase("PRANVAAYU")) {
                hashMap.put("oc_asset_id", referenceId);
            }
        }
        hashMap.put("cf_phone", phone);
        if (user.getId() != null) {
            hashMap.put("cf_user_id", user.getId());
        }
        if (YuluConsumerApplication.getInstance().journeyId != null) {
            hashMap.put("cf_journey_id", YuluConsumerApplication.getInstance().journeyId);
        }
        // A coordinate of exactly 0.0 is treated as no fix, so latitude and longitude are each
        // left out separately.
        if (LocationHelper.getInstance().getLatLng().latitude != 0.0) {
            hashMap.put("latitude", String.valueOf(LocationHelper.getInstance().getLatLng().latitude));
        }
        if (LocationHelper.getInstance().getLatLng().longitude != 0.0) {
            hashMap.put("longitude", String.valueOf(LocationHelper.getInstance().getLatLng().longitude));
        }
        // A stored journey id of "0" counts as no journey, so fallbackJourneyId is used. For
        // example, a stored "0" with a fallback of "77" sends journey_id 77.
        if (LocalStorage.getInstance(getApplicationContext()).getUser().getJourneyId() != null && !LocalStorage.getInstance(getApplicationContext()).getUser().getJourneyId().equals("0")) {
            hashMap.put("journey_id", LocalStorage.getInstance(getApplicationContext()).getUser().getJourneyId());
        } else if (fallbackJourneyId != null) {
            hashMap.put("journey_id", fallbackJourneyId);
        }
        hashMap.put("user_language", LocalStorage.getInstance(getApplicationContext()).getLanguage());
        try {
            if (LocalStorage.getInstance(getApplicationContext()).getFcmToken() != null) {
                Freshchat.getInstance(getApplicationContext()).setPushRegistrationToken(LocalStorage.getInstance(getApplicationContext()).getFcmToken());
            }
            if (hashMap.isEmpty()) {
                Toast.makeText(getApplicationContext(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!hashMap.isEmpty()) {
                Freshchat.getInstance(getApplicationContext()).setUserProperties(hashMap);
            }
            Freshchat.getInstance(getApplicationContext()).setUser(freshchatUser);
        } catch (Exception e2) {
            FirebaseCrashlytics.getInstance().recordException(e2);
        }
        // This exact, case-sensitive check picks the conversation tag. Only "PRANVAAYU" gets the
        // "pranvayu" tag, and every other source gets "yulu_support".
        boolean equals = sourceTag.equals("PRANVAAYU");
        ArrayList arrayList = new ArrayList();
        if (equals) {
            arrayList.add("pranvayu");
            Freshchat.showConversations(this,new ConversationOptions().filterByTags(arrayList,"PranVayu 1 Support"));
        } else {
            arrayList.add("yulu_support");
            Freshchat.showConversations(this,new ConversationOptions().filterByTags(arrayList,"Yulu Chat Support"));
        }
    }

    @Override
    public final void onRetryClick() {
    }

    /**
     * One dialog is created lazily and reused. Calling this repeatedly never stacks dialogs, and
     * hideProgress dismisses the same instance.
     */
    public final void showProgress() {
        if (progressDialog == null) {
            progressDialog = new TransparentProgressDialog(this);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Shows a non-cancelable bottom sheet for 5xx responses. The dialog is built once. Later calls
     * show the existing dialog again if it is hidden. Every failure is reported instead of thrown.
     */
    public final void showServerDownSheet() {
        try {
            if (!isFinishing()) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.layout_server_down, null);
                TextView errorTitleView = inflate.findViewById(R.id.tvErrorTitle);
                TextView errorMessageView = inflate.findViewById(R.id.tvErrorMessage);
                // Remote config texts override the layout's default title and message only when
                // remote config is loaded.
                if (YuluConsumerApplication.getInstance().remoteConfig != null) {
                    errorTitleView.setText(YuluConsumerApplication.getInstance().remoteConfig.getString("INTERNAL_GATEWAY_ERROR_FIRST"));
                    errorMessageView.setText(YuluConsumerApplication.getInstance().remoteConfig.getString("SERVER_ERROR_MESSAGE"));
                }
                // The freshly inflated view becomes the content only when the dialog is first
                // created.
                BottomSheetDialog bottomSheetDialog2 = serverErrorDialog;
                if (bottomSheetDialog2 == null) {
                    serverErrorDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
                    serverErrorDialog.setContentView(inflate);
                    serverErrorDialog.setCancelable(false);
                    serverErrorDialog.show();
                } else if (bottomSheetDialog2 != null && !bottomSheetDialog2.isShowing()) {
                    serverErrorDialog.show();
                }
                inflate.findViewById(R.id.btnOkGotIt).setOnClickListener(new ActivityClickListener(this, 0));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Passes the status, transaction id and amount to the dialog as arguments. rechargeAmount must
     * not be null, because it is unboxed. The dialog reports dismissal to the given listener.
     */
    public final void showTransactionStatus(String status, String txnId, Integer rechargeAmount, TransactionDialogDismissListener transactionDialogDismissListener) {
        if (!isFinishing()) {
            Bundle arguments = new Bundle();
            arguments.putString("status", status);
            arguments.putString("txnId", txnId);
            arguments.putInt("rechargeAmount", rechargeAmount.intValue());
            if (transactionStatusDialog == null) {
                transactionStatusDialog = new TransactionStatusDialog();
                transactionStatusDialog.dismissListener = transactionDialogDismissListener;
                transactionStatusDialog.setArguments(arguments);
                transactionStatusDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                transactionStatusDialog.show(getSupportFragmentManager(), "transactionStatusDialog");
            }
        }
    }

    /**
     * An empty message shows nothing. handleHttpError and handleNetworkError rely on this to skip
     * the toast. A null message throws.
     */
    public final void showToast(String message) {
        if (!message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts only on the home screen. It looks up HomePageFragment by its class name as tag and asks
     * its location LiveData for the last known location, but only while the fragment is added.
     */
    public final void refreshHomeLocation() {
        if (this instanceof MapWithJourneyActivity) {
            Timber.d("instanceof MapWithJourneyActivity");
            Fragment G = getSupportFragmentManager().findFragmentByTag(HomePageFragment.class.getName());
            if ((G instanceof HomePageFragment) && G.isAdded()) {
                Timber.d("HomePageFragment is added and visible");
                ((LocationLiveData) ((HomePageFragment) G).locationLiveData.getValue()).requestLastKnownLocation();
            }
        }
    }

    public void onEventTriggered(String eventName, EventBody eventBody) {
        logEvent(eventName, eventBody);
    }

    public void onEventWithFlag(String eventModelData, EventBody eventBody, boolean flag) {
        sendEventWithFlag(eventModelData, eventBody, flag);
    }

    /**
     * Posts addFragment to the main thread, so callers on other threads can add fragments.
     */
    public void addFragmentOnUiThread(Fragment fragment, String tag, boolean addToBackStack) {
        runOnUiThread(() -> addFragment(fragment, tag, addToBackStack));
    }

    /**
     * Uses the tag as the identity of the fragment. Back-stack entries fade in and out. Otherwise
     * the container's content is replaced and no back-stack entry is made. The layout must contain
     * R.id.rootContainer. Exceptions, such as a commit after the state was saved, are reported.
     */
    public final void addFragment(Fragment fragment, String tag, boolean addToBackStack) {
        try {
            if (!isFinishing()) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // executePendingTransactions runs the commit at once, so a second call with the
                // same tag right after this one already finds the fragment.
                if (supportFragmentManager.findFragmentByTag(tag) == null) {
                    if (addToBackStack) {
                        transaction.setCustomAnimations(R.anim.fade_in, 0, 0, R.anim.fade_out_fast);
                        transaction.add(R.id.rootContainer, fragment, tag);
                        transaction.addToBackStack(tag);
                    } else {
                        transaction.replace(R.id.rootContainer, fragment, tag);
                    }
                    transaction.commit();
                    supportFragmentManager.executePendingTransactions();
                    return;
                }
                // If the tag is already present, the back stack is popped instead of adding again.
                // Two calls with the same tag therefore open and then close the fragment.
                supportFragmentManager.popBackStack();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same answer as hasPendingSecurityDeposit.
     */
    public boolean isSecurityDepositRequired() {
        return hasPendingSecurityDeposit();
    }

    /**
     * Uses the security deposit response cached on the application object. A null response or an
     * empty list means no deposit is owed.
     */
    public boolean hasPendingSecurityDeposit() {
        SecurityDepositResponse securityDepositResponse = YuluConsumerApplication.getInstance().securityDeposit;
        boolean required = false;
        if (securityDepositResponse != null && securityDepositResponse.getSecurity_deposits() != null && securityDepositResponse.getSecurity_deposits().size() > 0) {
            // Only the entry that SecurityDepositComparator ranks lowest is checked. For example,
            // paid 0 against required 500 returns true, and paid 500 against required 500 returns
            // false.
            UserBasedSecurityDeposit userBasedSecurityDeposit = Collections.min(securityDepositResponse.getSecurity_deposits(), new SecurityDepositComparator());
            if (userBasedSecurityDeposit.getSdAmountPaid() < userBasedSecurityDeposit.getRequiredSecDeposit()) {
                required = true;
            }
        }
        return required;
    }

    /**
     * An inner, non-static handler, so it holds this activity and runs on the looper of the thread
     * that creates it.
     */
    @SuppressLint("HandlerLeak")
    public class GeoCodeHandler extends Handler {
        @Override
        public final void handleMessage(Message message) {
            int what = message.what;
            // what == 1 carries a finished lookup in its data and hands it straight on. Every
            // other code, 403 included, falls back to the synchronous resolveLocality.
            if (what == 1) {
                Bundle data = message.getData();
                BaseActivity baseActivity = BaseActivity.this;
                if (data != null && (baseActivity instanceof PermissionAndGpsActivity)) {
                    ((PermissionAndGpsActivity) baseActivity).handleLocationBundle(data);
                }
            } else if (what == 403) {
                resolveLocality(BaseActivity.this);
            } else {
                resolveLocality(BaseActivity.this);
            }
        }
    }

    /**
     * While fixes come from a mock provider, a non-cancelable warning is shown, reusing one
     * dialog. It is shown again only when it is not visible. The first real fix dismisses it.
     */
    public final void handleMockLocation(Location location) {
        if (location.isFromMockProvider()) {
            if (mockGpsWarningDialog == null) {
                mockGpsWarningDialog = new MockGPSWarningDialog();
                mockGpsWarningDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                mockGpsWarningDialog.setCancelable(false);
                mockGpsWarningDialog.show(getSupportFragmentManager(), "MockGPSWarningDialog");
            } else if (!mockGpsWarningDialog.isVisible()) {
                mockGpsWarningDialog.setCancelable(false);
                mockGpsWarningDialog.show(getSupportFragmentManager(), "MockGPSWarningDialog");
            }
        } else if (mockGpsWarningDialog != null && mockGpsWarningDialog.isVisible()) {
            mockGpsWarningDialog.dismiss();
        }
    }

    /**
     * Reuses one Toast object, but inflates a new view on every call. It shows at the top centre,
     * placed 120 px down, for LENGTH_SHORT.
     */
    public final void showCustomToast(String message) {
        if (toast == null) {
            // Uses the application context, so the reused Toast does not hold this activity.
            toast = new Toast(getApplicationContext());
        }
        View inflate = getLayoutInflater().inflate(R.layout.custom_toast, null);
        ((TextView) inflate.findViewById(R.id.tvToastMsg)).setText(message);
        toast.setView(inflate);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 120);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /** One-argument form of logEvent: an event without a body. */
    public final void logEvent(String eventName) {
        logPlainEvent(eventName);
    }

    /**
     * A null body makes buildEventModel create a new EventBody. Only the common fields, such as
     * location, city and time, are sent.
     */
    public final void logPlainEvent(String eventName) {
        try {
            enqueueTrackEvent(buildEventModel(eventName, null), false);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 2001 is the GPS-enable request. RESULT_OK and RESULT_CANCELED both refresh the
        // location; cancel refreshes twice. Any other result shows the "turn on location" toast.
        if (requestCode == 2001) {
            if (resultCode != RESULT_OK) {
                if (resultCode != RESULT_CANCELED) {
                    showCustomToast(getString(R.string.turn_on_location));
                    return;
                }
                refreshHomeLocation();
                Timber.d("Location GPS SUCCESS");
            }
            refreshHomeLocation();
            Timber.d("Location GPS SUCCESS_CACHE");
        } else if (requestCode == 36) {
            if (resultCode != RESULT_OK && shouldFinishOnResult) {
                finish();
            }
        } else if (requestCode == 1001 && (this instanceof MapWithJourneyActivity)) {
            Fragment G = getSupportFragmentManager().findFragmentByTag(HomePageFragment.class.getName());
            if (G != null) {
                ((HomePageFragment) G).refreshOnResult();
            }
        }
    }

    /**
     * The order matters. The content view must exist before ButterKnife binds views, and binding
     * runs before setupViews so subclasses can use bound fields there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An override view takes priority over the layout resource. getOverrideView is called
        // twice, so it should return the same view each time.
        if (getOverrideView() == null) {
            setContentView(getLayoutResId());
        } else {
            setContentView(getOverrideView());
        }
        Timber.d("BaseActivity onCreate");
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        locationHelper = LocationHelper.getInstance();
        // Skipped for PermissionAndGpsActivity. Elsewhere, a missing fine-location permission is
        // requested with code 34, and an existing one starts location updates at once.
        if (!(this instanceof PermissionAndGpsActivity)) {
            boolean granted = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
                    ActivityCompat.requestPermissions(this,new String[]{"android.permission.ACCESS_FINE_LOCATION"},34);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 34);
                }
            } else {
                locationHelper.startLocationUpdates(this);
            }
        }
        setupViews();
        // Runs on every onCreate, whatever the screen.
        InternetConnectivityManager.registerNetworkCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
        // This screen stops listening; the shared LocationHelper's updates stop with the last
        // listener, not while another screen (the ride map) still relies on them.
        locationHelper.listeners.remove(this);
        if (locationHelper.listeners.isEmpty()) {
            locationHelper.stopLocationUpdates(this);
        }
    }

    /**
     * Logs the change, then reposts the event on the default EventBus for subscribers. The
     * snackbar is dismissed only when a network is available. Failures are reported.
     */
    public void onEvent(NetworkChangeEvent networkChangeEvent) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("NetworkChange: ");
            sb.append(networkChangeEvent.networkType);
            Timber.d(sb.toString());
            // Posting an event that a subscriber turns into another NetworkChangeEvent post could
            // loop, because this method reposts every event it receives.
            EventBus.getDefault().post(networkChangeEvent);
            if (Util.isNetworkAvailable(this) && Util.isNetworkAvailable(this)) {
                dismissSnackbar();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Runs on the posting thread. The sticky copy is removed first so it is not delivered again.
     * The snackbar is dismissed only for the exact state "Online".
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onNetworkStateChange(InternetStateChange internetStateChange) {
        EventBus.getDefault().removeStickyEvent(internetStateChange);
        if (this.snackbar != null && this.snackbar.isShown() && internetStateChange.state.equals("Online")) {
            this.snackbar.dismiss();
        }
    }

    /**
     * Closes the transaction dialog when one exists. The field keeps its value afterwards.
     */
    @Override
    public final void onOkClick() {
        if (transactionStatusDialog != null) {
            transactionStatusDialog.dismiss();
        }
        if (this instanceof MapWithJourneyActivity) {
            MapWithJourneyActivity mapWithJourneyActivity = (MapWithJourneyActivity) this;
            if (Boolean.TRUE.equals(Boolean.FALSE)) {
                Intent intent = new Intent(this, KycActivity.class);
                intent.putExtra("service_type_id", -1);
                intent.putExtra("company_data_captured", -1);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Unregisters whichever mechanism was registered, chosen by the same API check.
            // onResume registers it again. An unregister with nothing registered may throw; the
            // exception is caught and reported.
            networkListenerRegistered = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
            } else if (networkChangeReceiver != null) {
                unregisterReceiver(networkChangeReceiver);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Handles only request 34. An empty result array means the request was interrupted and is
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 34) {
            Timber.d("Location permission");
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Timber.d("Location permission granted");
                    // After a grant, only the home screen starts location updates. Other screens
                    // start them only in onCreate, when permission was already granted.
                    if (this instanceof MapWithJourneyActivity) {
                        locationHelper.startLocationUpdates(this);
                    }
                } else {
                    Timber.d("Location permission denied");
                }
            } else {
                return;
            }
        }
    }

    /**
     * Registers the network listener, installs an update that has already downloaded, and clears
     * the snackbar when a network is available.
     */
    @Override
    public void onResume() {
        super.onResume();
        Timber.d("BaseActivity onResume");
        // The flag check makes this a no-op right after onStart, but after an onPause it registers
        // again.
        registerNetworkListener();
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                // An update downloaded while the app was away is installed now.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    this.appUpdateManager.completeUpdate();
                }
            });
        }
        if (Util.isNetworkAvailable(this)) {
            dismissSnackbar();
        }
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return super.onSearchRequested(searchEvent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows a pending in-app campaign through the shared in-app helper
        MoEInAppHelper.getInstance().showInApp(this);
        // Can return early because onResume also calls it.
        registerNetworkListener();
    }

    /**
     * The API check must match the one in onPause, so that the same mechanism is removed that was
     * added here.
     */
    private void registerNetworkListener() {
        if (networkListenerRegistered) {
            return;
        }
        // A failed registration is swallowed and leaves the flag false, so the next onStart or
        // onResume tries again.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    connectivityManager.registerDefaultNetworkCallback(networkCallback);
                    networkListenerRegistered = true;
                }
            } else if (networkChangeReceiver != null) {
                registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                networkListenerRegistered = true;
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Sends at normal priority. logEventWithFlag is the same except that the caller chooses the
     * priority.
     */
    public final void logEvent(String eventName, EventBody eventBody) {
        try {
            this.enqueueTrackEvent(this.buildEventModel(eventName, eventBody), false);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void logEventWithFlag(String eventName, EventBody eventBody, boolean isHighPriority) {
        try {
            this.enqueueTrackEvent(this.buildEventModel(eventName, eventBody), isHighPriority);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The kotlinx JSON is turned into text and read back by Gson as an EventBody. Only keys that
     * match EventBody's Gson field names keep their values.
     */
    public final void logJsonEvent(String eventName, JsonObject jsonObject) {
        try {
            this.enqueueTrackEvent(this.buildEventModel(eventName, new Gson().fromJson(jsonObject.toString(), EventBody.class)), false);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends a body-less event at the given priority. logSimpleEvent is the same but always at
     * normal priority.
     */
    public final void logScreenEvent(String eventName, boolean isHighPriority) {
        try {
            this.enqueueTrackEvent(this.buildEventModel(eventName, null), isHighPriority);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void logSimpleEvent (String eventName) {
        try {
            this.enqueueTrackEvent(this.buildEventModel(eventName, null), false);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Fills the shared instance and returns it. The caller gets the same object each time, so it
     * must use or serialize it before the next event is built. A failure partway is printed, and
     * the partly filled instance is still returned.
     */
    public final EventModelData buildEventModel(String eventName, EventBody eventBody) {
        try {
            // The name and body of the previous event are cleared before the new values are set.
            if (this.eventModelData == null) {
                this.eventModelData = new EventModelData();
            } else {
                this.eventModelData.setEventBody(null);
                this.eventModelData.setEvtName("");
            }
            this.eventModelData.setEvtName(eventName);
            if (eventBody == null) {
                eventBody = new EventBody();
            }
            // Fills the fields common to every event: platform version, "android", the current
            // LatLng from LocationHelper, the hash id when a user is registered, and the stored
            // city twice.
            eventBody.setVersion(ResponseCodes.platformVersion);
            eventBody.setSourcetype("android");
            LatLng latLng = new LatLng(LocationHelper.getInstance().getLatLng().latitude, LocationHelper.getInstance().getLatLng().longitude);
            eventBody.setLatitude(latLng.latitude);
            eventBody.setLongitude(latLng.longitude);
            if (LocalStorage.getInstance(this).isUserRegistered()) {
                User user = LocalStorage.getInstance(this).getUser();
                if (user.getHashId() != null) {
                    eventBody.setHashId(user.getHashId());
                }
            }
            eventBody.setCity(LocalStorage.getInstance(this).getUserCity());
            eventBody.setUserCity(LocalStorage.getInstance(this).getUserCity());
            // The timestamp is in whole seconds. For example, 12,345,678 ms becomes 12,345.
            eventBody.setTimestamp(new Date().getTime() / 1000);
            // When MoEngageEventSettings maps this name to an older one, the older name is sent
            // alongside it.
            if (MoEngageEventSettings.INSTANCE.hasOldEventName(eventName)) {
                eventBody.setOldEventName(MoEngageEventSettings.INSTANCE.getOldEventName(eventName));
            }
            this.eventModelData.setEventBody(eventBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.eventModelData;
    }

    /**
     * Shows the progress dialog, then asks the server asynchronously for the chat model, passing
     * an environment flag and the device's SDK level. BaseActivityClosure6 receives the response
     * with this activity.
     */
    public final void checkFreshChatModel() {
        showProgress();
        // The flag comes from comparing the build-type literal: 1 for debug, 2 for preProd,
        // otherwise 3.
        int flag = "release".equals("debug") ? 1 : "release".equals("preProd") ? 2 : 3;
        int sdkVersion = Build.VERSION.SDK_INT;
        RestClient.getInstance();
        RestClient.api.getFreshChatCheckModel(flag, sdkVersion).enqueue(new BaseActivityClosure6(this));
    }

    /**
     * Codes 500 to 504 show the server-down sheet and leave the message empty, so no toast
     * appears. Any other code, for example 404, shows the generic server error toast.
     */
    public final void handleHttpError(int code) {
        String message = "";
        switch (code) {
            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
                showServerDownSheet();
                break;
            default:
                message = getString(R.string.server_error);
                break;
        }
        showToast(message);
    }

    /**
     * IOException, which includes timeouts and failed connections, shows the no-internet message.
     * An HTTP error goes to handleHttpError. Anything else shows the generic server error.
     */
    public final void handleNetworkError(Throwable throwable) {
        try {
            String message = "";
            if (throwable instanceof IOException) {
                message = getString(R.string.no_internet_conn);
            } else if (throwable instanceof HttpException) {
                // The message stays empty on this path, so the showToast call below shows nothing
                // and handleHttpError alone decides the feedback.
                handleHttpError(((HttpException) throwable).code());
            } else {
                message = getString(R.string.server_error);
            }
            showToast(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

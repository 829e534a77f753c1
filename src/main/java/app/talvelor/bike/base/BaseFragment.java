/*
 * Base for the app's fragments: it builds the view (from a createView override, otherwise from
 * getLayoutResId), binds it with ButterKnife and then hands it to the subclass's initViews from
 * onViewCreated. It also supplies shared UI helpers: toasts, a progress dialog, a
 * transaction-status dialog, keyboard hiding and a phone-number length filter. Failed requests are
 * mapped to toasts, or to the host activity's server-down sheet. The logEvent methods build one
 * reused EventModelData in createEventModel, filling in user, location, journey and screen fields,
 * and enqueueTrackEvent sends it as JSON to a WorkManager TrackEventsWorker; trackAnalytics sends
 * events to Facebook and Firebase instead. Request bodies can be AES/CBC-encrypted to hex text,
 * and server text can be decrypted the same way.
 */
package app.talvelor.bike.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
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
import app.talvelor.bike.interfaces.TransactionDialogDismissListener;
import app.talvelor.bike.models.BikeResponseData;
import app.talvelor.bike.models.RequestUnlockModel;
import app.talvelor.bike.models.User;
import app.talvelor.bike.models.event.EventBody;
import app.talvelor.bike.models.event.EventModelData;
import app.talvelor.bike.retrofit.ApiEndpoints;
import app.talvelor.bike.ui.dashboard.LocateFragment;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.MapWithRideFragment;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.NoZoneNearFragment;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.PickLocationFromMapFragment;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.PreRideRouteDetailsBSFragment;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.DelayedAddressUpdate;
import app.talvelor.bike.ui.dashboard.qrCode.QrCodeScanFragment;
import app.talvelor.bike.ui.dialog.TransactionStatusDialog;
import app.talvelor.bike.ui.dialog.TransparentProgressDialog;
import app.talvelor.bike.ui.helpAndSupport.fragments.ReportIssueFragment;
import app.talvelor.bike.ui.helpAndSupport.fragments.YuluZoneIssueFragment;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.ui.onboarding.models.UserRequestV2;
import app.talvelor.bike.ui.referAndEarn.YuluReferAndEarnFragment;
import app.talvelor.bike.ui.usersdetailinfo.userinfo.addIdentity.AddIdentityFragment;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;
import app.talvelor.bike.workers.TrackEventsWorker;

import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.common.util.Hex;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.moengage.inapp.MoEInAppHelper;
import com.yariksoffice.lingver.Lingver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.NoSuchAlgorithmException;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.serialization.json.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import timber.log.Timber;


/**
 * abstract class to contain common code for all fragments
 */
public abstract class BaseFragment extends Fragment {


    /**
     * Assigned in onCreateView and set back to null in onDestroyView, so it is only usable while
     * the view exists.
     */
    public View rootView;
    /**
     * Assigned in onCreateView; applyPhoneLengthFilter dereferences it, so that method must run
     * after onCreateView.
     */
    public PhoneNumberUtil phoneNumberUtil;
    /**
     * A single instance that createEventModel reuses for every event; each call resets and
     * overwrites it. enqueueTrackEvent serializes it at once, so reusing it for a later event does
     * not change work already queued.
     */
    public EventModelData eventModel = null;

    /**
     * Set in onAttach and returned by the getContext override; nothing in this class clears it,
     * which is why the UI helpers also check isDetached or isAdded.
     */
    public Context attachedContext;
    /**
     * Created on first use by showProgress and then reused for every later show and dismiss.
     */
    public TransparentProgressDialog progressDialog;
    /**
     * The toast shown most recently; showToastTop reuses it, while showToast always replaces it
     * with a new one.
     */
    public Toast toast;

    public Gson gson = null;

    /**
     * Obtained in onCreateView only when a context exists; trackAnalytics logs through it.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Created on the first showTransactionStatus call and kept for later ones.
     */
    public TransactionStatusDialog transactionStatusDialog;

    /**
     * Each call rebuilds the arguments, but the listener and dialog style are set only when the
     * dialog is first created, so a listener passed on a later call is not attached. A null amount
     * throws when unboxed for putInt.
     */
    public final void showTransactionStatus(String status, String orderId, Integer amount, TransactionDialogDismissListener listener) {
        // The dialog is shown through the child fragment manager, which needs the fragment to be
        // added to a host.
        if (!isAdded()) return;
        Bundle data = new Bundle();
        data.putString("status", status);
        data.putString("txnId", orderId);
        data.putInt("rechargeAmount", amount);
        if (transactionStatusDialog == null) {
            transactionStatusDialog = new TransactionStatusDialog();
            transactionStatusDialog.dismissListener = listener;
            transactionStatusDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        }
        transactionStatusDialog.setArguments(data);
        transactionStatusDialog.show(getChildFragmentManager(), "transactionStatusDialog");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    /**
     * Returns the context stored in onAttach rather than asking the host; being final, subclasses
     * cannot change this.
     */
    @Override
    public final Context getContext() {
        return attachedContext;
    }

    /**
     * Empty messages are skipped, so callers can pass "" to mean no toast; a null msg throws on
     * isEmpty, which is why showError substitutes a default first.
     */
    public final void showToastIfAttached(String msg) {
        if (getContext() != null && !isDetached() && !msg.isEmpty()) {
            showToast(msg);
        }
    }

    /** Shows a failed request's message; a null message shows the generic error text. */
    public void showError(String message) {
        if (getContext() == null || isDetached()) {
            return;
        }
        showToastIfAttached(message != null ? message : getString(R.string.something_went_wrong));
    }

    /**
     * Applies the stored language through Lingver only on API 24 and later, and only when a
     * language has been saved; otherwise the context keeps its current locale.
     */
    public final void applyLocale() {
        Context context = getContext();
        if (context != null && LocalStorage.getInstance(context).getLanguage() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Lingver lingver = Lingver.Companion.getInstance();
            lingver.setLocale(context, LocalStorage.getInstance(context).getLanguage());
        }
    }

    /**
     * Limits the field to the length of libphonenumber's example fixed-line number for the region
     * code. Example: a 10-digit example national number with no Italian leading zero gives a
     * 10-character limit. With a leading zero counted, it would be 11.
     */
    public final void applyPhoneLengthFilter(TextInputEditText etPhone, String defaultICC, AppCompatButton btnVerifyPhone) {
        if (etPhone != null) {
            // getExampleNumberForType returns null for an unknown or unsupported region, which
            // leads to the 20-character fallback at the end.
            if (phoneNumberUtil.getExampleNumberForType(defaultICC, PhoneNumberUtil.PhoneNumberType.FIXED_LINE) != null) {
                final Phonenumber.PhoneNumber numberProto = phoneNumberUtil.getExampleNumberForType(defaultICC, PhoneNumberUtil.PhoneNumberType.FIXED_LINE);

                final Integer mobileNumberLength = String.valueOf(numberProto.getNationalNumber()).length();
                // Leading zeros count only when the example number has the Italian-leading-zero
                // flag, because getNationalNumber drops them from the numeric value.
                final Integer countriesMaximumMobileNumberLength = mobileNumberLength + (numberProto.isItalianLeadingZero() ? numberProto.getNumberOfLeadingZeros() : 0);

                if (countriesMaximumMobileNumberLength != null) {
                    etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(countriesMaximumMobileNumberLength)});
                } else {
                etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
                if (countriesMaximumMobileNumberLength != null) {
                    etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(countriesMaximumMobileNumberLength)});
                } else {
                    etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                }
                etPhone.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (btnVerifyPhone != null) {
                            // The button is enabled only when the length equals the limit exactly.
                            // With a 10-digit limit, 9 or fewer characters keep it disabled.
                            btnVerifyPhone.setEnabled(editable.length() == countriesMaximumMobileNumberLength);
                        }
                    }
                });
            } else {
                // On the fallback path no watcher is added, so the verify button's state is left
                // as the caller set it.
                etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
        }
    }

    /**
     * Hook for subclasses that build their own view; returning null (the default) makes
     * onCreateView inflate getLayoutResId instead.
     */
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as eventModel,
        // progressDialog and transactionStatusDialog survive while the view is still recreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = createView(inflater, container);

        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResId(), container, false);
        }

        phoneNumberUtil = PhoneNumberUtil.getInstance();

        // A binding failure is recorded to Crashlytics instead of crashing, and any views bound by
        // annotation then stay null for initViews.
        try {
            ButterKnife.bind(this, rootView);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        if (getContext() != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        }
        return rootView;
    }

    /**
     * Used only when createView returns null.
     */
    public abstract int getLayoutResId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the stored rootView, which is the view onCreateView returned, so initViews sees
        // the same view as the bindings.
        initViews(rootView);
    }

    public abstract void initViews(View rootView);

    /**
     * Only delegates to the superclass; it is final, so subclasses cannot handle permission
     * results here.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Asks MoEngage to show any pending in-app message on every resume; requireActivity throws
        // if the fragment has no host.
        MoEInAppHelper.getInstance().showInApp(requireActivity());
        super.onResume();
    }

    /**
     * Maps an HTTP status to user feedback. 401 returns silently. For 500, 502, 503 and 504 under
     * a BaseActivity host, the server-down sheet is shown and msg stays "", so no toast follows.
     * For 404, the server_error text is shown.
     */
    public final void handleServerError(int code) {
        String msg;
        switch (code) {
            case 401:
                // Unauthorized
                return;
            case 500:
            case 502:
            case 503:
            case 504:
                msg = "";
                // The sheet is skipped while the activity is finishing; msg stays empty, so
                // nothing is shown in that case either.
                if (getActivity() instanceof BaseActivity) {
                    if (!getActivity().isFinishing()) {
                        ((BaseActivity) getActivity()).showServerDownSheet();
                    }
                } else if (isAdded()) {
                    // A host that has no server-down sheet (the onboarding's) shows the server
                    // error text instead.
                    msg = getString(R.string.server_error);
                }
                break;
            default:
                Timber.d("Unauthorised1");
                msg = getString(R.string.server_error);
                break;
        }
        // The toast is only shown when a network is available.
        if (Util.isNetworkAvailable(attachedContext)) {
            showToastIfAttached(msg);
        }
    }

    /**
     * An IOException gets the no-connection text and any other throwable gets the server error
     * text; nothing is shown when the network check fails.
     */
    public final void handleError(Throwable t) {
        if (Util.isNetworkAvailable(attachedContext)) {
            if (t instanceof IOException) {
                showToastIfAttached(getString(R.string.no_internet_conn));
            } else {
                Timber.d("Unauthorised2");
                showToastIfAttached(getString(R.string.server_error));
            }
        }
    }

    /**
     * Parses the error body as JSON into an Error. A code of 500 or more goes through
     * handleServerError, and a lower code shows the server's message. ResponseBody.string()
     * consumes the body, so it can be read only once. Parse failures are printed and otherwise
     * ignored.
     */
    public final void handleErrorResponse(ResponseBody response) {
        if (response == null || !isAdded()) { return; }
        try {
            app.talvelor.bike.models.Error error = new Gson()
                    .fromJson(response.string(), app.talvelor.bike.models.Error.class);
            if (error != null) {
                if (error.getErrorCode() >= 500) { handleServerError(error.getErrorCode()); }
                else { showToast(error.getMessage()); }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Acts as a toggle on the child container fl_fragment. If no fragment with the tag exists, it
     * replaces the container's content and commits synchronously through
     * executePendingTransactions. If one exists, the back stack is popped instead. The progress
     * dialog is dismissed in both cases, and exceptions such as a commit after state save go to
     * Crashlytics.
     */
    public final void addFragment(Fragment fragment, String tag, boolean addToBackStack) {
        try {
            if (!requireActivity().isFinishing()) {
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                if (manager.findFragmentByTag(tag) == null) {
                    transaction.replace(R.id.fl_fragment, fragment, tag);
                    if (addToBackStack) {
                        transaction.addToBackStack(tag);
                    }
                    transaction.commit();
                    manager.executePendingTransactions();
                } else {
                    manager.popBackStack();
                }
                dismissProgress();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Unlike addFragment, this always replaces the container with the given fragment. It first
     * flushes pending transactions, and if that ran anything and a fragment with the tag exists,
     * it removes the passed instance in its own transaction. The transaction begun above is
     * committed afterwards.
     */
    public final void replaceFragment(PreRideRouteDetailsBSFragment fragment, String tag) {
        try {
            if (!requireActivity().isFinishing()) {
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                if (manager.executePendingTransactions() && manager.findFragmentByTag(tag) != null) {
                    manager.beginTransaction().remove(fragment).commit();
                }
                transaction.replace(R.id.fl_fragment, fragment, tag);
                transaction.commit();
                manager.executePendingTransactions();
                dismissProgress();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Serializes the request with Gson, encrypts it with AES/CBC/PKCS5Padding using the
     * application's server key bytes, and returns the ciphertext as hex text in a text/plain body.
     * The key's byte length must be 16, 24 or 32 for AES to accept it.
     */
    public final RequestBody encryptRequest(UserRequestV2 obj) {
        KeyGenerator key_ = null;

        try {
            key_ = KeyGenerator.getInstance("AES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // key size in bits
        key_.init(128);

        String url = ApiEndpoints.baseUrl;

        String s_key = YuluConsumerApplication.getInstance().getServerEncryptionKey();

        // String.getBytes uses the platform default charset, so the key bytes depend on the key
        // text's encoding; decrypt builds its key the same way.
        SecretKeySpec key = new SecretKeySpec(s_key.getBytes(), "AES");
        // all-zero IV
        byte[] iv = new byte[16];

        byte[] encData = encryptAes(key, new Gson().toJson(obj).getBytes(), iv);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            System.out.println("Encrypted Text : " + Hex.encodeHex(encData.clone(), false));
        }

        return RequestBody.create(MediaType.parse("text/plain"), Hex.encodeHex(encData.clone(), false));
    }

    /**
     * The reverse of the request encryption above: hex text from the server, AES/CBC with the server
     * key and an all-zero IV, back to text.
     */
    public static String decrypt(String encrypted) throws Exception {
        String s_key = YuluConsumerApplication.getInstance().getServerEncryptionKey();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(s_key.getBytes(), "AES"), new IvParameterSpec(new byte[16]));
        // A non-hex input makes decodeHex fail, and a wrong key usually fails the padding check;
        // either exception propagates to the caller because this method declares throws Exception.
        return new String(cipher.doFinal(Hex.decodeHex(encrypted)));
    }

    /**
     * The key must actually be a SecretKeySpec, or the cast throws. PKCS5 padding rounds the
     * output up to the next multiple of 16 bytes: 20 bytes of JSON give 32 bytes, and exactly 16
     * bytes also give 32.
     */
    public final byte[] encryptAes(SecretKey key, byte[] clear, byte[] iv) {
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }

        SecretKeySpec encryptKey = new SecretKeySpec(((SecretKeySpec) key).getEncoded(), "AES");

        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        try {
            cipher.init(Cipher.ENCRYPT_MODE, encryptKey, ivParameterSpec);
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] encrypted = new byte[16];
        try {
            encrypted = cipher.doFinal(clear);
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return encrypted;
    }

    /**
     * Shows the shared dialog only when the fragment is added and the dialog is not already
     * visible, so cancelable is applied only when it is actually shown. Exceptions such as a
     * missing window go to Crashlytics.
     */
    public final void showProgress(boolean cancelable) {
        try {
            if (getContext() != null && isAdded()) {
                if (progressDialog == null) {
                    progressDialog = new TransparentProgressDialog(getContext());
                }
                if (!progressDialog.isShowing()) {
                    progressDialog.setCancelable(cancelable);
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Safe to call when nothing is showing, which addFragment and replaceFragment rely on after
     * every transaction.
     */
    public final void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void showNoInternet() {
        // The event is logged before the activity check, so it is recorded even when no activity
        // is present or it is finishing.
        logEventWithBodyAndSync("NO_INTERNET_SNACK_BAR", null, false);
        if (getActivity() == null || getActivity().isFinishing()) return;
        ((BaseActivity) getActivity()).getClass();
    }

    /**
     * Delivers reverse-geocoded address results to the hosting fragment.
     */
    @SuppressLint("HandlerLeak")
    public class GeocoderHandler extends Handler {
        /**
         * As an inner class, this handler keeps the fragment reachable while messages are queued.
         * Message 1 carries a Bundle whose "address" is routed by the fragment's concrete type.
         * LocateFragment restores it directly, and the two issue screens write it into tvAddress
         * while added. The map-picking and no-zone screens apply it 300 ms later through
         * DelayedAddressUpdate. Other fragment types ignore the result.
         */
        @Override
        public final void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    if (null != bundle) {
                        if (BaseFragment.this instanceof LocateFragment) {
                            ((LocateFragment) BaseFragment.this).restoreAddress(bundle);
                        } else {
                            if (BaseFragment.this instanceof ReportIssueFragment) {
                                if (BaseFragment.this.isAdded()) {
                                    String result = bundle.getString("address");
                                    ((ReportIssueFragment) BaseFragment.this).binding.tvAddress.setText(result);
                                }
                            } else if (BaseFragment.this instanceof YuluZoneIssueFragment) {
                                if (BaseFragment.this.isAdded()) {
                                    String result = bundle.getString("address");
                                    ((YuluZoneIssueFragment) BaseFragment.this).binding.tvAddress.setText(result);
                                }
                            } else if (BaseFragment.this instanceof PickLocationFromMapFragment) {
                                if (BaseFragment.this.isAdded()) {
                                    // This delay is posted on the main looper, while the
                                    // NoZoneNearFragment branch below uses the looper of the
                                    // thread that is handling this message.
                                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAddressUpdate(
                                            (PickLocationFromMapFragment) BaseFragment.this, bundle, 7), 300);
                                }
                            } else if (BaseFragment.this instanceof NoZoneNearFragment) {
                                new Handler().postDelayed(new DelayedAddressUpdate(
                                        (NoZoneNearFragment) BaseFragment.this, bundle, 6), 300);
                            }
                        }
                    }
                    break;
                default:
                    // Any other message code is treated as a failed lookup and shows the generic
                    // error text.
                    BaseFragment.this.showToastIfAttached(getString(R.string.something_went_wrong));
                    break;
            }
        }
    }

    /**
     * These wrappers log the name through Timber at error level and then queue the event; only
     * logEventWithBodyAndSync lets the caller force immediate upload.
     */
    public final void logEventName(String evtName) {
        Timber.e(evtName);
        enqueueTrackEvent(createEventModel(evtName, null), false);
    }

    public final void logEventWithBody(String evtName, EventBody eventBody) {
        Timber.e(evtName);
        enqueueTrackEvent(createEventModel(evtName, eventBody), false);
    }

    public final void logEventWithBodyAndSync(String evtName, EventBody eventBody, boolean sync) {
        Timber.e(evtName);
        enqueueTrackEvent(createEventModel(evtName, eventBody), sync);
    }

    /**
     * The kotlinx JsonObject is converted to text and read back by Gson into EventBody, so only
     * keys that match EventBody fields survive.
     */
    public final void logEventWithJson(String evtName, JsonObject eventBody) {
        Timber.e(evtName);
        enqueueTrackEvent(createEventModel(evtName, new Gson().fromJson(eventBody.toString(), EventBody.class)), false);
    }

    /**
     * Catches only NullPointerException, for example a null eventBody in the JSON variant; any
     * other exception from building or enqueueing still propagates.
     */
    public final void logEventSafe(String evtName) {
        try {
            enqueueTrackEvent(createEventModel(evtName, null), false);
        } catch (NullPointerException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    public final void logEventWithJsonSafe(String evtName, JsonObject eventBody) {
        try {
            enqueueTrackEvent(createEventModel(evtName, new Gson().fromJson(eventBody.toString(), EventBody.class)), false);
        } catch (NullPointerException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Fills the shared model in a fixed order: screen-specific fields, journey and bike, location,
     * city and platform, user identity, timestamp, and then the old event name mapping. If
     * anything throws, the error is printed and the model is returned with its name set and a null
     * body, because the body was cleared at the start.
     */
    private EventModelData createEventModel(String evtName, EventBody eventBody) {
        try {
            if (eventModel == null) {
                eventModel = new EventModelData();
            } else {
                // Resetting first ensures that no field from the previous event carries into this
                // one.
                eventModel.setEventBody(null);
                eventModel.setEvtName("");
            }

            eventModel.setEvtName(evtName);

            if (eventBody == null)
                eventBody = new EventBody();

            if (this instanceof QrCodeScanFragment) {
                // Stays 0 when the scan screen has no unlock data yet.
                int bikeCategory = 0;
                if ((((QrCodeScanFragment) BaseFragment.this).bikeResponseData != null) &&
                        (((QrCodeScanFragment) BaseFragment.this).bikeResponseData.getRequestUnlockModel() != null)) {
                    BikeResponseData _model = ((QrCodeScanFragment) BaseFragment.this).bikeResponseData;
                    RequestUnlockModel data = null;
                    if (_model != null) {
                        data = _model.getRequestUnlockModel();
                    }
                    if (data != null) {
                        bikeCategory = data.getBike_category();
                    }
                }
                eventBody.setBike_category(bikeCategory);
            }

            // A journey id of "0" is treated the same as an empty one, so no journey is attached.
            if (!TextUtils.isEmpty(YuluConsumerApplication.getInstance().journeyId) && !YuluConsumerApplication.getInstance().journeyId.equals("0"))
                eventBody.setJourney_id(YuluConsumerApplication.getInstance().journeyId);

            if (!TextUtils.isEmpty(YuluConsumerApplication.getInstance().bikeName))
                eventBody.setBike_name(YuluConsumerApplication.getInstance().bikeName);

            if (this instanceof AddIdentityFragment) {
                eventBody.setId_type(((AddIdentityFragment) BaseFragment.this).idType);
            }

            if(this instanceof YuluReferAndEarnFragment) {
                eventBody.setReferral_code(((YuluReferAndEarnFragment) BaseFragment.this).referralCode);
            }

            // The ride-map screen reports the point the user selected, and every other screen
            // reports the current location from LocationHelper; a null selection on the ride map
            // leaves latitude and longitude unset.
            if (BaseFragment.this instanceof MapWithRideFragment) {
                MapWithRideFragment dsFragment = (MapWithRideFragment) BaseFragment.this;
                if (dsFragment.selectedLatLng != null) {
                    eventBody.setLatitude(dsFragment.selectedLatLng.latitude);
                    eventBody.setLongitude(dsFragment.selectedLatLng.longitude);
                }
            } else {
                LatLng target = new LatLng(LocationHelper.getInstance().getLatLng().latitude, LocationHelper.getInstance().getLatLng().longitude);
                eventBody.setLatitude(target.latitude);
                eventBody.setLongitude(target.longitude);
            }

            eventBody.setCity(LocalStorage.getInstance(requireContext()).getUserCity());
            eventBody.setVersion(ResponseCodes.platformVersion);
            eventBody.setSourcetype("android");

            User user = LocalStorage.getInstance(getContext()).getUser();
            if (user != null) {
                if (user.getHashId() != null) {
                    eventBody.setHashId(user.getHashId());
                }
                // A null surname becomes the literal text "null" after the space.
                eventBody.setName(user.getName() + " " + user.getSurname());
                eventBody.setEmail(user.getEmail());
                eventBody.setPhone(user.getPhone());
                eventBody.setPhoneCountryCode(user.getPhoneCountryCode());
            }

            // Converts to whole seconds by integer division; for example, 5,999 ms becomes 5.
            eventBody.setTimestamp(new Date().getTime() / 1000);

            if (MoEngageEventSettings.INSTANCE.hasOldEventName(evtName)) {
                eventBody.setOldEventName(MoEngageEventSettings.INSTANCE.getOldEventName(evtName));
            }

            eventModel.setEventBody(eventBody);

        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return eventModel;
    }

    /**
     * Each event becomes a separate one-time TrackEventsWorker job, with the model as JSON under
     * "event" and the immediate flag under "forced". WorkManager's Data has a size limit, so an
     * oversized event fails when the request is built.
     */
    private void enqueueTrackEvent(EventModelData eventData, boolean isImmediate) {
        if (gson == null) {
            gson = new Gson();
        }
        OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(TrackEventsWorker.class)
                .setInputData(new Data.Builder()
                        .putBoolean("forced", isImmediate)
                        .putString("event", new Gson().toJson(eventData))
                        .build())
                .build();
        WorkManagerImpl.getInstance(this.requireContext()).enqueue(uploadWorkRequest);
    }

    /**
     * Copies in 1 KB chunks until read returns -1; a 2,500-byte stream takes reads of 1024, 1024
     * and 452. The stream is not closed here, and an IOException escapes unchecked through
     * sneakyThrow.
     */
    public final byte[] readStream(InputStream inputStream) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                bo.write(buffer, 0, read);
            }
            return bo.toByteArray();
        } catch (IOException ioe) {
            throw sneakyThrow(ioe);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(e), so
        // the compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * Adds user identity and journey only for a user with an id, and fills in location if it is
     * missing. It then logs to Facebook's AppEventsLogger and to Firebase.
     */
    public final void trackAnalytics(Bundle bundle, String eventName) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        User user = LocalStorage.getInstance(getContext()).getUser();
        if (user != null && user.getId() != null) {
            bundle.putString("name", user.getName() + " " + user.getSurname());
            bundle.putString("email", user.getEmail());
            bundle.putString("phone_number", user.getPhoneCountryCode() + user.getPhone());
            bundle.putString("hash_id", user.getHashId());
            if (!TextUtils.isEmpty(YuluConsumerApplication.getInstance().journeyId) && !YuluConsumerApplication.getInstance().journeyId.equals("0"))
                bundle.putString("journey_id", YuluConsumerApplication.getInstance().journeyId);

            if (!bundle.containsKey("latitude") || !bundle.containsKey("longitude")) {
                if (BaseFragment.this instanceof MapWithRideFragment) {
                    MapWithRideFragment dsFragment = (MapWithRideFragment) BaseFragment.this;
                    bundle.putDouble("latitude", dsFragment.selectedLatLng.latitude);
                    bundle.putDouble("longitude", dsFragment.selectedLatLng.longitude);
                } else {
                    LatLng target = new LatLng(LocationHelper.getInstance().getLatLng().latitude, LocationHelper.getInstance().getLatLng().longitude);
                    bundle.putDouble("latitude", target.latitude);
                    bundle.putDouble("longitude", target.longitude);
                }
            }
        }
        AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
        // These keys are removed before any logging, so neither Facebook nor Firebase receives
        // location or phone number.
        bundle.remove("latitude");
        bundle.remove("longitude");
        bundle.remove("phone_number");
        String amount = "0";
        // For a successful transaction, the amount string has its quote characters stripped and is
        // parsed. "\"150\"" is logged as a 150 purchase in the currency for the IN region. A
        // missing amount logs 0, and non-numeric text throws NumberFormatException.
        if (eventName.equals("TXN-STATUS_TRANSACTION-SUCCESSFUL")) {
            if (bundle.containsKey("amount")) {
                amount = bundle.getString("amount", "0");
            }
            Locale locale = new Locale("en", "IN");
            Currency rupee = Currency.getInstance(locale.getCountry().equals("IN") ? new Locale(locale.getLanguage(), "IN") : locale);
            BigDecimal logAmount = BigDecimal.valueOf(Double.parseDouble(amount.replace("\"", "")));
            logger.logPurchase(logAmount, rupee, bundle);
        }

        if (eventName.equals("TXN-STATUS_TRANSACTION-SUCCESSFUL"))
            logger.logEvent(eventName, bundle);
        else {
            logger.logEvent(eventName, bundle);
        }
        // The three payment-success names are renamed for Firebase and also queued as forced track
        // events; every other name goes to Firebase as is.
        switch (eventName) {
            case "PAYMENT-SUCCESSFUL":
                firebaseAnalytics.logEvent("purchase_general", bundle);
                logEventWithBodyAndSync(eventName, null, true);
                break;
            case "PRIVE-PAYMENT-SUCCESS":
                firebaseAnalytics.logEvent("purchase_prive", bundle);
                logEventWithBodyAndSync(eventName, null, true);
                break;
            case "LEASE-PAYMENT-SUCCESS":
                firebaseAnalytics.logEvent("purchase_ltr", bundle);
                logEventWithBodyAndSync(eventName, null, true);
                break;
            default:
                firebaseAnalytics.logEvent(eventName, bundle);
                break;
        }
    }

    /**
     * Re-encodes the image as JPEG at quality 60. Data that cannot be decoded makes
     * decodeByteArray return null, and the compress call then throws NullPointerException.
     */
    public final byte[] compressImage(byte[] data) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        return stream.toByteArray();
    }

    /**
     * Failures, such as a null context, are printed and ignored, so calling this while detached
     * does nothing.
     */
    public final void hideKeyboard(IBinder windowToken) {
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reuses the shared toast when one exists and shows it near the top, 200 px down from the
     * edge, for the long duration.
     */
    public final void showToastTop(String msg) {
        if (getContext() != null && !isDetached() && isAdded()) {
            View layout = getLayoutInflater().inflate(R.layout.custom_toast, null);

            TextView txtToast = layout.findViewById(R.id.tvToastMsg);
            txtToast.setText(msg);

            if (toast == null)
                toast = new Toast(getContext());

            toast.setView(layout);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 200);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Always creates a new toast near the bottom and stores it in the shared field, so a later
     * showToastTop reuses this one.
     */
    public final void showToast(String msg) {
        if (getContext() != null && !isDetached() && isAdded()) {
            View layout = getLayoutInflater().inflate(R.layout.custom_toast, null);
            TextView txtToast = layout.findViewById(R.id.tvToastMsg);
            txtToast.setText(msg);

            toast = new Toast(getContext());
            toast.setView(layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }
}

/*
 * Runs an SDK flow inside one activity. onCreate builds an SdkState from the saved bundle or the
 * launching intent, attaches a retained fragment and a controller, and then takes one of two
 * paths. Without a config it shows an operation fragment (change PIN or biometrics); with a config
 * it validates the payment and shows the flow. Fragments and the controller call back through
 * dispatchEvent with integer action codes. A checkout is handed to another app with
 * startActivityForResult; onActivityResult only stores the reply, and onResume later parses,
 * decrypts and reports it.
 */
package com.drabedor.android.twofa.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drabedor.android.twofa.R;
import com.drabedor.android.twofa.enums.BranotiaOperationType;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.crypto.spec.SecretKeySpec;

import branotia.SdkCallbacks;
import branotia.PaymentMode;
import branotia.SdkConfig;
import branotia.BiometricFragment;
import branotia.core.data.MKCryptoException;
import branotia.SdkEventListener;
import branotia.SessionListener;
import branotia.CryptoUtil;
import branotia.PlaceholderFragment;
import branotia.ListItem;
import branotia.SdkResultReporter;
import branotia.RetainState;
import branotia.SdkController;
import branotia.LoadingState;
import branotia.ProgressState;
import branotia.CheckoutData;
import branotia.SdkState;
import branotia.ResponseData;
import branotia.KeyProvider;
import branotia.WebViewHolder;
import branotia.SdkStatics;
import branotia.DialogUtil;
import branotia.TransactionType;
import branotia.StringUtil;
import branotia.ErrorCode;
import branotia.ChangePinFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SdkCallbacks so that other SDK components can reach this activity through
 * dispatchEvent; every lifecycle override is final.
 */
public class DrabedorSDKActivity extends AppCompatActivity implements SdkCallbacks {

    /**
     * Holds all per-instance flow state; it is null before onCreate and again after onDestroy,
     * which is why most callbacks check it first.
     */
    public SdkState sdkState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drabedor_sdk);

        // A new state is built on every creation. The weak reference lets the state reach the
        // activity without keeping it alive, and the no-argument Handler binds to the looper of
        // the thread running onCreate.
        sdkState = new SdkState();
        sdkState.activityRef = new WeakReference<>(this);
        sdkState.handler = new Handler();

        Intent intent = getIntent();
        // A saved bundle takes precedence over intent extras, and instanceof also rejects a null
        // bundle. After recreation the bundle supplies config, checkout data, session ids and the
        // three view flags; a first launch reads only the config and the two session ids from the
        // intent.
        if (savedInstanceState instanceof Bundle) {
            sdkState.config = (SdkConfig) savedInstanceState.getSerializable("CONFIG");
            sdkState.checkoutData = (CheckoutData) savedInstanceState.getSerializable("check_out_obj");
            sdkState.globalSessionId = savedInstanceState.getString("global_session_id", null);
            sdkState.sessionId = savedInstanceState.getString("session_id", null);
            sdkState.initLoadingState = savedInstanceState.getBoolean("init_loading_state");
            sdkState.progressViewState = savedInstanceState.getBoolean("progress_view_state");
            sdkState.fragmentLoadState = savedInstanceState.getInt("fragment_load_state", 0);
        } else if (intent != null) {
            sdkState.config = (SdkConfig) intent.getSerializableExtra("CONFIG");
            sdkState.globalSessionId = intent.getStringExtra("global_session_id");
            sdkState.sessionId = intent.getStringExtra("session_id");
        }
        // If key creation throws, keyProvider stays null, and the check below ends the SDK before
        // any view or controller is set up.
        try {
            sdkState.keyProvider = KeyProvider.create(this);
        } catch (GeneralSecurityException | IOException e) {
            e.toString();
        }

        if (sdkState.config != null) {
            // The login flag is derived only for net banking; for other payment modes it keeps its
            // default value.
            sdkState.isNetBanking = (PaymentMode.NET_BANKING == sdkState.config.getPaymentMode());
            if (sdkState.isNetBanking)
                sdkState.isLoginFlow = "login".equalsIgnoreCase(sdkState.config.getFlowType());
        }
        if (sdkState.keyProvider == null) {
            sdkState.finishSdk();
            return;
        }
        sdkState.loadingBarLayout = findViewById(R.id.loadingBarLay);
        sdkState.progressImageView = findViewById(R.id.progressImageView);
        sdkState.progressBarView = findViewById(R.id.progressBarView);
        sdkState.loadingBarText = findViewById(R.id.loadingBarText);

        FragmentManager fm = getSupportFragmentManager();
        // Looks up the retained fragment by tag so that a recreated activity finds the instance
        // added earlier. When none exists, one is added with container id 0, so it has no view.
        // Because commit is asynchronous, the fragment object is used directly below rather than
        // looked up again.
        RetainState.RetainStateFragment fragment = (RetainState.RetainStateFragment) fm.findFragmentByTag("MK_2FA_Retain_Fragment");
        if (fragment == null) {
            fragment = new RetainState.RetainStateFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(0, fragment, "MK_2FA_Retain_Fragment");
            ft.commit();
        }

        // The RetainState is stored on the fragment so that it survives recreation. A new one is
        // made only when the fragment carries none, and the controller is then built on whichever
        // instance is found.
        RetainState retainState = (RetainState) fragment.retainState;
        if (retainState == null) {
            retainState = new RetainState();
            fragment.retainState = retainState;
        }

        sdkState.retainState = retainState;
        sdkState.controller = new SdkController(this, sdkState.keyProvider, sdkState.retainState);

        // Hand over items queued before the controller existed
        ArrayList<String> pendingItems = SdkStatics.pendingItems;
        // Each queued name becomes a ListItem with the name in both fields and 0. The whole list
        // goes out as one message with what=1. Nothing is sent when the controller has no handler
        // or the queue is empty, and the static queue is not cleared here.
        if (sdkState.controller.handler != null && pendingItems != null && pendingItems.size() > 0) {
            ArrayList<ListItem> items = new ArrayList<>();
            for (String name : pendingItems) {
                items.add(new ListItem(name, name, 0));
            }
            Handler controllerHandler = sdkState.controller.handler;
            controllerHandler.sendMessage(controllerHandler.obtainMessage(1, items));
        }

        String action = null;
        String merchantCustomerId = null;
        boolean known = false;

        // With no config this is an operation launch: both action and merchant_customer_id must be
        // non-empty, otherwise the activity simply finishes.
        if (sdkState.config == null) {
            if (intent != null) {
                action = intent.getStringExtra("action");
                merchantCustomerId = intent.getStringExtra("merchant_customer_id");
            }
            if (StringUtil.isEmpty(action) || StringUtil.isEmpty(merchantCustomerId)) {
                finish();
                return;
            }
            // fromString can return null; a null or unrecognised type leaves known false, so the
            // activity finishes below.
            BranotiaOperationType drabedorOPType = BranotiaOperationType.fromString(action);

            if (drabedorOPType != null) {
                // Each operation fragment receives only the current session id as its argument.
                if (Objects.equals(BranotiaOperationType.CHANGE_PAYPIN, drabedorOPType)) {
                    String sessionId = sdkState.sessionId;
                    Fragment changePinFragment = new ChangePinFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("session_id", sessionId);
                    changePinFragment.setArguments(arguments);
                    SdkState.addFragment(this, changePinFragment, "changepin");
                    known = true;
                } else if (Objects.equals(BranotiaOperationType.ENABLE_BIOMETRICS, drabedorOPType)
                        || Objects.equals(BranotiaOperationType.DISABLE_BIOMETRICS, drabedorOPType)) {
                    String sessionId = sdkState.sessionId;
                    Fragment biometricFragment = new BiometricFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("session_id", sessionId);
                    biometricFragment.setArguments(arguments);
                    SdkState.addFragment(this, biometricFragment, "enablefp");
                    known = true;
                }
            }
            if (!known) {
                finish();
            }
        } else {
            // A config launch uses the shared loading and progress singletons and resets the
            // fragment load state to 0, even if a restored bundle set it earlier.
            sdkState.loadingState = LoadingState.Holder.INSTANCE;
            sdkState.progressState = ProgressState.Holder.INSTANCE;
            sdkState.fragmentLoadState = 0;

            // Only AUTH_PAY transactions get the timeout, merchant gating and amount checks; any
            // other transaction type just shows the placeholder fragment.
            if (TransactionType.AUTH_PAY == sdkState.config.getTransactionType()) {
                long timeoutInMillis = sdkState.config.getTimeoutMillis();

                // The timeout runnable is posted only for positive values, so a timeout of 0 or
                // less means no timeout at all.
                if (timeoutInMillis > 0) {
                    sdkState.timeoutRunnable = new SdkState.TimeoutRunnable(sdkState, this);
                    sdkState.handler.postDelayed(sdkState.timeoutRunnable, sdkState.config.getTimeoutMillis());
                }
                // Gating applies only when the disabled flag is exactly 1 and the merchant code
                // appears in the comma-separated list. A listed merchant other than "10000" is
                // reported as disabled and onCreate returns without showing the flow. For "10000"
                // the config is only marked not enabled, and the flow continues.
                if (sdkState.config.getDisabledFlag() == 1) {
                    String idStr = sdkState.config.getMerchantList();
                    String defaultMerchantCode = sdkState.config.getMerchantCode();
                    boolean allowed = false;
                    if (StringUtil.isNotEmpty(idStr)) {
                        // split does not trim, so for the list "A, B" the second entry is " B",
                        // which does not match the code "B".
                        List<String> list = Arrays.asList(idStr.split(","));
                        allowed = list.contains(defaultMerchantCode);
                    }
                    if (allowed) {
                        boolean sdkDisabledForMerchant = !sdkState.config.getMerchantCode().equalsIgnoreCase("10000");
                        if (sdkDisabledForMerchant) {
                            ResponseData disabledResponse = StringUtil.buildErrorResponse(sdkState.isNetBanking, sdkState.isLoginFlow, ErrorCode.MERCHANT_DISABLED,getString(R.string.branotia_merchant_disabled));
                            StringUtil.reportResult(sdkState.config.getCheckoutId(), disabledResponse, sdkState.config.getResultKey(), sdkState.config.getReturnUrl());
                            SdkResultReporter.getInstance().report(this, sdkState.globalSessionId, "DISABLED", "SDK", 5000, getString(R.string.branotia_blocked));
                            return;
                        } else {
                            sdkState.config.setEnabled(false);
                        }
                    }
                }

                // The checks run in order and the first failure wins. For example, an exponent of
                // -1 together with an amount of 0 reports only the invalid exponent.
                ResponseData responseData = null;

                if (sdkState.config.getCurrencyExponent() < 0) {
                    responseData = StringUtil.buildError(sdkState.isNetBanking, sdkState.isLoginFlow, ErrorCode.INVALID_CURRENCY_EXPONENT, getString(R.string.branotia_invalid_currency_exponent));
                } else if (sdkState.config.getAmountInt() <= 0) {
                    responseData = StringUtil.buildError(sdkState.isNetBanking, sdkState.isLoginFlow, ErrorCode.ZERO_INT_VALUE, getString(R.string.branotia_zero_int_value));
                } else if (sdkState.config.getAmountInt() >= Integer.MAX_VALUE) {
                    responseData = StringUtil.buildError(sdkState.isNetBanking, sdkState.isLoginFlow, ErrorCode.GREATER_INT_VALUE, getString(R.string.branotia_greater_int_value));
                }

                // A failure is reported twice: to the return URL through reportResult, and to the
                // reporter as FAILED with 6500. The method then returns without finishing the
                // activity or making it visible.
                if (responseData != null) {
                    StringUtil.reportResult(sdkState.config.getCheckoutId(), responseData, sdkState.config.getResultKey(), sdkState.config.getReturnUrl());
                    SdkResultReporter.getInstance().report(this, sdkState.globalSessionId, "FAILED", "BANK", 6500, getString(R.string.branotia_payment_failed));
                    return;
                }
                // Only an AUTH_PAY config that passes every check reaches this line.
                sdkState.setVisible(true);
            } else {
                SdkState.addFragment(this, new PlaceholderFragment(), "placeholder");
            }
        }
    }

    @Override
    public final void onResume() {
        // After resuming, the controller is given the current activity, and message 3 (posted with
        // a delay by onPause) is removed, so coming back within 60 seconds cancels it.
        super.onResume();
        if (sdkState != null) {
            if (sdkState.activityRef == null || sdkState.activityRef.get() == null) {
                sdkState.activityRef = new WeakReference<>(this);
            }
            if (sdkState.activityRef != null) {
                SdkController controller = sdkState.controller;
                controller.activity = (Activity) sdkState.activityRef.get();
                controller.resume();
                Handler controllerHandler = controller.handler;
                if (controllerHandler != null) {
                    controllerHandler.removeMessages(3);
                }
            }
            sdkState.refreshSession();
            sdkState.setVisible(true);
            // onActivityResult runs before onResume, so a reply stored there is consumed exactly
            // once here; the flag is cleared first.
            if (sdkState.resultPending) {
                sdkState.resultPending = false;
                // A null result intent means the external app returned no data; the else branch
                // below then sends a failure event and finishes.
                if (sdkState.resultIntent != null) {
                    FragmentActivity activity = sdkState.activityRef.get();
                    Intent intent = sdkState.resultIntent;
                    if (intent != null && activity != null) {
                        String result = intent.getStringExtra("data");
                        if (StringUtil.isNotEmpty(result)) {
                            try {
                                if (sdkState.checkoutData != null) {
                                    int code = -1;
                                    String message = null;
                                    String redirectUrl = null;
                                    String data = null;
                                    String decryptedData = "";
                                    JSONObject jsonData = new JSONObject(result);

                                    // The code stays -1 when it is missing or not an integer. Only
                                    // 200 or 0 count as success; for example, {"code":"abc"} is
                                    // treated as a failure.
                                    try {
                                        code = jsonData.getInt("code");
                                    } catch (NumberFormatException | JSONException ex) {
                                        ex.toString();
                                    }
                                    message = StringUtil.getJsonString("message", message, jsonData);
                                    redirectUrl = StringUtil.getJsonString("redirectUrl", redirectUrl, jsonData);
                                    data = StringUtil.getJsonString("Other", data, jsonData);

                                    boolean success = (code == 200 || code == 0);
                                    String eventName = success ? "BANK_APP_CHECKOUT_SUCCESS" : "BANK_APP_CHECKOUT_FAILED";

                                    // The Other field is Base64 ciphertext that is decrypted with
                                    // the AES key stored on the checkout data. The value ends up
                                    // as follows: "" if Other is empty, null if the key is null,
                                    // and the raw Base64 text if decryption throws
                                    // MKCryptoException.
                                    if (StringUtil.isNotEmpty(data)) {
                                        try {
                                            String key = sdkState.checkoutData.getKey();
                                            if (data != null && key != null) {
                                                byte[] encrypted = Base64.decode(data, 0);
                                                SecureRandom random = CryptoUtil.RandomHolder.random;
                                                byte[] keyBytes = Base64.decode(key, 0);
                                                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
                                                // SecretKeySpec copies the key bytes, so zeroing the
                                                // decoded array here leaves the spec usable.
                                                Arrays.fill(keyBytes, (byte) 0);
                                                decryptedData = CryptoUtil.decrypt(encrypted, keySpec);
                                            } else {
                                                decryptedData = null;
                                            }
                                        } catch (MKCryptoException ex) {
                                            ex.toString();
                                            decryptedData = data;
                                        }
                                    }

                                    // Rebuilds the reply with Other replaced by the plaintext;
                                    // JSONObject.put with a null value removes the key, so null
                                    // fields are left out of the result.
                                    result = new JSONObject()
                                            .put("code", code)
                                            .put("message", message)
                                            .put("redirectUrl", redirectUrl)
                                            .put("Other", decryptedData)
                                            .toString();

                                    sdkState.sendEvent("NB_LANDING_SCREEN", eventName, sdkState.config.getMerchantId(), result);

                                    // On success, redirectUrl is loaded into the shared WebView
                                    // when both exist, and SUCCESS is reported. On failure, code
                                    // 508 finishes the activity silently, and any other code shows
                                    // an error dialog.
                                    if (success) {
                                        if (!StringUtil.isEmpty(redirectUrl)) {
                                            WebView webView = WebViewHolder.INSTANCE.getWebView();
                                            if (webView != null) {
                                                webView.loadUrl(redirectUrl);
                                            }
                                        }
                                        SdkResultReporter.getInstance().report(activity, sdkState.globalSessionId, "SUCCESS",null, 0, null);
                                    } else {
                                        if (code == 508) {
                                            activity.finish();
                                        } else {
                                            String errorTitle = activity.getString(R.string.branotia_alert_title);
                                            String errorContent = activity.getString(R.string.branotia_ultra_checkout_error, activity.getString(R.string.branotia_icici_imobile));

                                            DialogUtil.show(activity, errorTitle, errorContent, new SdkState.ErrorDialogAction(sdkState), true, null);
                                        }
                                    }
                                }
                            } catch (JSONException ex) {
                                ex.toString();
                            }
                        }
                        // Clearing both fields keeps a later resume from processing the same reply
                        // again; this happens only when both the intent and the activity were
                        // present.
                        sdkState.resultIntent = null;
                        sdkState.checkoutData = null;
                    }
                } else {
                    // Reached when onActivityResult got null data, so resultIntent was never set.
                    sdkState.sendEvent("NB_LANDING_SCREEN", "BANK_APP_CHECKOUT_FAILED", sdkState.config.getMerchantId(), "");
                    finish();
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the bank app checkout
        if (requestCode == 19436) {
            sdkState.resultPending = true;
            if (data != null) {
                sdkState.resultIntent = data;
            } else {
                sdkState.checkoutData = null;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        // Writes the same keys that onCreate reads back. checkoutData is written only when
        // present; resultIntent and resultPending are not saved.
        if (sdkState != null && outState != null) {
            if (sdkState.checkoutData != null) {
                outState.putSerializable("check_out_obj", sdkState.checkoutData);
            }
            outState.putString("global_session_id", sdkState.globalSessionId);
            outState.putString("session_id", sdkState.sessionId);
            outState.putSerializable("CONFIG", sdkState.config);
            outState.putBoolean("init_loading_state", sdkState.initLoadingState);
            outState.putBoolean("progress_view_state", sdkState.progressViewState);
            outState.putInt("fragment_load_state", sdkState.fragmentLoadState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onBackPressed() {
        if (sdkState != null) {
            FragmentActivity activity = sdkState.activityRef.get();
            if (activity instanceof DrabedorSDKActivity) {
                // While the initial loading state is set, back is logged and reported as CANCELLED
                // with 5500.
                if (sdkState.initLoadingState) {
                    sdkState.logScreenEvent(activity, "SCREEN_BACK_PRESS_EVENT");
                    SdkResultReporter.getInstance().report(activity, sdkState.globalSessionId, "CANCELLED", "SDK", 5500,
                            activity.getString(R.string.branotia_screen_close));
                } else {
                    String screen = SdkState.getCurrentScreen(activity);
                    // An empty screen name, or the change-PIN or fingerprint screen, is reported
                    // as a cancelled operation. The landing screen exits the SDK, and any other
                    // screen is handed to showScreen with the back-press event.
                    if (!StringUtil.isEmpty(screen) && !"CHANGE_PIN_SCREEN".equalsIgnoreCase(screen)
                            && !"FINGERPRINT_TOGGLE_SCREEN".equalsIgnoreCase(screen)) {
                        if ("NB_LANDING_SCREEN".equalsIgnoreCase(screen)) {
                            sdkState.sendEvent(screen, "SCREEN_BACK_PRESS_EVENT", sdkState.config.getMerchantId(), "");
                            sdkState.exitSdk();
                        } else {
                            sdkState.showScreen(screen, "SCREEN_BACK_PRESS_EVENT");
                        }
                    } else {
                        SdkResultReporter.getInstance().reportOperationResult(activity, sdkState.globalSessionId, "CANCELLED", "SDK", 5500,
                                activity.getString(R.string.branotia_op_screen_close));
                    }
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (sdkState != null) {
            sdkState.release();
            sdkState = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
        if (sdkState != null) {
            Handler controllerHandler = sdkState.controller.handler;
            if (controllerHandler != null) {
                controllerHandler.sendMessageDelayed(controllerHandler.obtainMessage(3), 60000L);
            }
            sdkState.setVisible(false);
        }
    }

    @Override
    public final Object dispatchEvent(int action, Object data) {
        if (sdkState != null) {
            switch (action) {
                case 1251:
                    sdkState.sessionListener = (SessionListener) data;
                    break;

                case 1252:
                    if (data == null) {
                        return sdkState.controller;
                    }
                    break;

                case 1254:
                    sdkState.eventListener = (SdkEventListener) data;
                    break;

                case 1257:
                    if (data == null) {
                        return sdkState.globalSessionId;
                    }
                    break;

                case 1261:
                    if (data == null) {
                        sdkState.finishSdk();
                    }
                    break;

                default:
                    if (data != null) {
                        if (action == 1262) {
                            String[] params = (String[]) data;
                            // params[0] becomes true only for "true", ignoring case; any other
                            // text means false. params[1] is passed on with it.
                            boolean withProgress = Boolean.parseBoolean(params[0]);
                            sdkState.setProgressVisible(params[1], withProgress);
                        } else if (action == 1255) {
                            // Starts the external checkout. The merchant id is encrypted with the
                            // checkout key and sent as "merchantId|transactionRef|cipher"; if
                            // encryption fails, the third part is empty.
                            if (data instanceof CheckoutData) {
                                sdkState.sendEvent("NB_LANDING_SCREEN", "BANK_APP_CHECKOUT", sdkState.config.getMerchantId(), "");
                                CheckoutData checkoutData = (CheckoutData) data;
                                String merchantId = sdkState.config.getMerchantId();
                                String encryptedCredentials = "";
                                try {
                                    String key = checkoutData.getKey();
                                    SecureRandom random = CryptoUtil.RandomHolder.random;
                                    byte[] keyBytes = Base64.decode(key, 0);
                                    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
                                    Arrays.fill(keyBytes, (byte) 0);
                                    // Base64 flag 0 inserts line breaks, so these are stripped to
                                    // keep the cipher on one line inside the pipe-separated
                                    // payload.
                                    encryptedCredentials = Base64.encodeToString(CryptoUtil.encrypt(merchantId, keySpec), 0)
                                            .replaceAll("\n", "").replaceAll("\r", "");
                                } catch (MKCryptoException ex) {
                                    ex.toString();
                                }

                                String transactionId = merchantId + "|" + checkoutData.getTransactionRef() + "|" + encryptedCredentials;

                                Activity activity = sdkState.activityRef.get();
                                if (activity != null) {
                                    Intent checkoutIntent = new Intent("com.csam.icici.bank.imobile.Drabedor");
                                    checkoutIntent.putExtra("intent_payment_info", transactionId);
                                    // Request code 19436 is what onActivityResult matches to
                                    // record the reply.
                                    activity.startActivityForResult(checkoutIntent, 19436);
                                }

                                // The checkout data is kept after launch because onResume needs
                                // its key to decrypt the reply.
                                sdkState.checkoutData = checkoutData;
                            }
                        } else if (action == 1258) {
                            String[] params = (String[]) data;
                            // Only an array of exactly two strings (screen name, then event name)
                            // is acted on; other lengths are ignored.
                            if (params.length == 2) {
                                sdkState.showScreen(params[0], params[1]);
                            }
                        } else if (action == 1259) {
                            sdkState.sessionId = data.toString();
                            // The new id is also written into the launch intent, so getIntent()
                            // carries the current session id.
                            sdkState.activityRef.get().getIntent().putExtra("session_id", sdkState.sessionId);
                        } else if (action == 1256) {
                            // The data's string form is used as the event name before exiting.
                            sdkState.sendEvent("NB_LANDING_SCREEN", data.toString(), sdkState.config.getMerchantId(), "");
                            sdkState.exitSdk();
                        } else if (action == 1250) {
                            // Only ListItem data is added to the controller; other types are
                            // ignored.
                            if (data instanceof ListItem) {
                                sdkState.controller.addItem((ListItem) data);
                            }
                        }
                    }
                    break;
            }
        }
        return null;
    }
}

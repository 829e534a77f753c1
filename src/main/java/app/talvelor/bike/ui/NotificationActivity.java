/*
 * Shows a web page named by the launching intent, both in its own WebView and in an
 * AppNotificationFragment placed in webContainer, optionally as a licence agreement the user must
 * accept. setupViews applies the saved language, then calls loadIntentUrl to read the extras,
 * configure the toolbar and add the fragment, and then sets up the activity's WebView. In licence
 * mode, back navigation is blocked and agreeing posts the acceptance through RestClient. On
 * success it shows a dialog whose close listener is this activity; onComplete then returns the
 * result and finishes. Disagreeing only shows a dialog. onNewIntent reruns loadIntentUrl.
 */
package app.talvelor.bike.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.base.BaseActivity;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.interfaces.Listener;
import app.talvelor.bike.models.appConfig.UserLicenseConfig;
import app.talvelor.bike.models.requestObjects.LicenceAgreementRequest;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.dialog.CustomTitleDialog;
import app.talvelor.bike.ui.dialog.FeedbackSuccessDialog;
import app.talvelor.bike.util.LocalStorage;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yariksoffice.lingver.Lingver;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends BaseActivity implements Listener {
    /**
     * URL from the urlToLoad extra, used for the deep-link check and the fragment arguments.
     */
    public String currentUrl;
    /**
     * Re-read from the intent in loadIntentUrl, onComplete and onBackPressed, and only when the
     * extra exists; otherwise it keeps its previous value, starting at false.
     */
    public boolean forLicenceAgreement;
    /**
     * Replaced with a new fragment each time showNotificationFragment runs; reloadWebView uses the
     * latest one.
     */
    public AppNotificationFragment notificationFragment;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewAgree)
    AppCompatTextView viewAgree;
    @BindView(R.id.viewDisAgree)
    AppCompatTextView viewDisAgree;
    @BindView(R.id.toobar_new)
    View toolbar;

    /**
     * X position of the last single-finger down on the activity's WebView, reused for the rest of
     * that gesture.
     */
    public float touchX;

    /**
     * Installed with no overrides, so it keeps default WebChromeClient behaviour.
     */
    public class MyWebChromeClient extends WebChromeClient {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notification;
    }

    @Override
    public void setupViews() {
        // A saved language is applied only on API 24 (N) and above.
        if (LocalStorage.getInstance(this).getLanguage() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Lingver.getInstance().setLocale(this, LocalStorage.getInstance(this).getLanguage());
            }
        }

        // Reads the intent and adds the fragment; the WebView clients, settings and touch listener
        // below are applied after this call.
        loadIntentUrl();

        webView.setWebChromeClient(new MyWebChromeClient());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Page is loaded, hide the ProgressBar
                super.onPageFinished(view, url);
                // Hiding the spinner on both finish and error means a failed load also clears it.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link navigation inside this
                // WebView instead of handing it to another app.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
            }
        });

        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);

        // disable horizontal scrolling on touch
        webView.setHorizontalScrollBarEnabled(false);
        // Follows the same rule as mode 0 of ActivityTouchListener: multi-finger events are
        // consumed, and later single-finger events take the down X, so the page scrolls only
        // vertically.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getPointerCount() > 1) {
                    return true;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchX = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        event.setLocation(touchX, event.getY());
                        break;
                }
                return false;
            }
        });

        // Loads the intent URL into the activity's WebView again, now that the client, settings
        // and touch listener are in place.
        if (getIntent() != null && getIntent().hasExtra("urlToLoad")) {
            webView.loadUrl(getIntent().getStringExtra("urlToLoad"));
            tvTitle.setText(getIntent().getStringExtra("dialogTitle"));
        }
    }

    /**
     * Does nothing without a urlToLoad extra, leaving the fragment unadded and the title unset.
     */
    public final void loadIntentUrl() {
        if (getIntent() != null && getIntent().hasExtra("urlToLoad")) {
            webView.loadUrl(getIntent().getStringExtra("urlToLoad"));
            tvTitle.setText(getIntent().getStringExtra("dialogTitle"));

            currentUrl = getIntent().getStringExtra("urlToLoad");

            // The refresh icon is shown and moved to the end of the toolbar only when showRefresh
            // is true; tapping it reloads the fragment's page.
            if (getIntent().hasExtra("showRefresh") && getIntent().getBooleanExtra("showRefresh", false)) {
                ImageView iv_refresh = toolbar.findViewById(R.id.iv_refresh);
                iv_refresh.setImageResource(R.drawable.ico_refresh);
                iv_refresh.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_refresh.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                iv_refresh.setLayoutParams(params);
                iv_refresh.setOnClickListener(view -> reloadWebView());
            }

            // URLs that pass isAllowedPath are also handed to handleDeepLink with a null second
            // argument, and the fragment below is still shown.
            if (isAllowedPath(currentUrl)) {
                handleDeepLink(Uri.parse(currentUrl), null);
            }

            // In licence mode the back icon is hidden and the agree/disagree bar is shown.
            if (getIntent().hasExtra("forLicenceAgreement")) {
                forLicenceAgreement = getIntent().getBooleanExtra("forLicenceAgreement", false);
                if (forLicenceAgreement) {
                    findViewById(R.id.iv_back).setVisibility(View.GONE);
                    findViewById(R.id.viewLicenceAgreement).setVisibility(View.VISIBLE);
                }
            }

            // replace is true, so the new fragment takes the container's place instead of being
            // stacked on the back stack.
            showNotificationFragment(currentUrl, true);
        }
    }

    /**
     * Builds the fragment's arguments from urlToLoad, the intent's openInWeb flag when present,
     * and the current forLicenceAgreement value. That value must already be set, as loadIntentUrl
     * does before calling this method.
     */
    public final void showNotificationFragment(String urlToLoad, boolean replace) {
        notificationFragment = new AppNotificationFragment();

        Bundle bundle = CommonUtils.bundleOf("urlToLoad", urlToLoad);
        if (getIntent().hasExtra("openInWeb"))
            bundle.putBoolean("openInWeb", getIntent().getBooleanExtra("openInWeb", false));
        bundle.putBoolean("forLicenceAgreement", forLicenceAgreement);

        notificationFragment.setArguments(bundle);

        addFragmentOnUiThread(notificationFragment, FragmentConstants.appNotificationFragmentName, replace);
    }

    @OnClick(R.id.viewDisAgree)
    public void disAgreeClick() {
        // Logs the refusal and shows a dialog; the activity stays open, so the user can still
        // agree.
        logEventWithFlag("DISAGREE-LICENSE-AGREEMENT", null, true);
        CustomTitleDialog customTitleDialog = new CustomTitleDialog();
        customTitleDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        customTitleDialog.message = "<h4>Oops!</h4></br><h6>You can not proceed without agreeing to Terms of Service</h6>";
        customTitleDialog.show(getSupportFragmentManager(), CustomTitleDialog.class.getName());
    }

    @OnClick(R.id.iv_back)
    public void finishActivity() {
        finish();
    }

    /**
     * Called back through Listener. In licence mode it returns RESULT_OK (-1) with a
     * UserLicenseConfig extra before finishing. When the extra is absent it just finishes, and
     * when the extra is present but false it does nothing.
     */
    @Override
    public void onComplete() {
        if (getIntent().hasExtra("forLicenceAgreement")) {
            forLicenceAgreement = getIntent().getBooleanExtra("forLicenceAgreement", false);
            if (forLicenceAgreement) {
                Intent intent = new Intent();
                intent.putExtra("USER_LICENSE_CONFIG", new UserLicenseConfig(1, ""));
                setResult(-1, intent);
                finishActivity();
            }
        } else
            finishActivity();
    }

    @Override
    public void addFragmentOnUiThread(Fragment fragment, String tag, boolean replace) {
        try {
            if (!isFinishing()) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // Replace swaps the content without a back-stack entry. Add fades in and
                        // is pushed on the back stack under tag, so back pops it.
                        if (replace) {
                            transaction.replace(R.id.webContainer, fragment, tag);
                        } else {
                            transaction.setCustomAnimations(R.anim.fade_in, 0, 0, R.anim.fade_out);
                            transaction.add(R.id.webContainer, fragment, tag);
                            transaction.addToBackStack(tag);
                        }
                        transaction.commitAllowingStateLoss();
                        fragmentManager.executePendingTransactions();
                    }
                });
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @OnClick(R.id.viewAgree)
    public void onAgreeClick() {
        // Sends the acceptance; only a successful response shows the success dialog, while error
        // codes and failures leave the screen unchanged.
        logEventWithFlag("ACCEPT-LICENSE-AGREEMENT", null, true);
        LicenceAgreementRequest request = new LicenceAgreementRequest();
        request.setHasAgreedToAgreement(true);
        RestClient.getInstance();
        RestClient.api.licenceAgreementForEv(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    FeedbackSuccessDialog feedbackSuccessDialog = new FeedbackSuccessDialog();
                    // Setting the activity as closeListener links the dialog to onComplete through
                    // the Listener interface.
                    feedbackSuccessDialog.closeListener = NotificationActivity.this;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.you_are_all_set));
                    feedbackSuccessDialog.setArguments(bundle);
                    feedbackSuccessDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                    feedbackSuccessDialog.show(getSupportFragmentManager(), "FeedbackSuccessDialog");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In licence mode, back presses are ignored entirely.
        if (getIntent().hasExtra("forLicenceAgreement")) {
            forLicenceAgreement = getIntent().getBooleanExtra("forLicenceAgreement", false);
            if (forLicenceAgreement) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reruns the intent setup, which adds a fresh fragment that replaces the current one.
        loadIntentUrl();
    }

    /**
     * Reloads the fragment's own WebView with its urlToLoad, not the activity's WebView; it does
     * nothing before any fragment exists.
     */
    public void reloadWebView() {
        if (notificationFragment != null)
            notificationFragment.webView.loadUrl(notificationFragment.urlToLoad);
    }
}

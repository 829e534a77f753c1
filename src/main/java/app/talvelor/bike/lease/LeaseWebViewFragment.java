/*
 * Shows a lease web page, taken from the "webview_url" argument or, failing that, from a
 * remote-config fallback, with an optional "get started" button driven by the "show_CTA" argument.
 * Links on the host_url host are passed to the hosting NotificationActivity, and every other link
 * opens in an external app. A touch listener drops multi-touch and pins horizontal movement to the
 * touch-down x, so the page only scrolls vertically. The button logs an event and closes the
 * screen through the activity's back handling.
 */
package app.talvelor.bike.lease;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatButton;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.ui.NotificationActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class LeaseWebViewFragment extends BaseFragment {
    @BindView(R.id.btn_start_lease)
    AppCompatButton btnStartLease;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * The x of the latest ACTION_DOWN, reused for every later move, up and cancel event of that
     * gesture.
     */
    public float lastTouchX;
    /**
     * Stays false when there are no arguments, so the button is hidden.
     */
    public boolean showCta;

    /**
     * Adds no overrides, so chrome events get WebChromeClient's default handling.
     */
    public class MyWebChromeClient extends WebChromeClient {}

    @Override
    public int getLayoutResId() {return R.layout.fragment_lease_webview;}

    public String webViewUrl;

    @Override
    public void initViews(View rootView) {
        if (getArguments() != null) {
            webViewUrl = getArguments().getString("webview_url");
            showCta = getArguments().getBoolean("show_CTA");
        }
        // Covers both a missing argument and an empty string.
        if(TextUtils.isEmpty(webViewUrl)){
            webViewUrl = YuluConsumerApplication.getInstance().remoteConfig.getString("LEASE_UNAVAILABLE_LANDING_URL");
        }
        applyLocale();
        btnStartLease.setText(getString(R.string.get_started));

        if (showCta)
            btnStartLease.setVisibility(View.VISIBLE);
        else
            btnStartLease.setVisibility(View.GONE);

        getContext().getApplicationContext();
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A relative URL has no host, so it falls through to the external intent. A
                // matching host requires the activity to be a NotificationActivity; returning
                // false also lets this WebView load the page.
                if (getString(R.string.host_url).equals(Uri.parse(url).getHost())){
                    ((NotificationActivity) getActivity()).showNotificationFragment(url,false);
                    return false;
                }
                // Returning true after the intent stops the WebView from loading the link itself.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            }
        });

        // Clearing the cache and history before loading means each opening fetches fresh content
        // and in-view back navigation cannot reach earlier pages.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        // Block multi-touch and pin the horizontal position to the touch-down point
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming events with two or more pointers keeps pinch gestures from reaching
                // the WebView.
                if(event.getPointerCount() > 1) {
                    return true;
                }

                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = event.getX();
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_MOVE:
                        // For example, a touch down at x=200 followed by a move to x=350 is
                        // reported at x=200, so only y changes. Returning false still lets the
                        // WebView handle the rewritten event.
                        event.setLocation(lastTouchX, event.getY());
                        break;
                }
                return false;
            }
        });

        webView.loadUrl(webViewUrl);
    }

    @OnClick(R.id.btn_start_lease)
    public void startLease(){
        logEventWithBodyAndSync("LEASE-GET-STARTED",null,true);
        // The fragment may already be detached, in which case only the log runs.
        if(getActivity()!=null)
            getActivity().onBackPressed();
    }
}

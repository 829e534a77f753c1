/*
 * Loads the page named by the urlToLoad argument into a WebView. A progress bar shows while a page
 * loads and hides when it finishes or fails. Links whose host differs from the host_url string
 * open in an external viewer unless the openInWeb argument is true. Other links are handed to the
 * hosting NotificationActivity as a new notification fragment. When hosted by
 * NotificationActivity, the fragment also enables and recolours that activity's agree view.
 */
package app.talvelor.bike.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;

import butterknife.BindView;

import java.util.Objects;

public class AppNotificationFragment extends BaseFragment {

	public String urlToLoad;
	public float scrollOffset;
	public static final int DEFAULT_VALUE = 0;

	@BindView(R.id.webView)
	WebView webView;
	@BindView(R.id.pbNotification)
	ProgressBar pbNotification;

	@Override
	public final int getLayoutResId() {
		return R.layout.fragment_notifi;
	}

	@Override
	public final void initViews(View viewCreated) {
		applyLocale();
		// getArguments() is read with no null check, so the fragment must be created with an
		// arguments bundle.
		urlToLoad = getArguments().getString("urlToLoad");
		if (getArguments().getBoolean("forLicenceAgreement", false)) {
			logEventName("OPEN-LICENSE-AGREEMENT-HOMEPAGE");
		}
		getContext();
		webView.setWebChromeClient(new MyWebChromeClient());

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				pbNotification.setVisibility(View.GONE);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				pbNotification.setVisibility(View.VISIBLE);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				pbNotification.setVisibility(View.GONE);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String outerLink = Uri.parse(url).getHost();
				// Example: a link to another host with openInWeb absent or false takes the
				// external branch. With openInWeb true, even a foreign host falls through to the
				// in-app branch.
				if (!Objects.equals(outerLink, getString(R.string.host_url)) && (getArguments() == null || !getArguments().containsKey("openInWeb") || !getArguments().getBoolean("openInWeb"))) {
					try {
						// The intent starts only while the fragment is attached to an activity.
						// The method still returns true when it is skipped, so the WebView does
						// not load the link.
						if (!(getActivity() == null || !isAdded())) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						}
					} catch (Exception e) {
						// For example, if no app can handle the link, returning false lets the
						// WebView load the URL itself.
						e.printStackTrace();
						return false;
					}
					return true;
				} else if (!isAdded()) {
					// When the fragment is detached, returning false leaves loading to the WebView
					// with nothing handed to the activity.
					return false;
				} else {
					((NotificationActivity) requireActivity()).showNotificationFragment(url, false);
					// The host activity is cast to NotificationActivity, so any other host fails
					// here. Returning false also lets this WebView load the URL.
					return false;
				}
			}
		});
		// setOnScrollChangeListener needs API 23. The check tests only for the key, so a false
		// forLicenceAgreement value still installs the listener.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getArguments().containsKey("forLicenceAgreement")) {
			webView.setOnScrollChangeListener(new AppNotificationScrollListener(this));
		}
		// Cache and history are cleared before loading, so each open fetches the page fresh with
		// no back stack.
		webView.clearCache(true);
		webView.clearHistory();
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setOnTouchListener(new ActivityTouchListener(this,DEFAULT_VALUE));
		webView.loadUrl(urlToLoad);
		if (getActivity() instanceof NotificationActivity) {
			NotificationActivity notificationActivity = ((NotificationActivity) getActivity());
			notificationActivity.viewAgree.setEnabled(true);
			notificationActivity.viewAgree.setTextColor(notificationActivity.getResources().getColor(R.color.appBackColor));
		}
	}

	public class MyWebChromeClient extends WebChromeClient {
	}

}

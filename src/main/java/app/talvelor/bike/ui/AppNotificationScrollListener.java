/*
 * Enables the agree button of the hosting NotificationActivity once the fragment's WebView is
 * scrolled to within a margin of 10 of the bottom of its rendered content.
 */
package app.talvelor.bike.ui;

import android.view.View;

import app.talvelor.bike.R;

import timber.log.Timber;

public final class AppNotificationScrollListener implements View.OnScrollChangeListener {
    public final AppNotificationFragment fragment;
    public AppNotificationScrollListener(AppNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int offset = 10;
        // Example: a content height of 2000 at scale 1.5 gives 3000; with a view height of 800 the
        // threshold is 3000 - 800 - 10 = 2190, so a scrollY of 2190 or more enables the button.
        int scale = (int) Math.floor(fragment.webView.getContentHeight() * fragment.webView.getScale());
        int webViewHeight = fragment.webView.getHeight();
        offset = scale - webViewHeight - offset;
        Timber.d(scale + " " + webViewHeight + " " + offset + " " + scrollY);
        if (scrollY >= offset) {
            NotificationActivity activity = (NotificationActivity) fragment.getActivity();
            activity.viewAgree.setEnabled(true);
            activity.viewAgree.setTextColor(activity.getResources().getColor(R.color.appBackColor));
        }
    }
}

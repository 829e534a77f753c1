/*
 * Acts as the WebViewClient for PranVayuWebViewFragment, reaching into its binding and arguments:
 * it hides the progress bar when a page finishes or an error is reported, and replaces any
 * requested navigation with a reload of the WEB_LINK address.
 */
package app.talvelor.bike.ui.dashboard.pranvayu.fragments;

import android.os.BaseBundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.talvelor.bike.databinding.FragmentPranvayuWebviewBinding;

public final class PranVayuWebViewFragmentInitClosure1 extends WebViewClient {
    public final PranVayuWebViewFragment fragment;

    public PranVayuWebViewFragmentInitClosure1(PranVayuWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        FragmentPranvayuWebviewBinding fragmentPranvayuWebviewBinding = this.fragment.binding;
        if (fragmentPranvayuWebviewBinding == null) {
            fragmentPranvayuWebviewBinding = null;
        }
        // The spinner is hidden once any page finishes.
        fragmentPranvayuWebviewBinding.progressBar.setVisibility(View.GONE);
    }

    // Any navigation reloads the link passed in the arguments instead
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Arguments are read at each navigation, so a missing bundle or WEB_LINK turns the tap
        // into a no-op.
        BaseBundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            String webLink = arguments.getString("WEB_LINK");
            if (webLink != null) {
                FragmentPranvayuWebviewBinding fragmentPranvayuWebviewBinding = this.fragment.binding;
                if (fragmentPranvayuWebviewBinding == null) {
                    fragmentPranvayuWebviewBinding = null;
                }
                fragmentPranvayuWebviewBinding.webView.loadUrl(webLink);
            }
        }
        // Returning true stops the WebView from loading the requested url itself, so only the
        // reload above happens.
        return true;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(view, webResourceRequest, webResourceError);
        FragmentPranvayuWebviewBinding fragmentPranvayuWebviewBinding = this.fragment.binding;
        if (fragmentPranvayuWebviewBinding == null) {
            fragmentPranvayuWebviewBinding = null;
        }
        // Hiding the spinner on errors keeps it from staying up when a load fails; this overload
        // also reports failed sub-resources, so it can hide before the main page finishes.
        fragmentPranvayuWebviewBinding.progressBar.setVisibility(View.GONE);
    }
}

/*
 * Shows a web page whose address comes from the WEB_LINK argument inside a WebView. createView
 * inflates the layout and stores the binding, then initViews sets up the web view and loads the
 * link. The binding field is shared with PranVayuWebViewFragmentInitClosure1, which hides the
 * progress bar and keeps navigation on the same link.
 */
package app.talvelor.bike.ui.dashboard.pranvayu.fragments;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.databinding.FragmentPranvayuWebviewBinding;

public final class PranVayuWebViewFragment extends BaseFragment{
    /**
     * Set in createView and read by the web view client, so initViews and the client's callbacks
     * need createView to have run first.
     */
    public FragmentPranvayuWebviewBinding binding;

    @Override
    public final int getLayoutResId() {
        // createView inflates fragment_pranvayu_webview itself, so no layout id is given here.
        return 0;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // bind() looks up every required child and throws, naming the id, if one is missing.
        View inflate = inflater.inflate(R.layout.fragment_pranvayu_webview, container, false);
        this.binding = FragmentPranvayuWebviewBinding.bind(inflate);
        return this.binding.getRoot();
    }

    @Override
    public final void initViews(View view) {

        FragmentPranvayuWebviewBinding fragmentPranvayuWebviewBinding = this.binding;
        if (fragmentPranvayuWebviewBinding == null) {
            fragmentPranvayuWebviewBinding = null;
        }
        // The result is unused; the call throws IllegalStateException if the fragment is not
        // attached.
        requireContext();
        fragmentPranvayuWebviewBinding.webView.setWebChromeClient(new MyWebChromeClient());
        FragmentPranvayuWebviewBinding fragmentPranvayuWebviewBinding2 = this.binding;
        if (fragmentPranvayuWebviewBinding2 == null) {
            fragmentPranvayuWebviewBinding2 = null;
        }
        // This client handles page finish, errors and link taps using the fragment's binding and
        // arguments.
        fragmentPranvayuWebviewBinding2.webView.setWebViewClient(new PranVayuWebViewFragmentInitClosure1(this));
        FragmentPranvayuWebviewBinding fragmentPranvayuWebviewBinding3 = this.binding;
        if (fragmentPranvayuWebviewBinding3 == null) {
            fragmentPranvayuWebviewBinding3 = null;
        }
        // clearCache(true) also removes disk-cached files, and with clearHistory below the view
        // starts with no cached pages or back stack each time the views are set up.
        fragmentPranvayuWebviewBinding3.webView.clearCache(true);
        FragmentPranvayuWebviewBinding fragmentPranvayuWebviewBinding4 = this.binding;
        if (fragmentPranvayuWebviewBinding4 == null) {
            fragmentPranvayuWebviewBinding4 = null;
        }
        fragmentPranvayuWebviewBinding4.webView.clearHistory();
        FragmentPranvayuWebviewBinding fragmentPranvayuWebviewBinding5 = this.binding;
        if (fragmentPranvayuWebviewBinding5 == null) {
            fragmentPranvayuWebviewBinding5 = null;
        }
        fragmentPranvayuWebviewBinding5.webView.getSettings().setJavaScriptEnabled(true);
        FragmentPranvayuWebviewBinding fragmentPranvayuWebviewBinding6 = this.binding;
        if (fragmentPranvayuWebviewBinding6 == null) {
            fragmentPranvayuWebviewBinding6 = null;
        }
        fragmentPranvayuWebviewBinding6.webView.setHorizontalScrollBarEnabled(false);
        BaseBundle arguments = getArguments();
        // Without arguments or a WEB_LINK string, nothing is loaded.
        if(arguments != null) {
            String webLink = arguments.getString("WEB_LINK");
            if (webLink != null) {
                FragmentPranvayuWebviewBinding fragmentPranvayuWebviewBinding7 = this.binding;
                if (fragmentPranvayuWebviewBinding7 == null) {
                    fragmentPranvayuWebviewBinding7 = null;
                }
                fragmentPranvayuWebviewBinding7.webView.loadUrl(webLink);
            }
        }

    }

    /**
     * Adds no overrides, so the web view gets the default WebChromeClient behaviour.
     */
    public static final class MyWebChromeClient extends WebChromeClient {

    }

}

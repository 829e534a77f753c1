/*
 * Shows a web page full screen inside a dialog that has a title bar and a back icon. The URL comes
 * from the "url" argument when present, otherwise from webUrl set by a constructor. The title
 * follows the same rule, using "dialogTitle" or the constructor's title. Before loading, the
 * stored app language is applied through Lingver. The back icon dismisses through the dialog
 * reference saved in onCreateDialog.
 */
package app.talvelor.bike.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.ComponentDialog;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.util.LocalStorage;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yariksoffice.lingver.Lingver;

/**
 * The extra constructors store values only on this instance, not in the arguments bundle. When the
 * system recreates the fragment through the empty constructor, webUrl and title are null.
 */
@SuppressLint("ValidFragment")
public class TermsAndConditionDialog extends BaseDialog {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;

    public View rootView;

    public ComponentDialog dialog;
    public String webUrl;

    public String title;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast assumes BaseDialog returns a ComponentDialog. The reference is kept for
        // onBackClick.
        dialog = (ComponentDialog) super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_terms_and_condition, container, false);
        ButterKnife.bind(this, rootView);

        // The locale is set only when a language is stored and the device runs API 24 or later.
        if(LocalStorage.getInstance(getContext()).getLanguage()!=null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Lingver.Companion.getInstance().setLocale(requireContext(),LocalStorage.getInstance(getContext()).getLanguage());
        }
        // The constructor title is applied first. When a "url" argument exists, "dialogTitle"
        // replaces it, even with null.
        if (title!=null){
            tvTitle.setText(title);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            // Every link is loaded in this same WebView. Returning true stops the system from
            // handing the URL to an outside browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        if (getArguments() != null && getArguments().containsKey("url")) {
            webView.loadUrl(getArguments().getString("url"));
            tvTitle.setText(getArguments().getString("dialogTitle"));

        } else {
            webView.loadUrl(webUrl);
        }

        return rootView;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By onActivityCreated the dialog window exists, so its animation style can be set here.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogFragmentAnimation;
    }

    public TermsAndConditionDialog(String url){
        this.webUrl=url;
    }
    public TermsAndConditionDialog(String url,String title){
        this.title=title;
        this.webUrl=url;
    }
    public TermsAndConditionDialog(){

    }

    @OnClick(R.id.ivBack)
    public void onBackClick(){
        dialog.dismiss();
    }
}

/*
 * Observes Boolean LiveData for the WalletFragment and mirrors it onto the verify controls. Type 0
 * enables or disables verifyNumberView and recolours its text. Any other type shows or hides
 * verifyProgressBar and tints it. The theme colour comes from the SDK config reached through
 * SdkUiInitializer's api layer, and a missing api layer or config gives null. The emitted value is
 * cast to Boolean and unboxed, so a null emission throws.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.R$color;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.ViewUtils;

public final class ButtonStateObserver implements Observer {

    /**
     * 0 drives the verify text view; every other value drives the progress bar.
     */
    public final int type;

    public final WalletFragment fragment;

    public ButtonStateObserver(WalletFragment walletFragment, int i) {
        this.type = i;
        this.fragment = walletFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                Boolean bool = (Boolean) obj;
                int i = WalletFragment.defaultCode;
                if (bool.booleanValue()) {
                    TextView textView = this.fragment.verifyNumberView;
                    if (textView != null) {
                        textView.setEnabled(true);
                    }
                    ViewUtils viewUtils = ViewUtils.INSTANCE;
                    Context context = this.fragment.requireContext();
                    TextView verifyNumberView = this.fragment.verifyNumberView;
                    // primaryColor stays null when no api layer or config is set; it goes to
                    // updateTextColor together with the one_payu_colorPrimary resource.
                    String primaryColor = null;
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    if (apiLayer != null) {
                        BaseConfig config = apiLayer.getConfig();
                        if (config != null) {
                            primaryColor = config.getPrimaryColor();
                        }
                    }
                    viewUtils.updateTextColor(context, verifyNumberView, primaryColor, R$color.one_payu_colorPrimary);
                    return;
                }
                // The disabled state always uses the fixed payu_color_8f9dbd resource instead of
                // the configured colour.
                TextView textView2 = this.fragment.verifyNumberView;
                if (textView2 != null) {
                    textView2.setEnabled(false);
                }
                TextView textView3 = this.fragment.verifyNumberView;
                if (textView3 != null) {
                    textView3.setTextColor(ContextCompat.getColor(this.fragment.getContext(), R$color.payu_color_8f9dbd));
                    return;
                }
                return;
            }
            default: {
                Boolean bool2 = (Boolean) obj;
                int i2 = WalletFragment.defaultCode;
                if (bool2.booleanValue()) {
                    View view = this.fragment.verifyProgressBar;
                    if (view != null) {
                        // 0 is View.VISIBLE, and the 8 below is View.GONE, so hiding also removes
                        // the bar from layout.
                        view.setVisibility(0);
                    }
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    BaseConfig config;
                    String primaryColor = (apiLayer == null || (config = apiLayer.getConfig()) == null) ? null : config.getPrimaryColor();

                    // Tinting is skipped for a null or empty colour, leaving the bar's own tint;
                    // otherwise the colour is read again from the same config for the call.
                    boolean z = (primaryColor == null || primaryColor.length() == 0);

                    if (!z) {
                        ViewUtils viewUtils = ViewUtils.INSTANCE;
                        ProgressBar progressBar = this.fragment.verifyProgressBar;
                        String progressColor = null;
                        BaseApiLayer apiLayer2 = SdkUiInitializer.INSTANCE.getApiLayer();
                        if (apiLayer2 != null) {
                            BaseConfig config2 = apiLayer2.getConfig();
                            if (config2 != null) {
                                progressColor = config2.getPrimaryColor();
                            }
                        }
                        viewUtils.changeProgressBarColor(progressBar, progressColor);
                        return;
                    }
                    return;
                }
                View view2 = this.fragment.verifyProgressBar;
                if (view2 != null) {
                    view2.setVisibility(8);
                    return;
                }
                return;
            }
        }
    }
}

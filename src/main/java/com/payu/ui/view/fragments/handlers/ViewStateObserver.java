/*
 * Feeds a MobileNumberHandler. Kind 0 takes a Boolean and shows the progress view (View.VISIBLE,
 * 0) or removes it (View.GONE, 8), and any other kind takes a String and sets it as the mobile
 * label's text. A view that is not bound is skipped through a null check.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class ViewStateObserver implements Observer {
    /**
     * Only 0 selects the progress branch, and every other value is treated as label text. The
     * posted value's type must match, or the cast fails.
     */
    public final int kind;
    public final MobileNumberHandler target;

    public ViewStateObserver(MobileNumberHandler mobileNumberHandler, int i) {
        this.kind = i;
        this.target = mobileNumberHandler;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                View view = this.target.mobileProgress;
                if (bool.booleanValue()) {
                    if (view == null) {
                        return;
                    }
                    view.setVisibility(0);
                    return;
                } else if (view == null) {
                    return;
                } else {
                    view.setVisibility(8);
                    return;
                }
            default:
                String str = (String) obj;
                TextView textView = this.target.mobileLabel;
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
        }
    }
}

package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the refund process dialog's root and its text; only the constructor exists here, so the
 * caller supplies both views.
 */
public final class DialogSdRefundProcessBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final AppCompatTextView processText;

    public DialogSdRefundProcessBinding(LinearLayout rootView, AppCompatTextView appCompatTextView) {
        this.rootLayout = rootView;
        this.processText = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}

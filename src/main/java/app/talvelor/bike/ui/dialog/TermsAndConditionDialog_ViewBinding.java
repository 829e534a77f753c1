/*
 * Binds TermsAndConditionDialog's web view, back icon and title to views by id, and routes
 * debounced back-icon clicks to onBackClick. unbind nulls those fields and detaches the listener,
 * and it throws if called a second time.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TermsAndConditionDialog_ViewBinding implements Unbinder {
    public TermsAndConditionDialog target;
    public View ivBackView;

    public TermsAndConditionDialog_ViewBinding(final TermsAndConditionDialog target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // The back icon is both a field and a click target, found once and cast for the field.
        // ivBackView keeps it so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        TermsAndConditionDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
        target.ivBack = null;
        target.tvTitle = null;

        // Detaching the listener drops the view's hold on the dialog through the anonymous click
        // handler.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

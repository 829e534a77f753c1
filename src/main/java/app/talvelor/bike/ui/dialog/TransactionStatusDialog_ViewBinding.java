/*
 * Binds TransactionStatusDialog's views by id. The constructor fills its title, transaction id and
 * two image fields, and hooks the two buttons to confirm and onOkGotitClick through debouncing
 * listeners. unbind clears every field and both listeners, and it can run only once.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransactionStatusDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind finds it null and throws.
     */
    public TransactionStatusDialog target;

    /**
     * The button views are kept so unbind can remove their click listeners.
     */
    public View okView;

    public View okGotItView;

    @UiThread
    public TransactionStatusDialog_ViewBinding(final TransactionStatusDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or has the wrong type; the description string names the
        // field in the error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.tvTxnId = Utils.findRequiredViewAsType(source, R.id.tvTxnId, "field 'tvTxnId'", AppCompatTextView.class);
        target.ivTxn = Utils.findRequiredViewAsType(source, R.id.ivTxn, "field 'ivTxn'", AppCompatImageView.class);
        target.ivTxnStatus = Utils.findRequiredViewAsType(source, R.id.ivTxnStatus, "field 'ivTxnStatus'", AppCompatImageView.class);
        // Looked up once as a plain View, so the same reference serves the cast field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'confirm'");
        target.tvOk = Utils.castView(view, R.id.tvOk, "field 'tvOk'", AppCompatTextView.class);
        okView = view;
        // The debouncing listener ignores a click that arrives before the main thread resets it
        // after the previous click, so a double tap calls confirm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOkGotIt, "field 'tvOkGotit' and method 'onOkGotitClick'");
        target.tvOkGotit = Utils.castView(view, R.id.tvOkGotIt, "field 'tvOkGotit'", AppCompatButton.class);
        okGotItView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkGotitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the guard and the clearing act on one
        // reference.
        TransactionStatusDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTxnId = null;
        target.ivTxn = null;
        target.ivTxnStatus = null;
        target.tvOk = null;
        target.tvOkGotit = null;

        // The listeners are removed so the views no longer keep the dialog reachable.
        okView.setOnClickListener(null);
        okView = null;
        okGotItView.setOnClickListener(null);
        okGotItView = null;
    }
}

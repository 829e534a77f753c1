/*
 * Binds the promo text view of one TransactionPromosAdapter row and clears it on unbind. A second
 * unbind throws, because the target reference, set to null on the first call, serves as the bound
 * flag.
 */
package app.talvelor.bike.ui.transactions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransactionPromosAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TransactionPromosAdapter.ViewHolder target;

    @UiThread
    public TransactionPromosAdapter$ViewHolder_ViewBinding(TransactionPromosAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row layout lacks this id or the view is not an AppCompatTextView.
        target.tv_promo_text = Utils.findRequiredViewAsType(source, R.id.tv_promo_text, "field 'tv_promo_text'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionPromosAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_promo_text = null;

    }
}

/*
 * Binds the single progress bar of the loading row to its holder and clears it on unbind.
 */
package app.talvelor.bike.ui.transactions;

import android.view.View;
import android.widget.ProgressBar;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllTransactionsAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
    public AllTransactionsAdapter.ProgressViewHolder progressViewHolder;

    public AllTransactionsAdapter$ProgressViewHolder_ViewBinding(AllTransactionsAdapter.ProgressViewHolder progressViewHolder, View view) {
        this.progressViewHolder = progressViewHolder;
        // Throws at construction if the layout has no progressBar id or that view is not a
        // ProgressBar.
        progressViewHolder.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public final void unbind() {
        AllTransactionsAdapter.ProgressViewHolder progressViewHolder = this.progressViewHolder;
        // The first unbind clears the holder and its bar; any later call throws.
        if (progressViewHolder != null) {
            this.progressViewHolder = null;
            progressViewHolder.progressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

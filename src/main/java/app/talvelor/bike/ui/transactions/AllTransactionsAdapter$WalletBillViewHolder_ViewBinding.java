/*
 * Binds a wallet-bill row: six views, including a gateway image and a status label, plus a
 * report-issue label that is both a holder field and a click target. One view object serves both
 * roles. The binding keeps it so unbind can detach the debounced listener after nulling the
 * holder's seven fields.
 */
package app.talvelor.bike.ui.transactions;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AllTransactionsAdapter$WalletBillViewHolder_ViewBinding implements Unbinder {
    public AllTransactionsAdapter.WalletBillViewHolder walletBillViewHolder;
    /**
     * This is the same view stored in the holder's tv_report_issue field. It is kept here because
     * unbind nulls that field before detaching the listener.
     */
    public View reportIssueView;

    public AllTransactionsAdapter$WalletBillViewHolder_ViewBinding(final AllTransactionsAdapter.WalletBillViewHolder walletBillViewHolder, View view) {
        this.walletBillViewHolder = walletBillViewHolder;
        walletBillViewHolder.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
        walletBillViewHolder.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
        walletBillViewHolder.iv_gateway = Utils.findRequiredViewAsType(view, R.id.iv_gateway, "field 'iv_gateway'", AppCompatImageView.class);
        walletBillViewHolder.tv_amount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
        walletBillViewHolder.tv_txn_id = Utils.findRequiredViewAsType(view, R.id.tv_txn_id, "field 'tv_txn_id'", AppCompatTextView.class);
        walletBillViewHolder.tv_status = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tv_status'", AppCompatTextView.class);
        // Found once, untyped, and the description names both the field and the handler, so a
        // missing id reports both uses.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_report_issue, "field 'tv_report_issue' and method 'onReportIssueClick'");
        // castView checks the already-found view against AppCompatTextView rather than searching
        // again, and throws if the type does not match.
        walletBillViewHolder.tv_report_issue = Utils.castView(findRequiredView, R.id.tv_report_issue, "field 'tv_report_issue'", AppCompatTextView.class);
        this.reportIssueView = findRequiredView;
        // The debouncing listener drops a repeat tap that comes before it re-enables itself on the
        // main thread, so onReportIssueClick runs once per burst.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                walletBillViewHolder.onReportIssueClick();
            }
        });
    }

    @Override
    public final void unbind() {
        AllTransactionsAdapter.WalletBillViewHolder walletBillViewHolder = this.walletBillViewHolder;
        if (walletBillViewHolder != null) {
            this.walletBillViewHolder = null;
            walletBillViewHolder.tv_type = null;
            walletBillViewHolder.tv_date = null;
            walletBillViewHolder.iv_gateway = null;
            walletBillViewHolder.tv_amount = null;
            walletBillViewHolder.tv_txn_id = null;
            walletBillViewHolder.tv_status = null;
            walletBillViewHolder.tv_report_issue = null;
            // The listener must be removed before the reference is nulled. Otherwise the row view
            // keeps the listener and, through it, the holder.
            this.reportIssueView.setOnClickListener(null);
            this.reportIssueView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

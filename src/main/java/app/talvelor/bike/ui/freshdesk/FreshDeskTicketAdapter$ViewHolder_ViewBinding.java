/*
 * Connects each ticket row's ViewHolder in FreshDeskTicketAdapter to the views of its inflated
 * item layout. The constructor finds six text views by id, checks that each is an
 * AppCompatTextView, and stores them in the holder's fields. It also sets a debounced click
 * listener on item_issue that calls the holder's onItemClick, which reports the row's position to
 * the adapter's listener. unbind clears the holder's fields and removes that listener, and a
 * second call throws.
 */
package app.talvelor.bike.ui.freshdesk;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FreshDeskTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FreshDeskTicketAdapter.ViewHolder holder;
    public View itemIssueView;

    public FreshDeskTicketAdapter$ViewHolder_ViewBinding(final FreshDeskTicketAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // Each lookup throws if the id is missing from the layout or the view is not an
        // AppCompatTextView.
        holder.iv_issue = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.iv_issue, "field 'iv_issue'", AppCompatTextView.class);
        holder.tv_description = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", AppCompatTextView.class);
        holder.tv_date = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
        holder.tv_subject = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", AppCompatTextView.class);
        holder.tv_status = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", AppCompatTextView.class);
        holder.tv_id = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.item_issue, "method 'onItemClick'");
        this.itemIssueView = view;
        // Taps that follow each other too closely are ignored, so a fast double tap reports the
        // ticket only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                holder.onItemClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FreshDeskTicketAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            // The holder is cleared first, so a second unbind reaches the throw below.
            this.holder = null;
            viewHolder.iv_issue = null;
            viewHolder.tv_description = null;
            viewHolder.tv_date = null;
            viewHolder.tv_subject = null;
            viewHolder.tv_status = null;
            viewHolder.tv_id = null;
            // The click listener is removed so the row view no longer calls back into the holder.
            this.itemIssueView.setOnClickListener(null);
            this.itemIssueView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

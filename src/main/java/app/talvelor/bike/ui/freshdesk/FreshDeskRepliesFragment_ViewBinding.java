/*
 * Connects FreshDeskRepliesFragment's annotated fields and click methods to the views in its
 * inflated layout, and later disconnects them. The constructor finds the four views by id, checks
 * their types and puts them in the fragment's fields. It sets debounced click listeners on
 * tv_reply and iv_back that call onReplyClick and onBackPress. It keeps references to those two
 * views so that unbind can remove the listeners. After unbind, the fragment's view fields are
 * null, and a second unbind throws.
 */
package app.talvelor.bike.ui.freshdesk;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FreshDeskRepliesFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind; that null is how a repeated unbind is detected.
     */
    public FreshDeskRepliesFragment target;
    public View replyView;
    public View backView;

    public FreshDeskRepliesFragment_ViewBinding(final FreshDeskRepliesFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted name appears in that error.
        target.rvTicketReplies = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rvTicketReplies, "field 'rvTicketReplies'", RecyclerView.class);
        target.progressBar = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.tv_view_tickets = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_view_tickets, "field 'tv_view_tickets'", TextView.class);
        target.tv_title = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View replyButton = Utils.findRequiredView(source, R.id.tv_reply, "method 'onReplyClick'");
        this.replyView = replyButton;
        // A debouncing listener ignores a click that arrives too soon after the previous one,
        // which guards against, for example, a double tap opening two reply dialogs.
        replyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onReplyClick();
            }
        });
        View backButton = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPress'");
        this.backView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onBackPress();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FreshDeskRepliesFragment freshDeskRepliesFragment = this.target;
        if (freshDeskRepliesFragment != null) {
            // The target is cleared first, so any later unbind goes to the throw below.
            this.target = null;
            freshDeskRepliesFragment.rvTicketReplies = null;
            freshDeskRepliesFragment.progressBar = null;
            freshDeskRepliesFragment.tv_view_tickets = null;
            freshDeskRepliesFragment.tv_title = null;
            // Listeners are removed so the views no longer call into the fragment after unbinding.
            this.replyView.setOnClickListener(null);
            this.replyView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        // Reached only when unbind is called again after the bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

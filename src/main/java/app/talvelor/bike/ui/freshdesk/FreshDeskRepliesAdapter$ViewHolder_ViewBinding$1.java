/*
 * Forwards debounced clicks on a reply's ticket images row to the bound holder's onImageSelect.
 */
package app.talvelor.bike.ui.freshdesk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FreshDeskRepliesAdapter$ViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    /**
     * The holder captured at bind time, reachable from this listener until unbind removes the
     * listener.
     */
    public final FreshDeskRepliesAdapter.ViewHolder val$holder;

    public FreshDeskRepliesAdapter$ViewHolder_ViewBinding$1(FreshDeskRepliesAdapter.ViewHolder viewHolder) {
        this.val$holder = viewHolder;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View v) {
        this.val$holder.onImageSelect();
    }
}

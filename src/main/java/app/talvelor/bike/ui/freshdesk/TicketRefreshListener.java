/*
 * Pull-to-refresh listener that reloads the tickets of FreshDeskTicketFragment through
 * loadTickets, which also stops the spinner when it finishes.
 */
package app.talvelor.bike.ui.freshdesk;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class TicketRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FreshDeskTicketFragment fragment;

    public TicketRefreshListener(FreshDeskTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadTickets();
    }
}

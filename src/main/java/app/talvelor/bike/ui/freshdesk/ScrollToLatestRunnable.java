/*
 * Smoothly scrolls the replies list of FreshDeskRepliesFragment to its last entry, for example to
 * position 4 when there are five replies.
 */
package app.talvelor.bike.ui.freshdesk;

public final class ScrollToLatestRunnable implements Runnable {
    public final FreshDeskRepliesFragment fragment;

    public ScrollToLatestRunnable(FreshDeskRepliesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.rvTicketReplies.smoothScrollToPosition(fragment.replies.size() - 1);
    }
}

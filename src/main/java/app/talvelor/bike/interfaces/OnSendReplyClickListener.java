package app.talvelor.bike.interfaces;

/**
 * The reply text typed in ReplyToTicketDialog, handed to the ticket's replies screen.
 */
public interface OnSendReplyClickListener {
    void onSendReplyClicked(String reply);
}

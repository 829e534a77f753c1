package app.talvelor.bike.interfaces;

/**
 * A tap on a support ticket in FreshDeskTicketAdapter; position is the adapter position.
 */
public interface OnTicketClickListener {
    void onTicketClicked(int position);
}

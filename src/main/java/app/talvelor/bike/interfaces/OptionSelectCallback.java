package app.talvelor.bike.interfaces;

/**
 * Confirm-or-cancel callback with one method per outcome and no data passed.
 */
public interface OptionSelectCallback {

    void onOptionCancelled();

    void onOptionConfirmed();

}

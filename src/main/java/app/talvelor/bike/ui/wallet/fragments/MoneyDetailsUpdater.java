/*
 * Runnable that, when run, hands the stored label, message and limit to the fragment's
 * updateMoneyDetails, passing null as the last argument. It holds no other state, and the fragment
 * must already be set up to take the update.
 */
package app.talvelor.bike.ui.wallet.fragments;

public final class MoneyDetailsUpdater implements Runnable {
    public final YuluMoneyDetailsFragment fragment;
    public final String label;
    public final String message;
    public final Double amount;
    public final int limit;
    public final boolean active;

    public MoneyDetailsUpdater(YuluMoneyDetailsFragment fragment, String label, String message, Double amount, int limit) {
        this.fragment = fragment;
        this.label = label;
        this.message = message;
        this.amount = amount;
        this.limit = limit;
        active = true;
    }

    @Override
    public final void run() {
        if (active) {
            Double d = amount;
            if (d != null) {
                d.doubleValue();
            }
            fragment.updateMoneyDetails(label, message, limit, null);
        }
    }
}

package app.talvelor.bike.interfaces;

/**
 * Told when the rate-your-ride dialog is backed out of.
 */
public interface RateListener {
    void onBackPressed();
}

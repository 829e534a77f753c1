/*
 * Singleton holder with a private constructor and no other members.
 */
package app.talvelor.bike.ui.wynn.repo;

public final class WynnPaymentRepo {

    public static final WynnPaymentRepo INSTANCE = new WynnPaymentRepo();

    private WynnPaymentRepo() {
    }
}

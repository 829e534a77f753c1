package app.talvelor.bike.ui.wallet.repo;

/**
 * Empty holder with no state or methods.
 */
public final class YuluMoneyPageRepo {
}

package app.talvelor.bike.ui.securityDeposit.repo;

/**
 * Has no members, so nothing depends on its state.
 */
public final class SDRefundDetailRepo {}

package app.talvelor.bike.ui.transactionsV2.repo;

/**
 * Declares no fields or methods; it exists only as a type.
 */
public final class AllTransactionsRepo {
}

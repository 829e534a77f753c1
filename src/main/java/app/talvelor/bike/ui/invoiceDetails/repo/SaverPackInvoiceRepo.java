package app.talvelor.bike.ui.invoiceDetails.repo;

/**
 * Holds no state or behaviour.
 */
public final class SaverPackInvoiceRepo {
}

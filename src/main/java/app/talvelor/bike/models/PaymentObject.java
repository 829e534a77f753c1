package app.talvelor.bike.models;

/**
 * One pending payment under "payments"; callers only count them.
 */
public class PaymentObject {
}

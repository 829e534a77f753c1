package app.talvelor.bike.models;

/**
 * One top-up or ecash entry of a payment history; nothing reads its fields yet.
 */
public class PaymentHistory {
}

package app.talvelor.bike.interfaces;

/**
 * Callbacks for accepting or dismissing a refund nudge, each given the order id.
 */
public interface SdRefundNudgeListener {
    void onRefundNudgeAccepted(String orderId);
    void onRefundNudgeDismissed(String orderId);
}

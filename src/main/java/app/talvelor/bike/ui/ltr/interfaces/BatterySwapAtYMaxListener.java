/*
 * Callbacks an implementer receives as a battery swap moves through its stages, including payment
 * details and plans once data arrives.
 */
package app.talvelor.bike.ui.ltr.interfaces;

import java.util.List;

public interface BatterySwapAtYMaxListener {

    void onSwapStarted();

    void onSwapCancelled();

    void onSwapCompleted();

    void onSwapDataReceived(long paymentAmount, String paymentId, List plans);

    void onSwapRetry();

    void onSwapError(String message);

    void onDismiss();
}

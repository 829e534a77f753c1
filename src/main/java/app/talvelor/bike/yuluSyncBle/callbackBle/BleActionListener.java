/*
 * Declares one hook through which a BleActionCallback is registered with an implementer.
 */
package app.talvelor.bike.yuluSyncBle.callbackBle;

public interface BleActionListener {
    void registerCallback(BleActionCallback callback);
}

/*
 * Declares an empty package-private class with a public no-argument constructor and nothing else.
 */
package app.talvelor.bike.yuluSyncBle.session;

final class BleDataProcessing {
    public BleDataProcessing() {
    }
}

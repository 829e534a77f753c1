package app.talvelor.bike.services;

import timber.log.Timber;

/**
 * WynnYCBackgroundService's two timeouts, posted on its handlers: type 0 is the connect timeout
 * (connectHandler, 10 s after connectGatt), type 1 the scan timeout (scanHandler, scanTimeout).
 * Either one ends the attempt: the scan is stopped and the connection torn down, which
 * broadcasts "disconnect" and stops the service.
 */
public final class ConnectTimeoutTask implements Runnable {

    public final WynnYCBackgroundService service;
    public final int type;

    public ConnectTimeoutTask(WynnYCBackgroundService service, int type) {
        this.service = service;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1) {
            Timber.d("Scan timeout");
            if (service.bluetoothAdapter != null && service.bluetoothAdapter.getBluetoothLeScanner() != null) {
                service.bluetoothAdapter.getBluetoothLeScanner().stopScan(service.scanCallback);
            }
            // error code 7: the lock was not found before the scan timeout
            service.teardownConnection(7);
        } else {
            Timber.d("Connect timeout");
            // error code 6: the GATT connection did not come up in time
            service.teardownConnection(6);
        }
    }
}

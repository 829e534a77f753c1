package app.talvelor.bike.services;

import timber.log.Timber;

/**
 * YuluConnectBackgroundServiceV2's two timeouts, posted on its handlers: type 0 is the connect
 * timeout (connectHandler, 10 s after connectGatt), type 1 the scan timeout (scanHandler,
 * scanTimeout). Either one ends the attempt through disconnectBle, which broadcasts "disconnect".
 */
public final class ServiceTimeoutRunnable implements Runnable {

    public final YuluConnectBackgroundServiceV2 service;
    public final int type;

    public ServiceTimeoutRunnable(YuluConnectBackgroundServiceV2 service, int type) {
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
            // code 17: the vehicle was not found before the scan timeout
            service.disconnectBle(17);
        } else {
            Timber.d("Connect timeout");
            // code 16: the GATT connection did not come up in time
            service.disconnectBle(16);
        }
    }
}

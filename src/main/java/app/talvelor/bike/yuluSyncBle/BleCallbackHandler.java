/*
 * Adapts one YuluSyncBle instance to three callback interfaces of the Nordic BLE library. Each
 * event is forwarded, along with its device, to a static handler that receives the ble instance.
 * Request start goes to prepareSessionKey, request completion to logScanResultAddress, and
 * incoming data, together with its payload, to onDataReceived.
 */
package app.talvelor.bike.yuluSyncBle;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.callback.AfterCallback;
import no.nordicsemi.android.ble.callback.BeforeCallback;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.data.Data;

public final class BleCallbackHandler
        implements BeforeCallback, AfterCallback, DataReceivedCallback {

  public final YuluSyncBle ble;

  public BleCallbackHandler(YuluSyncBle ble) {
    this.ble = ble;
  }

  @Override
  public void onRequestCompleted(BluetoothDevice device) {
    YuluSyncBle$connectEV$1.logScanResultAddress(ble, device);
  }

  @Override
  public void onRequestStarted(BluetoothDevice device) {
    YuluSyncBle$connectEV$1.prepareSessionKey(ble, device);
  }

  @Override
  public void onDataReceived(BluetoothDevice device, Data data) {
    YuluSyncBle$initialize$1.onDataReceived(ble, device, data);
  }
}

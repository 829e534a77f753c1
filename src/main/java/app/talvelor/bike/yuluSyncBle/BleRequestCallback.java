/*
 * One class serves as the fail, invalid-request and success callback for several BLE requests. The
 * kind given at construction chooses which static handler gets each event. For failure and
 * completion, kind 0 goes to the connect handlers, 1 to 3 go to the first, second and third
 * initialize steps, and 4 and any other value go to write-data handlers.
 */
package app.talvelor.bike.yuluSyncBle;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.InvalidRequestCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;

public final class BleRequestCallback
        implements FailCallback, InvalidRequestCallback, SuccessCallback {

  /**
   * The kind is fixed per instance, so each request needs its own instance built with the kind
   * that matches it.
   */
  public final int kind;
  public final YuluSyncBle ble;

  public BleRequestCallback(YuluSyncBle ble, int kind) {
    this.kind = kind;
    this.ble = ble;
  }

  @Override
  public void onInvalidRequest() {
    int kind = this.kind;
    YuluSyncBle ble = this.ble;
    // Invalid-request routing differs from the other two methods. Only kinds 0 and 1 reach the
    // connect and first-step handlers; kind 2 goes to onWriteFinished, and every other value goes
    // to onWriteSuccess.
    switch (kind) {
      case 0:
        YuluSyncBle$connectEV$1.logBleState(ble);
        return;
      case 1:
        YuluSyncBle$initialize$1.onFirstStepInvalid(ble);
        return;
      case 2:
        YuluSyncBle$writeData$1.onWriteFinished(ble);
        return;
      default:
        YuluSyncBle$writeData$1.onWriteSuccess(ble);
        return;
    }
  }

  @Override
  public void onRequestFailed(BluetoothDevice device, int status) {
    int kind = this.kind;
    YuluSyncBle ble = this.ble;
    // The failure status code from the BLE stack is passed through unchanged, along with the
    // device.
    switch (kind) {
      case 2:
        YuluSyncBle$initialize$1.onSecondStepFailed(ble, device, status);
        return;
      case 4:
        YuluSyncBle$writeData$1.onWriteStatusChanged(ble, device, status);
        return;
      case 0:
        YuluSyncBle$connectEV$1.onDisconnectWithStatus(ble, device, status);
        return;
      case 1:
        YuluSyncBle$initialize$1.onFirstStepFailed(ble, device, status);
        return;
      case 3:
        YuluSyncBle$initialize$1.onThirdStepFailed(ble, device, status);
        return;
      default:
        YuluSyncBle$writeData$1.onWriteDataStatus(ble, device, status);
        return;
    }
  }

  @Override
  public void onRequestCompleted(BluetoothDevice paramBluetoothDevice) {
    int kind = this.kind;
    YuluSyncBle ble = this.ble;
    // Kind 4 and any value above 4 both reach write-data handlers, but different ones:
    // onDeviceWriteDone for 4 and onDeviceWriteFailure for the rest.
    switch (kind) {
      case 3:
        YuluSyncBle$initialize$1.onThirdStepDone(ble, paramBluetoothDevice);
        return;
      case 2:
        YuluSyncBle$initialize$1.onSecondStepDone(ble, paramBluetoothDevice);
        return;
      case 1:
        YuluSyncBle$initialize$1.onFirstStepDone(ble, paramBluetoothDevice);
        return;
      case 4:
        YuluSyncBle$writeData$1.onDeviceWriteDone(ble, paramBluetoothDevice);
        return;
      case 0:
        YuluSyncBle$connectEV$1.logConnectionAttempt(ble, paramBluetoothDevice);
        return;
      default:
        YuluSyncBle$writeData$1.onDeviceWriteFailure(ble, paramBluetoothDevice);
    }
  }
}

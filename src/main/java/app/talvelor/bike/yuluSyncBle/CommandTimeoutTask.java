/*
 * Runs when a BLE command times out. It clears the owner's awaiting-write flag and logs the
 * timeout at HIGH level. It then reports a Timeout carrying the current connected-and-ready state
 * to the action listener. With no listener set, it launches a coroutine on the owner's scope
 * instead.
 */
package app.talvelor.bike.yuluSyncBle;

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback;
import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionListener;
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CommandTimeoutTask implements Runnable {

  public final YuluSyncBle owner;

  public CommandTimeoutTask(YuluSyncBle owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    YuluSyncBle ble = this.owner;
    if (ble.awaitingWrite) {
      ble.awaitingWrite = false;
    }
    SyncLogReceiver.LogLevel level = SyncLogReceiver.LogLevel.HIGH;
    ble.logSync("Command timeout", level);
    BleActionListener listener = ble.actionListener;
    if (listener == null) {
      // The coroutine starts immediately (CoroutineStart.DEFAULT) with no extra context, and runs
      // a closure that holds the owner.
      BuildersKt.launch(ble.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new YuluSyncBleCommandTimeoutRunnableClosure1x1(ble));
    } else {
      listener.registerCallback(new BleActionCallback.Timeout(ble.isConnectedAndReady()));
    }
  }
}

/*
 * Turns Bluetooth adapter state broadcasts into BluetoothStateChangeEvent objects posted on the
 * default EventBus. Subscribers to that event type receive the new state without handling the
 * Intent themselves.
 */
package app.talvelor.bike.ui.bluetoothReceiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

public class BluetoothReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without EXTRA_STATE reads as -1, which matches no case. STATE_TURNING_OFF is
        // not forwarded either, so only off, on and turning-on ever reach the bus.
        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
            case BluetoothAdapter.STATE_OFF: {
                // A new event object is built for every broadcast, carrying the state constant of
                // the case that matched.
                BluetoothStateChangeEvent bluetoothTurnedOff = new BluetoothStateChangeEvent();
                bluetoothTurnedOff.state = BluetoothAdapter.STATE_OFF;
                EventBus.getDefault().post(bluetoothTurnedOff);
                break;
            }
            case BluetoothAdapter.STATE_ON: {
                BluetoothStateChangeEvent bluetoothTurnedOn = new BluetoothStateChangeEvent();
                bluetoothTurnedOn.state = BluetoothAdapter.STATE_ON;
                EventBus.getDefault().post(bluetoothTurnedOn);
                break;
            }
            case BluetoothAdapter.STATE_TURNING_ON: {
                BluetoothStateChangeEvent bluetoothTurningOn = new BluetoothStateChangeEvent();
                bluetoothTurningOn.state = BluetoothAdapter.STATE_TURNING_ON;
                EventBus.getDefault().post(bluetoothTurningOn);
                break;
            }
        }
    }
}

/*
 * Handles Bluetooth GATT callbacks for the owning background service, reading and changing its
 * state directly through a shared reference. Connection follows a fixed chain: the connected state
 * starts service discovery, discovery enables notifications on the TX characteristic by writing
 * its CCC descriptor, and a successful descriptor write requests the session key 300 ms later.
 * Each TX notification is stripped of two leading and two trailing bytes, decrypted with the
 * service's session key and MAC bytes, CRC-checked, then dispatched by packet type.
 * Control-command results become broadcasts and events, status packets are parsed into an intent,
 * and the security packet completes the session key and marks the link connected. Disconnection,
 * missing services and CRC mismatch all tear the link down through the service.
 */
package app.talvelor.bike.services;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.talvelor.bike.base.commonRepo.CommonApiRepo;
import app.talvelor.bike.bleResponse.BLEDataProcessing;
import app.talvelor.bike.bluetooth.GattAttributes;
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse;
import app.talvelor.bike.models.event.EventBody;
import app.talvelor.bike.models.eventBusBleModels.BleEvents;
import app.talvelor.bike.util.CRCUtil;
import app.talvelor.bike.util.YCCryptoKt;

import com.google.common.primitives.Bytes;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

class YuluConnectBackgroundServiceV2$3 extends BluetoothGattCallback {

    /**
     * Owning service. This callback reads and writes its GATT handle, session key, action,
     * connection flag and handlers directly, so that state is shared with the service's own code.
     */
    public final YuluConnectBackgroundServiceV2 service;

    public YuluConnectBackgroundServiceV2$3(YuluConnectBackgroundServiceV2 service) {
        this.service = service;
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        // Cancels the pending connect timeout on any state change, so a late timeout cannot fire
        // after the link has connected or dropped.
        service.connectHandler.removeCallbacks(service.connectTimeoutTask);
        Timber.d("onConnectionStateChange" + newState);
        service.apiRepo.logConnectionState(status, newState, service.action);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // Stored before discovery because later steps write descriptors and packets through
            // service.gatt rather than through the callback argument.
            service.gatt = gatt;
            if (service.gatt.discoverServices()) {
                Timber.d("(gatt.discoverServices() executed");
            } else {
                // If discovery cannot even be started, the link is torn down. Each failure point
                // passes its own code (1, 2, 3, 5) to disconnectBle.
                service.disconnectBle(1);
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Cleanup runs in order: release the GATT handle, notify listeners with the disconnect
            // status, clear the connected flag, then stop the service. Other states, such as
            // connecting, are ignored.
            try {
                if (service.gatt != null) {
                    service.gatt.close();
                    service.gatt = null;
                    Timber.d("mBLEGatt close null");
                }
                service.sendBroadcast(new Intent("ERROR_133").putExtra("status", status));
                service.sendEvent("S_BLE_DEVICE-DISCONNECTED");
                Timber.d("Disconnected Gatt => %s", status);
                service.isConnected = false;
                service.stopSelf();
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
        }
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        Timber.d("onServicesDiscovered %s", status);
        // A failed discovery is only logged. The link stays up and no notifications are enabled.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            BluetoothGattService rxService = gatt.getService(GattAttributes.RX_SERVICE_UUID);
            if (rxService == null) {
                Timber.d("Rx service not found!");
                service.disconnectBle(2);
                return;
            }
            BluetoothGattCharacteristic txChar = rxService.getCharacteristic(GattAttributes.TX_CHARACTERISTIC_UUID);
            if (txChar == null) {
                Timber.d("Tx characteristic not found!");
                service.disconnectBle(3);
                return;
            }
            // Enabling notification locally is not enough for the peripheral to send. The CCC
            // descriptor must also be written with the enable value, and the result of that write
            // arrives in onDescriptorWrite.
            service.gatt.setCharacteristicNotification(txChar, true);
            BluetoothGattDescriptor txDescriptor = txChar.getDescriptor(GattAttributes.CCC_DESCRIPTOR_UUID);
            txDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            service.gatt.writeDescriptor(txDescriptor);
            Timber.d("writeDescriptor " + txDescriptor.getUuid());

        } else {
            Timber.d("onServicesDiscovered failed");
        }
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                  int status) {
        // Only a successful descriptor write continues the handshake. On failure nothing further
        // happens and no session key is requested.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Timber.d("Getting session key");
            // The session-key request runs 300 ms later on the main thread, not on the thread
            // delivering this callback.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                service.getSessionKey();

            }, 300);
        }
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt,
                                        BluetoothGattCharacteristic characteristic) {
        Timber.d("onCharacteristicChanged " + service.isConnected);
        Timber.d("Uuid " + characteristic.getUuid() + " Value " + characteristic.getValue());
        // Only the TX characteristic carries responses. A notification from any other
        // characteristic disconnects with code 5.
        if (GattAttributes.TX_CHARACTERISTIC_UUID.equals(characteristic.getUuid())) {
            byte[] RxBytes = characteristic.getValue();
            ArrayList<Byte> decryptedData = new ArrayList<>();
            ArrayList<Byte> crcTempList = new ArrayList<>();
            ArrayList<Byte> crcList = new ArrayList<>();
            // The two leading and two trailing bytes are dropped before decryption. Example: a
            // 20-byte notification yields 16 bytes, indices 2 to 17, to decrypt.
            for (int i = 2; i < RxBytes.length - 2; i++) {
                decryptedData.add(RxBytes[i]);
            }

            byte[] des = Bytes.toArray(decryptedData);
            // Decryption uses the session key, which is only complete once the security packet
            // below has been processed.
            byte[] decryptedByteData = YCCryptoKt.crypt(des, false, YuluConnectBackgroundServiceV2.ycaData, service.sessionKey, service.macBytes);

            // A failed decryption only broadcasts disconnect; the GATT link is not closed here.
            if (decryptedByteData == null) {
                service.sendBroadcast(new Intent("disconnect"));
            } else {
                // Splits the decrypted bytes using the encrypted length. With 16 input bytes,
                // indices 0 to 13 form the payload, and everything from index 14 on is the
                // received CRC.
                for (int i = 0; i < decryptedByteData.length; i++) {
                    if (i < decryptedData.size() - 2) {
                        crcList.add(decryptedByteData[i]);
                    } else {
                        crcTempList.add(decryptedByteData[i]);
                    }
                }

                byte[] takenBytes = new byte[crcTempList.size()];
                for (int i = 0; i < crcTempList.size(); i++) {
                    takenBytes[i] = crcTempList.get(i);
                }
                byte[] crcData = new byte[crcList.size()];
                for (int i = 0; i < crcList.size(); i++) {
                    crcData[i] = crcList.get(i);
                }
                // Both values are read big-endian. Only the first two bytes of the trailing part
                // and of the computed CRC are compared.
                short crc1 = ByteBuffer.wrap(takenBytes).getShort();
                short crc = ByteBuffer.wrap(CRCUtil.computeCrc(crcData)).getShort();
                Timber.d(crc1 + "=====" + crc);
                if (crc1 == crc) {
                    // Payload layout: byte 2 is the packet type, bytes 3 and 4 are a result or
                    // sub-type code, and data starts at byte 5.
                    byte packetType = crcData[2];
                    Timber.d("PacketType " + packetType);
                    if (packetType == service.tmePacketTypeControlCommand) {
                        // The two-byte result code is matched against the service's OK, error,
                        // invalid-data and invalid-state codes.
                        byte[] result = Arrays.copyOfRange(crcData, 3, 5);
                        if (Arrays.equals(result, service.resOk)) {
                            service.apiRepo.logCommandResponse(Arrays.toString(service.resOk), service.action);
                            // On OK, the pending action decides which broadcast and events go out.
                            // An action not listed is only logged.
                            switch (service.action) {
                                case "unlock":
                                    service.sendActionBroadcast("unlock");
                                    Timber.d("createAndSendBroadcast(UNLOCK_EV); 1");
                                    break;
                                case "lock":
                                    service.sendEvent("S_BLE_LOCK-COMMAND-SUCCESS");
                                    service.sendActionBroadcast("lock");
                                    Timber.d("createAndSendBroadcast(LOCK_EV); 1");
                                    EventBus.getDefault().post(new BleEvents("BLE-COMMAND-SUCCESS"));
                                    Timber.d("EventBus.getDefault().postSticky(new BleEvents(BLE_COMMAND_SUCCESS)); 1");
                                    break;
                                case "ignition_on":
                                    service.sendEvent("S_BLE_POWER-ON-COMMAND-SUCCESS");
                                    service.sendActionBroadcast("ignition_on");
                                    EventBus.getDefault().post(new BleEvents("POWER_ON"));
                                    Timber.d(" createAndSendBroadcast(IGNITION_ON); 1");
                                    break;
                                case "DEVICE_RESET":
                                    service.sendActionBroadcast("DEVICE_RESET");
                                    break;
                                case "open_seat_lock":
                                    service.sendActionBroadcast("open_seat_lock");
                                    Timber.d("createAndSendBroadcast(OPEN_SEAT_LOCK); 1");
                                    break;
                            }
                        } else if (Arrays.equals(result, service.resError)) {
                            service.sendEvent("S_BLE_COMMAND-ERROR");
                            service.apiRepo.logCommandResponse(Arrays.toString(service.resError), service.action);
                            service.apiRepo.logBleEvent("BLE-RESPONSE_ERROR", null);
                            Timber.d("BLE ERROR 01");
                            service.sendActionBroadcast("yc_error");
                        } else if (Arrays.equals(result, service.resInvalidData)) {
                            service.sendEvent("S_BLE_COMMAND-ERROR");
                            service.apiRepo.logCommandResponse(Arrays.toString(service.resInvalidData), service.action);
                            service.apiRepo.logBleEvent("BLE-INVALID-DATA_RECEIVED", null);
                            Timber.d("BLE ERROR 02");
                            service.sendActionBroadcast("yc_error");
                            // Message 8 is queued on the command handler 200 ms later, after the
                            // error broadcast.
                            service.commandHandler.sendEmptyMessageDelayed(8, 200);
                        } else if (Arrays.equals(result, service.tmeInvalidState)) {
                            service.sendEvent("S_BLE_COMMAND-ERROR");
                            service.apiRepo.logCommandResponse(Arrays.toString(service.tmeInvalidState), service.action);
                            service.sendActionBroadcast("yc_error");
                            service.apiRepo.logBleEvent("BLE-INVALID-STATE_RECEIVED", null);
                            Timber.d("Check Device Status : Invalid State");
                            service.commandHandler.sendEmptyMessageDelayed(8, 200);
                        } else {
                            // Any unrecognised result code is reported as a command error and also
                            // queues message 8 after 200 ms.
                            service.sendEvent("S_BLE_COMMAND-ERROR");
                            service.sendActionBroadcast("yc_error");
                            service.commandHandler.sendEmptyMessageDelayed(8, 200);
                        }
                    } else if (packetType == service.tme12PacketTypeGetStatus) {
                        BLEDataProcessing bleDataProcessing = BLEDataProcessing.INSTANCE;

                        Timber.d("GET STATUS INFO FULL RESP: %s", bleDataProcessing.toIntList(crcData));
                        byte[] getStatusResponse = Arrays.copyOfRange(crcData, 5, crcData.length);
                        Timber.d("GET STATUS INFO RESP => " + getStatusResponse);
                        // Only the sub-type 0x44 0x52 is parsed and broadcast. Any other status
                        // packet is ignored after logging.
                        if (crcData[3] == (byte) 0x44 && crcData[4] == (byte) 0x52) {
                            Intent sendIntent = new Intent();
                            String statusPacket = BLEDataProcessing.toHexString(crcData);
                            Timber.d("Data for device and vehicle data");
                            byte[] appDataPacketBytes = Arrays.copyOfRange(crcData, 5, crcData.length);
                            // The first two application bytes form a big-endian header value.
                            // Example: 0x01 0x2C gives 300. The remaining bytes, from index 2, are
                            // the list handed to parseAppData.
                            short headerSum = (short) (((appDataPacketBytes[0] & 0xFF) << 8) | (appDataPacketBytes[1] & 0xFF));
                            ArrayList<Integer> appDataPacketBytesList = bleDataProcessing.toIntList(appDataPacketBytes);

                            List<Integer> subAppDataPacketList = appDataPacketBytesList.subList(2, appDataPacketBytesList.size());
                            Timber.d("APPDATA Packet Data:%s", subAppDataPacketList.toString());
                            Timber.d("APPDATA Packet Data Size:%s", subAppDataPacketList.size());

                            // For a GET_STATUS action, the callback fills a response model whose
                            // three fault flags start false and which carries the whole packet as
                            // hex. The extras and the intent action are set after parseAppData
                            // returns.
                            if (Objects.equals(service.action, "GET_STATUS")) {
                                EventBody eventBody = new EventBody();
                                VehicleInfoCommandResponse yuluConnectResponse = new VehicleInfoCommandResponse();
                                yuluConnectResponse.setHazardousFaultDidFired(false);
                                yuluConnectResponse.setCriticalFlagDidFired(false);
                                yuluConnectResponse.setResetCurableFaultDidFired(false);
                                yuluConnectResponse.setStatusRawData(statusPacket);

                                bleDataProcessing.parseAppData(subAppDataPacketList, headerSum,
                                        new StatusInfoCallback(service, sendIntent, yuluConnectResponse, eventBody));
                                sendIntent.putExtra("GET_STATUS_PACKET", BLEDataProcessing.toHexString(crcData));
                                sendIntent.putExtra("GET_STATUS_INFO_RESPONSE_MODEL", yuluConnectResponse);
                                sendIntent.setAction("GET_STATUS");
                            } else {
                                // Other actions let StatusDataCallback fill the intent; this
                                // method sets no action on it.
                                bleDataProcessing.parseAppData(subAppDataPacketList, headerSum,
                                        new StatusDataCallback(sendIntent));
                            }

                            // Sent once per accepted status packet, whichever callback filled the
                            // intent.
                            service.sendBroadcast(sendIntent);
                        }
                    } else if (packetType == service.tmePacketTypeGetSessionKey) {
                        Timber.d("command response YULU_CONNECT_PACKET_TYPE_SECURITY");
                        // TLV entries start at payload byte 7.
                        byte[] securityPacketByte = Arrays.copyOfRange(crcData, 7, crcData.length);
                        int nextTlvData = 2;
                        try {
                            // walk the TLV entries; the session-key entry's last four bytes complete the session key
                            for (int i = 0; i < securityPacketByte.length; i += nextTlvData) {
                                // Each entry is a type byte, a length byte, then that many value
                                // bytes, so the step is length plus 2. Example: entries [T, 3, a,
                                // b, c, ...] give the value [a, b, c] and the next entry at index
                                // 5.
                                nextTlvData = securityPacketByte[i + 1] + 2;
                                byte[] tlvData = Arrays.copyOfRange(securityPacketByte, i + 2, i + nextTlvData);
                                // For the session-key entry, the last four value bytes overwrite
                                // the last four bytes of sessionKey in the same order. The earlier
                                // key bytes stay as they were.
                                if (securityPacketByte[i] == service.cbTlvSessionKey) {
                                    for (int j = 0; j < 4; j++) {
                                        service.sessionKey[service.sessionKey.length - 1 - j] = tlvData[tlvData.length - 1 - j];
                                    }
                                }
                            }
                            // The link counts as connected once the walk finishes, whether or not
                            // a session-key entry was present.
                            service.isConnected = true;
                            service.sendEvent("S_BLE_DEVICE-CONNECTED");
                            service.sendBroadcast(new Intent("connect"));
                            Timber.d("sendBroadcast(new Intent(CONNECT_EV));");
                        } catch (ArrayIndexOutOfBoundsException e) {
                            service.sendEvent("S_BLE_COMMAND-ERROR");
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                } else {
                    Timber.d("CRC Match Fail");
                    // On CRC mismatch, a still-connected link is sent the disconnect packet before
                    // it is torn down. The ERROR_133 broadcast here carries no status extra.
                    if (service.isConnected) {
                        service.sendPacket(service.disconnectData);
                    }
                    service.disconnectAndStop();
                    service.sendBroadcast(new Intent("ERROR_133"));
                }
            }
        } else {
            service.disconnectBle(5);
        }
    }
}

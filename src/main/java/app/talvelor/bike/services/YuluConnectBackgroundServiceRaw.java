/*
 * Android background service that keeps one Bluetooth LE GATT link to a vehicle unit, exchanges
 * AES-CCM-encrypted, CRC-checked frames with it and reports results as broadcasts limited to this
 * app's package. Start intents reach onStartCommand, which records the action in pendingAction and
 * posts a numbered message to the main-looper handler; the handler then connects or calls
 * writePacket. The GATT callbacks run in order: connect, discover services, enable notifications,
 * request a session key. Each notification goes through handleResponse, which decrypts it, checks
 * its CRC and branches on the packet type. The session-key reply patches workKey, which every
 * later writePacket uses, and status replies are decoded field by field by parseTlvField into a
 * VehicleInfoCommandResponse.
 */
package app.talvelor.bike.services;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.bleResponse.BLEDataProcessing;
import app.talvelor.bike.bluetooth.GattAttributes;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.models.AllFaultDataModels;
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse;
import app.talvelor.bike.util.CRCUtil;
import app.talvelor.bike.util.YCCryptoKt;

import com.google.common.base.Strings;
import com.google.common.primitives.Bytes;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Not bindable, because onBind returns null. Callers drive it only through start intents and learn
 * results from its broadcasts.
 */
public class YuluConnectBackgroundServiceRaw extends Service {
    /**
     * The live connection, or null when there is none. Message 1 connects only while it is null,
     * and the disconnect paths close it and set it back to null so a later connect can open a new
     * link.
     */
    public BluetoothGatt gatt;
    /**
     * Set by the connect action from the intent's device extra, then looked up again through the
     * adapter by its address.
     */
    public BluetoothDevice device = null;

    /**
     * Rebuilt on every connect from the device MAC and passed with workKey to every encryptAesCcm
     * call. It must be set before any packet is sent or received.
     */
    public byte[] deviceKey;

    /**
     * These packet-type bytes are compared with byte 2 of each decrypted reply in handleResponse
     * to choose the control, status or session-key branch. All three are read from the application
     * object when the service is constructed.
     */
    public final byte controlPacketType = YuluConsumerApplication.getInstance().getYCPacketTypeControlCommand();
    public final byte getStatusPacketType = YuluConsumerApplication.getInstance().getYC12PacketTypeGetStatus();
    public final byte sessionKeyPacketType = YuluConsumerApplication.getInstance().getYCPacketTypeGetSessionKey();

    /**
     * Type byte of the TLV entry in a session-key reply whose value holds the key.
     */
    public final byte sessionKeyTlv = YuluConsumerApplication.getInstance().getTLVForSessionKey();

    /**
     * One Intent is reused for control results, error reports and the no-connection signal. Each
     * send overwrites its action, but a DATA extra put on it by broadcastEvent stays attached to
     * every later send.
     */
    public final Intent broadcastIntent = new Intent();

    /**
     * Starting key. workKey is reset to a copy of it on each connect, so this array itself is
     * never patched by a session key.
     */
    public final byte[] defaultKey = YuluConsumerApplication.getInstance().getYCDefaultKey();
    /**
     * Static, so it is read from the application object when the class loads, not per instance. It
     * is passed to every encrypt and decrypt call alongside the two keys.
     */
    public static final byte[] ycaData = YuluConsumerApplication.getInstance().getYCAData();
    /**
     * Framing bytes that writePacket puts before and after the ciphertext. finalPacket reserves
     * four bytes for the two together, and handleResponse strips two bytes from each end of a
     * received frame.
     */
    public final byte[] msgStart = YuluConsumerApplication.getInstance().getYCMsgStart();
    public final byte[] msgEnd = YuluConsumerApplication.getInstance().getYCMsgEnd();
    /**
     * Header put in front of every payload. writePacket overwrites its byte 1 with the payload
     * length before each send, so this one array is changed by, and shared between, all writes.
     */
    public final byte[] msgLen = YuluConsumerApplication.getInstance().getYCMsgLen();

    /**
     * Payload that asks the device for a session key. It is sent after the notification descriptor
     * write succeeds, and also by message 6.
     */
    public final byte[] sessionKeyData = YuluConsumerApplication.getInstance().getYCSessionKeyData();
    /**
     * Payload sent by message 4, which the ignition_on action posts.
     */
    public final byte[] powerOnData = YuluConsumerApplication.getInstance().getYCPowerOnData();

    /**
     * Payload sent by message 7, which the ignition_off action posts.
     */
    public final byte[] ciHeader = new byte[]{0x43, 0x49, 0x30};

    /**
     * Payload sent by message 11.
     */
    public final byte[] vaHeader = new byte[]{0x56, 0x41, 0x30};

    /**
     * Payload sent by message 13, which the device_reset action posts.
     */
    public final byte[] cdrHeader = new byte[]{0x43, 0x44, 0x52};

    /**
     * Two-byte result codes compared with bytes 3 and 4 of a decrypted control reply. A code that
     * matches none of the four produces no broadcast.
     */
    public final byte[] resOk = YuluConsumerApplication.getInstance().getYCResOK();
    public final byte[] resError = YuluConsumerApplication.getInstance().getYCResError();
    public final byte[] resInvalidData = YuluConsumerApplication.getInstance().getYCResInvalidData();
    public final byte[] resInvalidState = YuluConsumerApplication.getInstance().getYCInvalidState();

    /**
     * Status request payload. It is sent by message 15 and again right after a session key is
     * received.
     */
    public final byte[] getStatusData = YuluConsumerApplication.getInstance().getYC12GetStatusData();

    /**
     * Replaced by the value of the session-key TLV. Only its last four bytes are used, and they
     * are copied into the end of workKey.
     */
    public byte[] receivedSessionKey = new byte[4];

    /**
     * Holds the action of the most recent start intent, including connect and GET_STATUS. An OK
     * control reply broadcasts only when this is device_reset, ignition_on or ignition_off, and
     * clears it in that case; broadcastEvent also clears it.
     */
    public String pendingAction = "";

    /**
     * Handles one notified frame: strips the framing, decrypts with the current workKey and
     * deviceKey, checks the trailing CRC, then dispatches on byte 2 of the plaintext. A CRC
     * mismatch ends the whole connection through disconnectAndStop, so a frame made under a key
     * other than workKey ends the session. The method is static, but all the state it reads or
     * changes lives on the passed service.
     */
    public static void handleResponse(YuluConnectBackgroundServiceRaw service, @NonNull byte[] value) {

        ArrayList<Byte> dataArrayList = new ArrayList<>();
        ArrayList<Byte> decryptedCrcArrayList = new ArrayList<>();
        ArrayList<Byte> decryptedPacketArrayList = new ArrayList<>();
        // Drops two bytes from each end, the framing writePacket adds with msgStart and msgEnd.
        // For example, a 20-byte notification leaves 16 bytes to decrypt, and a frame of four
        // bytes or fewer leaves nothing.
        for (int i = 2; i < value.length - 2; ++i) dataArrayList.add(value[i]);

        Arrays.toString(value);
        dataArrayList.toString();
        dataArrayList.size();

        byte[] encryptedData = Bytes.toArray(dataArrayList);

        // Called with false, the opposite mode from writePacket's call. The output is treated as
        // plaintext followed by its CRC.
        byte[] encryptedPacket = YCCryptoKt.encryptAesCcm(encryptedData, false, ycaData, service.workKey, service.deviceKey);

        Arrays.toString(encryptedPacket);
        Arrays.toString(encryptedPacket);

        ArrayList<String> encryptedPacketHex = BLEDataProcessing.INSTANCE.toHexList(encryptedPacket);
        StringBuilder packetBuilder = new StringBuilder();
        for (String byteString : encryptedPacketHex) {
            packetBuilder.append(byteString);
        }

        // Splits the output at dataArrayList.size() - 2: everything before that index is the
        // packet and everything from it on is the CRC. With 16 bytes in and 16 out, bytes 0 to 13
        // are the packet and 14 to 15 the CRC; if the output is longer, the extra bytes also land
        // in the CRC list.
        for (int i = 0; i < encryptedPacket.length; i++) {
            if (i < dataArrayList.size() - 2) {
                decryptedPacketArrayList.add(encryptedPacket[i]);
            } else {
                decryptedCrcArrayList.add(encryptedPacket[i]);
            }
        }

        decryptedPacketArrayList.toString();
        decryptedPacketArrayList.size();
        decryptedCrcArrayList.toString();
        decryptedCrcArrayList.size();

        byte[] receivedCrc = new byte[decryptedCrcArrayList.size()];

        for (int i = 0; i < decryptedCrcArrayList.size(); i++) {
            receivedCrc[i] = decryptedCrcArrayList.get(i);
        }

        byte[] decryptedPacket = new byte[decryptedPacketArrayList.size()];

        for (int i = 0; i < decryptedPacketArrayList.size(); i++) {
            decryptedPacket[i] = decryptedPacketArrayList.get(i);
        }

        // Both CRCs are read as big-endian shorts from their first two bytes, so only those two
        // bytes are compared. Fewer than two received CRC bytes make getShort throw.
        short crcReceived = ByteBuffer.wrap(receivedCrc).getShort();
        short crcCalculated = ByteBuffer.wrap(CRCUtil.calculateCrc(decryptedPacket)).getShort();
        if (crcReceived == crcCalculated) {

            Arrays.toString(decryptedPacket);

            // Control reply: bytes 3 and 4 hold the result code.
            if (decryptedPacket[2] == service.controlPacketType) {

                byte[] responseToConvert = Arrays.copyOfRange(decryptedPacket, 3, 5);

                if (Arrays.equals(responseToConvert, service.resOk)) {

                    // On success the broadcast action is the same name the caller sent, so a
                    // receiver can match the reply to its request. Any other pendingAction value
                    // sends nothing and is left as it was.
                    switch (service.pendingAction) {
                        case "device_reset":
                            service.pendingAction = "";
                            service.broadcastIntent.setAction("device_reset");
                            service.sendAppBroadcast(service.broadcastIntent);
                            break;

                        case "ignition_on":
                            service.pendingAction = "";
                            service.broadcastIntent.setAction("ignition_on");
                            service.sendAppBroadcast(service.broadcastIntent);
                            break;

                        case "ignition_off":
                            service.pendingAction = "";
                            service.broadcastIntent.setAction("ignition_off");
                            service.sendAppBroadcast(service.broadcastIntent);
                            break;
                    }

                } else if (Arrays.equals(responseToConvert, service.resError)) {
                    // Errors go through broadcastEvent, which also clears pendingAction and
                    // attaches the message text as the DATA extra.
                    service.broadcastEvent("yc_error", "Error Response");
                } else if (Arrays.equals(responseToConvert, service.resInvalidData)) {
                    service.broadcastEvent("yc_error", "Invalid Data");
                } else if (Arrays.equals(responseToConvert, service.resInvalidState)) {
                    service.broadcastEvent("yc_error", "Invalid State");
                }

            } else if (decryptedPacket[2] == service.getStatusPacketType) {

                    // "DR": device and vehicle data response
                    if (decryptedPacket[3] == (byte) 0x44 && decryptedPacket[4] == (byte) 0x52) {

                        // A fresh Intent rather than broadcastIntent, so that parseTlvField can
                        // add IGNITION_STATUS and WHEEL_STATUS extras without them leaking into
                        // other broadcasts.
                        Intent intent = new Intent();

                        String hexRawData = BLEDataProcessing.INSTANCE.toHexString(decryptedPacket);

                        Timber.e("Data for device and vehicle data");
                        // The application field starts at byte 5. Its first two bytes are a
                        // big-endian length (00 3C gives 60), and the rest goes as hex strings to
                        // processPackets, which calls back once per TLV with its type and value
                        // bytes.
                        byte[] appField = Arrays.copyOfRange(decryptedPacket, 5, decryptedPacket.length);
                        short packetLength = (short) ((appField[0] & 0xFF) << 8 | appField[1] & 0xFF);

                        ArrayList<String> appFeildList = BLEDataProcessing.INSTANCE.toHexList(appField);
                        List<String> allDataList = appFeildList.subList(2, appFeildList.size());

                        Timber.e("APPDATA Packet Data:%s", allDataList.toString());
                        Timber.e("APPDATA Packet Data Size:%s", allDataList.size());

                        // These flags start false and only parseTlvField sets them, always to
                        // true. After parsing, a true flag means at least one matching fault was
                        // seen in this report.
                        VehicleInfoCommandResponse infoCommandResponse = new VehicleInfoCommandResponse();
                        infoCommandResponse.setHazardousFaultDidFired(false);
                        infoCommandResponse.setCriticalFlagDidFired(false);
                        infoCommandResponse.setResetCurableFaultDidFired(false);
                        infoCommandResponse.setStatusRawData(hexRawData);
                        BLEDataProcessing.INSTANCE.processPackets(allDataList, packetLength, (tlvType, hexList1) -> {

                            parseTlvField(intent, infoCommandResponse, tlvType, hexList1);
                            return kotlin.Unit.INSTANCE;
                        });
                        // Broadcast only after processPackets returns, so the model and any
                        // ignition or wheel extras are complete when receivers get it.
                        intent.putExtra("GET_STATUS_PACKET", BLEDataProcessing.INSTANCE.toHexString(decryptedPacket));
                        intent.putExtra("GET_STATUS_INFO_RESPONSE_MODEL", infoCommandResponse);
                        intent.setAction("GET_STATUS");
                        service.sendAppBroadcast(intent);

                    }

            } else if (decryptedPacket[2] == service.sessionKeyPacketType) {
                // Session-key reply: the TLV data starts at byte 7.
                byte[] dataPacket = Arrays.copyOfRange(decryptedPacket, 7, decryptedPacket.length);
                int i = 0;
                try {
                    // TLV entries: type byte, length byte, value
                    while (i < dataPacket.length) {
                        byte tlv = dataPacket[i];
                        byte length = dataPacket[i + 1];
                        // copyOfRange pads with zeros when length runs past the end, rather than
                        // failing. A type byte with no length byte after it raises
                        // ArrayIndexOutOfBoundsException, which is recorded and skips both the
                        // connect broadcast and the status request.
                        byte[] value1 = Arrays.copyOfRange(dataPacket, i + 2, i + 2 + length);

                        i = i + 2 + length;

                        // Only the last four bytes of the key are copied, into the last four slots
                        // of workKey. For a 16-byte workKey, slots 12 to 15 receive the value's
                        // last four bytes in the same order, and the rest of workKey keeps the
                        // default key. A value shorter than four bytes throws and is recorded.
                        if (tlv == service.sessionKeyTlv) {
                            service.receivedSessionKey = value1;
                            for (int j = 0; j < 4; j++) {
                                service.workKey[service.workKey.length - 1 - j] = service.receivedSessionKey[service.receivedSessionKey.length - 1 - j];
                            }
                        }
                    }

                    // Sent only after the whole TLV list parses. The status request that follows
                    // is already encrypted with the patched workKey, so the device must have
                    // switched to the new key by then.
                    service.sendAppBroadcast(new Intent("connect"));
                    service.writePacket(service.getStatusData);

                } catch (ArrayIndexOutOfBoundsException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } else {
            // Any CRC mismatch, whether from a key mismatch or a truncated frame, ends the
            // connection and stops the service.
            service.disconnectAndStop();
        }
    }

    /**
     * Reads pairs of hex digits as character codes; for example, 41 gives code 65, the character
     * A. An odd-length string throws StringIndexOutOfBoundsException at its last pair, and a
     * non-hex digit throws NumberFormatException.
     */
    public static String hexToAscii(String hexString) {
        StringBuilder asciiString = new StringBuilder();
        for (int i = 0; i < hexString.length(); i += 2) {
            int charCode = Integer.parseInt(hexString.substring(i, i + 2), 16);
            char character = (char) charCode;
            asciiString.append(character);
        }
        return asciiString.toString();
    }

    /**
     * Callback for one TLV of a status report: tlvType is the type byte as two hex digits, and
     * hexList1 holds its value bytes as hex strings. The case labels use uppercase letters such as
     * 2B and 7A, so a type reaches them only in that form; unlisted types fall to default and are
     * dropped. Cases with a size check ignore values of the wrong length, while cases without one
     * read a fixed number of entries and throw if fewer are present.
     */
    public static void parseTlvField(Intent intent, VehicleInfoCommandResponse infoCommandResponse, String tlvType, List<String> hexList1) {
        int size = hexList1.size();

        switch (tlvType) {
            case "01": // BMS ID
                // Only an eight-byte ID is stored, as its hex digits joined with no spaces.
                if (size == 8) {
                    infoCommandResponse.setBmsID(CommonUtils.joinWithSpaces(hexList1).replace(" ", ""));
                    CommonUtils.printSpaced(hexList1);
                }
                break;
            case "04": // BMS pack voltage
                // Two big-endian bytes in hundredths of a volt: 14 B4 is 5300, giving 53.00V.
                // String.format without a locale uses the default one, so the decimal separator
                // may be a comma.
                String bmsPackVoltage = hexList1.get(0) + hexList1.get(1);
                BigInteger bmsPackVoltageBigInteger = new BigInteger(bmsPackVoltage, 16);
                float bmsPackVoltageFloat = 0.01F * bmsPackVoltageBigInteger.intValue();
                infoCommandResponse.setBmsPackVoltage(String.format("%.2f", bmsPackVoltageFloat) + "V");
                break;
            case "05": // BMS pack current
                if (size == 4) {
                    // Four big-endian bytes in hundredths of an ampere, offset by -655. For
                    // example, 000101D0 is 66000, so 660.00 - 655 gives 5.0000A; raw values below
                    // 65500 come out negative.
                    String hexData1Pack = hexList1.get(0) + hexList1.get(1) + hexList1.get(2) + hexList1.get(3);
                    BigInteger bmsPackCurrentBigInteger = new BigInteger(hexData1Pack, 16);
                    float bmsPackCurrentFloat = 0.01F * bmsPackCurrentBigInteger.intValue() + (-655.0F);
                    infoCommandResponse.setBmsPackCurrent(String.format("%.4f", bmsPackCurrentFloat) + "A");
                }
                break;
            case "06": // BMS temperature
                // Quarter degrees offset by -30: 00 DC is 220, and 55 - 30 gives 25.0°C.
                String hexData2 = hexList1.get(0) + hexList1.get(1);
                BigInteger bmsTemperatureBigInteger = new BigInteger(hexData2, 16);
                float bmsTemperatureFloat = 0.25F * bmsTemperatureBigInteger.intValue() + ((-30.0F));
                infoCommandResponse.setBmsTemperature(String.format("%.1f", bmsTemperatureFloat) + "" + (char) 0x00B0 + "C");
                break;

            case "08": // BMS state of charge
                // One byte in half percents: 95 is 149, giving the string 74.5%, the float 74.5
                // and the int 74, because the cast truncates.
                BigInteger bmsSOCBigInteger = new BigInteger(hexList1.get(0), 16);
                float bmsSOCfloat = 0.5F * bmsSOCBigInteger.intValue();
                infoCommandResponse.setBmsStateOfCharge(String.format("%.1f", bmsSOCfloat) + "%");
                infoCommandResponse.setBmsStateOfChargeFloatValue(bmsSOCfloat);
                infoCommandResponse.setBmsStateOfChargeValue((int)bmsSOCfloat);
                break;

            case "11": // BMS state
                // Values 0 to 6 are named; any other value reads as Critical Fault.
                int valBms = Integer.parseInt(hexList1.get(0), 16);
                if (valBms == 0x00) {
                    infoCommandResponse.setBmsState("Standby");
                } else if (valBms == 0x01) {
                    infoCommandResponse.setBmsState("Closing Fets");
                } else if (valBms == 0x02) {
                    infoCommandResponse.setBmsState("Precharging");
                } else if (valBms == 0x03) {
                    infoCommandResponse.setBmsState("Opening Fets");
                } else if (valBms == 0x04) {
                    infoCommandResponse.setBmsState("Charge");
                } else if (valBms == 0x05) {
                    infoCommandResponse.setBmsState("Drive");
                } else if (valBms == 0x06) {
                    infoCommandResponse.setBmsState("Fault");
                } else {
                    infoCommandResponse.setBmsState("Critical Fault");
                }
                break;

            case "12": // BMS thermal runaway
                // Any nonzero value counts as a fault and sets the hazardous flag.
                int valuBmsThermalData = Integer.parseInt(hexList1.get(0), 16);
                if (valuBmsThermalData == 0x00) {
                    infoCommandResponse.setBmsThermalRunaway("Ok");
                }else {
                    infoCommandResponse.setBmsThermalRunaway("Fault");
                    infoCommandResponse.setHazardousFaultDidFired(true);
                }
                break;

            case "13": // BMS fault bits
                if (size == 4) {

                    // The four bytes form a 32-bit mask, left-padded to 32 binary digits, so index
                    // length - k is bit k-1 counted from the least significant end. For example,
                    // 00000005 sets bits 0 and 2, so the first and third entries become 1. Each of
                    // the 19 checked bits adds one entry, 0 or 1, in a fixed order, so the list
                    // always has 19 items; bits 19 to 31 are ignored.
                    String hexData1BmsAll = hexList1.get(0) + hexList1.get(1) + hexList1.get(2) + hexList1.get(3);
                    int decimal = Integer.parseInt(hexData1BmsAll, 16);
                    String bmsStatus32bits = Strings.padStart(Integer.toBinaryString(decimal), 32, '0');
                    char[] charBmsAllarray = bmsStatus32bits.toCharArray();

                    ArrayList<AllFaultDataModels> allFaultData = new ArrayList<>();

                    if (charBmsAllarray[charBmsAllarray.length - 1] == '1') {
                        CommonUtils.addFaultDataAndReset("Timed out of TEL command CAN Message", "1", allFaultData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Timed out of TEL command CAN Message", "0", allFaultData);
                    }

                    if (charBmsAllarray[charBmsAllarray.length - 2] == '1') {
                        CommonUtils.addFaultDataAndReset("Pre-charge timed out", "1", allFaultData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Pre-charge timed out", "0", allFaultData);
                    }
                    // Some bits add their entry directly and set the critical flag, rather than
                    // calling addFaultDataAndReset.
                    if (charBmsAllarray[charBmsAllarray.length - 3] == '1') {
                        allFaultData.add(new AllFaultDataModels("Pre-charge load short condition detection", "1"));
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Pre-charge Load Short condition detection", "0", allFaultData);
                    }
                    if (charBmsAllarray[charBmsAllarray.length - 4] == '1') {
                        allFaultData.add(new AllFaultDataModels("Main FETs shorted", "1"));
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Main FETs shorted", "0", allFaultData);
                    }
                    if (charBmsAllarray[charBmsAllarray.length - 5] == '1') {
                        CommonUtils.addFaultData("Charge - Under Temp Severe Limit error", "1", allFaultData);
                    } else {
                        CommonUtils.addFaultData("Charge - Under Temp Severe Limit error", "0", allFaultData);
                    }
                    if (charBmsAllarray[charBmsAllarray.length - 6] == '1') {
                        CommonUtils.addFaultData("Charge - Over Temp Severe Limit error", "1", allFaultData);
                    } else {
                        CommonUtils.addFaultData("Charge - Over Temp Severe Limit error", "0", allFaultData);
                    }
                    if (charBmsAllarray[charBmsAllarray.length - 7] == '1') {
                        CommonUtils.addFaultDataAndReset("Discharge - Under Temp Severe Limit error", "1", allFaultData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Discharge - Under Temp Severe Limit error", "0", allFaultData);
                    }
                    if (charBmsAllarray[charBmsAllarray.length - 8] == '1') {
                        CommonUtils.addFaultDataAndReset("Discharge - Over Temp Severe Limit error", "1", allFaultData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Discharge - Over Temp Severe Limit error", "0", allFaultData);
                    }
                    if (charBmsAllarray[charBmsAllarray.length - 9] == '1') {
                        CommonUtils.addFaultDataAndReset("Module overcurrent error during discharge", "1", allFaultData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Module overcurrent error during discharge", "0", allFaultData);
                    }
                    if (charBmsAllarray[charBmsAllarray.length - 10] == '1') {
                        CommonUtils.addFaultDataAndReset("Module overcurrent error during regen", "1", allFaultData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Module overcurrent error during regen", "0", allFaultData);
                    }
                    if (charBmsAllarray[charBmsAllarray.length - 11] == '1') {
                        CommonUtils.addFaultData("Charger current under limit error", "1", allFaultData);
                    } else {
                        CommonUtils.addFaultData("Charger current under limit error", "0", allFaultData);
                    }
                    if (charBmsAllarray[charBmsAllarray.length - 12] == '1') {
                        CommonUtils.addFaultData("Module overcurrent during charge", "1", allFaultData);
                    } else {
                        CommonUtils.addFaultData("Module overcurrent during charge", "0", allFaultData);
                    }
                    // This bit sets both the critical flag and the reset-curable flag directly.
                    if (charBmsAllarray[charBmsAllarray.length - 13] == '1') {
                        allFaultData.add(new AllFaultDataModels("Overcurrent Hardware", "1"));
                        infoCommandResponse.setCriticalFlagDidFired(true);
                        infoCommandResponse.setResetCurableFaultDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Overcurrent Hardware", "0", allFaultData);
                    }
                    if (charBmsAllarray[charBmsAllarray.length - 14] == '1') {
                        CommonUtils.addFaultDataAndReset("Cell Voltage Brick under severe limit error", "1", allFaultData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Cell Voltage Brick under severe limit error", "0", allFaultData);
                    }
                    if (charBmsAllarray[charBmsAllarray.length - 15] == '1') {
                        CommonUtils.addFaultDataAndReset("Cell Voltage Brick over moderate limit error", "1", allFaultData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Cell Voltage Brick over moderate limit error", "0", allFaultData);
                    }
                    if (charBmsAllarray[charBmsAllarray.length - 16] == '1') {
                        CommonUtils.addFaultDataAndReset("Brick Over Discharge", "1", allFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Brick Over Discharge", "0", allFaultData);
                    }
                    if (charBmsAllarray[charBmsAllarray.length - 17] == '1') {
                        CommonUtils.addFaultDataAndReset("Brick Overcharged", "1", allFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Brick Overcharged", "0", allFaultData);
                    }

                    if (charBmsAllarray[charBmsAllarray.length - 18] == '1') {
                        CommonUtils.addFaultDataAndReset("Flag set when Emer FET open request is received from TEL", "1", allFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Flag set when Emer FET open request is received from TEL", "0", allFaultData);
                    }
                    if (charBmsAllarray[charBmsAllarray.length - 19] == '1') {
                        CommonUtils.addFaultData("Low pack capacity warning", "1", allFaultData);
                    } else {
                        CommonUtils.addFaultData("Low pack capacity warning", "0", allFaultData);
                    }

                    // Replaces any BMS fault list set by an earlier entry in the same report.
                    infoCommandResponse.setBmsAllFaults(allFaultData);

                }
                break;

            case "20": // MCS ID
                // Eight bytes read as character codes through hexToAscii; fewer than eight entries
                // throw.
                String hexData1Mcs1 = hexList1.get(0) + hexList1.get(1) + hexList1.get(2) + hexList1.get(3) + hexList1.get(4);
                String hexData2Mcs1 = hexList1.get(5) + hexList1.get(6) + hexList1.get(7);
                infoCommandResponse.setMcsID(hexToAscii(hexData1Mcs1 + hexData2Mcs1));
                break;
            case "21": // MCS temperature
                // One byte offset by 50: 4B is 75, giving 25°C. There is no scaling, so only whole
                // degrees are shown.
                int MCU_Temp = Integer.parseInt(hexList1.get(0), 16);
                int value15Mcs = MCU_Temp - 50;
                infoCommandResponse.setMcsTemperature(value15Mcs + "" + "" + (char) 0x00B0 + "C");
                break;
            case "23": // MCU remaining mileage
                String hexData1Mcu = hexList1.get(0) + hexList1.get(1);
                // Multiplying by 100 and then dividing by 1000 scales by a tenth: 04 D2 is 1234,
                // giving 123.4km.
                int RegenDrivePostiveFeedbackMileageFloat = Integer.parseInt(hexData1Mcu, 16);
                int CppdesignCapacityInt = 100;
                float MCURegenDrivePostiveFeedbackfloat = (float) (RegenDrivePostiveFeedbackMileageFloat * CppdesignCapacityInt) / 1000;
                infoCommandResponse.setMcuRemainingMileage(String.format(String.format(Locale.getDefault(), "%.1f", MCURegenDrivePostiveFeedbackfloat) + "km"));
                break;
            case "24": // MCU vehicle speed
                String hexData1Mcu1 = hexList1.get(0) + hexList1.get(1);
                // Tenths of km/h: 00 FA is 250, giving 25.0kmph.
                int VehicleSpeedInt = Integer.parseInt(hexData1Mcu1, 16);
                float VehicleSpeedFloat = VehicleSpeedInt * 0.1F;
                infoCommandResponse.setMcuVehicleSpeed(String.format(String.format(Locale.getDefault(), "%.1f", VehicleSpeedFloat) + "kmph"));
                // The numeric copy is formatted with Locale.US so that Float.valueOf always sees a
                // dot. The display string above uses the default locale and could contain a comma.
                infoCommandResponse.setMcuVehicleSpeedValue(Float.valueOf(String.format(Locale.US, "%.1f", VehicleSpeedFloat)));
                break;
            case "26": // MCU odometer reading
                String hexData1Mcu2 = hexList1.get(0) + hexList1.get(1) + hexList1.get(2) + hexList1.get(3);
                // Four bytes scaled by a tenth in the same way: 00003039 is 12345, giving
                // 1234.5km. The multiplication by 100 happens in int arithmetic, before the float
                // cast.
                int VehicleOdoReadingInt = Integer.parseInt(hexData1Mcu2, 16);
                float VehicleOdoFloat = (float) (VehicleOdoReadingInt * 100) / 1000;
                infoCommandResponse.setMcuVehicleOdometerReading(String.format(Locale.getDefault(), "%.1f", VehicleOdoFloat) + "km");
                Timber.tag("APPDATA").d("MCU Vehicle Odometer Reading TLV: " + VehicleOdoFloat);
                break;

            case "2B": // MCS state
                // Values 0 to 6 are named; any other value is shown as ASC.
                int value19Mcu = Integer.parseInt(hexList1.get(0), 16);

                if (value19Mcu == 0x00) {
                    infoCommandResponse.setMcuState("Off");
                } else if (value19Mcu == 0x01) {
                    infoCommandResponse.setMcuState("Initialize");
                } else if (value19Mcu == 0x02) {
                    infoCommandResponse.setMcuState("Ready");
                } else if (value19Mcu == 0x03) {
                    infoCommandResponse.setMcuState("Shutdown");
                } else if (value19Mcu == 0x04) {
                    infoCommandResponse.setMcuState("Fault");
                } else if (value19Mcu == 0x05) {
                    infoCommandResponse.setMcuState("Standby");
                } else if (value19Mcu == 0x06) {
                    infoCommandResponse.setMcuState("De-rated Performance");
                } else {
                    infoCommandResponse.setMcuState("ASC");
                }
                break;
            case "2C": // MCS fault bits
                if (size == 4) {
                    // Same bit layout as the BMS mask: 13 bits checked from bit 0 upward, each
                    // adding one entry; bits 13 to 31 are ignored.
                    String hexData1Mcs2 = hexList1.get(0) + hexList1.get(1) + hexList1.get(2) + hexList1.get(3);
                    int decimalMcsFault = Integer.parseInt(hexData1Mcs2, 16);
                    String MCS_Fault32bits = Strings.padStart(Integer.toBinaryString(decimalMcsFault), 32, '0');
                    char[] charMCSFaultarray = MCS_Fault32bits.toCharArray();

                    ArrayList<AllFaultDataModels> allFaultData = new ArrayList<>();

                    if (charMCSFaultarray[charMCSFaultarray.length - 1] == '1') {
                        CommonUtils.addFaultData("MCS Fault", "1", allFaultData);
                    } else {
                        CommonUtils.addFaultData("MCS Fault", "0", allFaultData);
                    }
                    if (charMCSFaultarray[charMCSFaultarray.length - 2] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when CAN signals are not received from BMS", "1", allFaultData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when CAN signals are not received from BMS", "0", allFaultData);
                    }
                    if (charMCSFaultarray[charMCSFaultarray.length - 3] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when CAN signals are not received from TEL", "1", allFaultData, infoCommandResponse, true);
                        // Besides its fault entry, this bit marks the IoT unit for replacement.
                        // Bit 7 marks the motor and bit 8 the throttle in the same way.
                        infoCommandResponse.setIoTReplacementRequired(true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when CAN signals are not received from TEL", "0", allFaultData);
                    }
                    if (charMCSFaultarray[charMCSFaultarray.length - 4] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when MCS temperature is out of threshold limits", "1", allFaultData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when MCS temperature is out of threshold limits", "0", allFaultData);
                    }
                    if (charMCSFaultarray[charMCSFaultarray.length - 5] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when MCS temperature is out of threshold limits", "1", allFaultData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when MCS temperature is out of threshold limits", "0", allFaultData);
                    }
                    if (charMCSFaultarray[charMCSFaultarray.length - 6] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when MCS DC terminal voltage is greater than the threshold limits", "1", allFaultData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when MCS DC terminal voltage is greater than the threshold limits", "0", allFaultData);
                    }
                    if (charMCSFaultarray[charMCSFaultarray.length - 7] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when MCS DC terminal voltage is lesser than the threshold limits", "1", allFaultData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when MCS DC terminal voltage is lesser than the threshold limits", "0", allFaultData);
                    }
                    if (charMCSFaultarray[charMCSFaultarray.length - 8] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when fault in XDRP2 is detected", "1", allFaultData, infoCommandResponse, true);
                        infoCommandResponse.setMotorReplacementRequired(true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when fault in XDRP2 is detected", "0", allFaultData);
                    }
                    if (charMCSFaultarray[charMCSFaultarray.length - 9] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when fault in XDRP1 is detected", "1", allFaultData, infoCommandResponse, true);
                        infoCommandResponse.setThrottleReplacementRequired(true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when fault in XDRP1 is detected", "0", allFaultData);
                    }
                    if (charMCSFaultarray[charMCSFaultarray.length - 10] == '1') {
                        CommonUtils.addFaultDataAndReset("Iw phase over current fault", "1", allFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Iw phase over current fault", "0", allFaultData);
                    }
                    if (charMCSFaultarray[charMCSFaultarray.length - 11] == '1') {
                        CommonUtils.addFaultDataAndReset("Iv phase over current fault", "1", allFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Iv phase over current fault", "0", allFaultData);
                    }
                    if (charMCSFaultarray[charMCSFaultarray.length - 12] == '1') {
                        CommonUtils.addFaultDataAndReset("Iu phase over current fault", "1", allFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Iu phase over current fault", "0", allFaultData);
                    }
                    if (charMCSFaultarray[charMCSFaultarray.length - 13] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised when Battery current is out of threshold limits", "1", allFaultData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Fault raised when Battery current is out of threshold limits", "0", allFaultData);
                    }

                    infoCommandResponse.setMcsFault(allFaultData);

                }
                break;

            case "2D": // Motor fault bits
                if (size == 2) {
                    // A 16-bit mask padded to 16 digits. Eleven bits are checked and bits 11 to 15
                    // are ignored; bits 1 to 8 also mark the motor for replacement.
                    String hexData1MCSMotor = hexList1.get(0) + hexList1.get(1);
                    int decimalMCSMotorFault = Integer.parseInt(hexData1MCSMotor, 16);
                    String MCSMotorStatus32bits = Strings.padStart(Integer.toBinaryString(decimalMCSMotorFault), 16, '0');
                    char[] charMCSMotorarray = MCSMotorStatus32bits.toCharArray();

                    ArrayList<AllFaultDataModels> motorFaultData = new ArrayList<>();

                    if (charMCSMotorarray[charMCSMotorarray.length - 1] == '1') {
                        CommonUtils.addFaultDataAndReset("Motor Fault", "1", motorFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Motor Fault", "0", motorFaultData);
                    }
                    if (charMCSMotorarray[charMCSMotorarray.length - 2] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when Motor open phase fault is detected", "1", motorFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                        infoCommandResponse.setMotorReplacementRequired(true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when Motor open phase fault is detected", "0", motorFaultData);
                    }
                    if (charMCSMotorarray[charMCSMotorarray.length - 3] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when Motor phase to phase short circuit fault is detected", "1", motorFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                        infoCommandResponse.setMotorReplacementRequired(true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when Motor phase to phase short circuit fault is detected", "0", motorFaultData);
                    }
                    if (charMCSMotorarray[charMCSMotorarray.length - 4] == '1') {
                        CommonUtils.addFaultDataAndReset("Motor HALL A sensor Short to Ground fault", "1", motorFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                        infoCommandResponse.setMotorReplacementRequired(true);
                    } else {
                        CommonUtils.addFaultData("Motor HALL A sensor Short to Ground fault", "0", motorFaultData);
                    }
                    if (charMCSMotorarray[charMCSMotorarray.length - 5] == '1') {
                        CommonUtils.addFaultDataAndReset("Motor HALL A sensor Short to Battery fault", "1", motorFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                        infoCommandResponse.setMotorReplacementRequired(true);
                    } else {
                        CommonUtils.addFaultData("Motor HALL A sensor Short to Battery fault", "0", motorFaultData);
                    }
                    if (charMCSMotorarray[charMCSMotorarray.length - 6] == '1') {
                        CommonUtils.addFaultDataAndReset("Motor HALL B sensor Short to Ground fault", "1", motorFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                        infoCommandResponse.setMotorReplacementRequired(true);
                    } else {
                        CommonUtils.addFaultData("Motor HALL B sensor Short to Ground fault", "0", motorFaultData);
                    }
                    if (charMCSMotorarray[charMCSMotorarray.length - 7] == '1') {
                        CommonUtils.addFaultDataAndReset("Motor HALL B sensor Short to Battery fault", "1", motorFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                        infoCommandResponse.setMotorReplacementRequired(true);
                    } else {
                        CommonUtils.addFaultData("Motor HALL B sensor Short to Battery fault", "0", motorFaultData);
                    }
                    if (charMCSMotorarray[charMCSMotorarray.length - 8] == '1') {
                        CommonUtils.addFaultDataAndReset("Motor HALL C sensor Short to Ground fault", "1", motorFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                        infoCommandResponse.setMotorReplacementRequired(true);
                    } else {
                        CommonUtils.addFaultData("Motor HALL C sensor Short to Ground fault", "0", motorFaultData);
                    }
                    if (charMCSMotorarray[charMCSMotorarray.length - 9] == '1') {
                        CommonUtils.addFaultDataAndReset("Motor HALL C sensor Short to Battery fault", "1", motorFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                        infoCommandResponse.setMotorReplacementRequired(true);
                    } else {
                        CommonUtils.addFaultData("Motor HALL C sensor Short to Battery fault", "0", motorFaultData);
                    }
                    if (charMCSMotorarray[charMCSMotorarray.length - 10] == '1') {
                        CommonUtils.addFaultData("Fault raised by MCS when Motor forward speed is out of threshold limits", "1", motorFaultData);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when Motor forward speed is out of threshold limits", "0", motorFaultData);
                    }
                    if (charMCSMotorarray[charMCSMotorarray.length - 11] == '1') {
                        CommonUtils.addFaultData("Fault raised by MCS when Motor reverse speed is out of threshold limits", "1", motorFaultData);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when Motor reverse speed is out of threshold limits", "0", motorFaultData);
                    }

                    infoCommandResponse.setMotorFaults(motorFaultData);

                }
                break;

            case "2E": // Throttle fault bits
                if (size == 1) {
                    // One byte padded to 8 digits. Only bits 0 to 2 are checked, and each one that
                    // is set also sets the critical flag.
                    String hexData1Throttle = hexList1.get(0);
                    int throttleFaultDecimal = Integer.parseInt(hexData1Throttle, 16);
                    String throttleFaultBinary = Strings.padStart(Integer.toBinaryString(throttleFaultDecimal), 8, '0');
                    char[] charThrottleFaultarray = throttleFaultBinary.toCharArray();

                    ArrayList<AllFaultDataModels> throttleFaultData = new ArrayList<>();

                    if (charThrottleFaultarray[charThrottleFaultarray.length - 1] == '1') {
                        CommonUtils.addFaultDataAndReset(" Open circuit fault in throttle position sensor", "1", throttleFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData(" Open circuit fault in throttle position sensor", "0", throttleFaultData);
                    }
                    if (charThrottleFaultarray[charThrottleFaultarray.length - 2] == '1') {
                        CommonUtils.addFaultDataAndReset("Short to ground fault in throttle position sensor", "1", throttleFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Short to ground fault in throttle position sensor", "0", throttleFaultData);
                    }
                    if (charThrottleFaultarray[charThrottleFaultarray.length - 3] == '1') {
                        CommonUtils.addFaultDataAndReset("Short to battery fault in throttle position sensor", "1", throttleFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Short to battery fault in throttle position sensor", "0", throttleFaultData);
                    }

                    infoCommandResponse.setThrottleFaults(throttleFaultData);
                }
                break;

            case "2F": // Brake fault bits
                if (size == 1) {
                    // Same one-byte, three-bit layout as the throttle case.
                    String hexData1Brake = hexList1.get(0);
                    int brakeFaultDecimal = Integer.parseInt(hexData1Brake, 16);
                    String brakeFaultBinary = Strings.padStart(Integer.toBinaryString(brakeFaultDecimal), 8, '0');
                    char[] charBrakeFaultarray = brakeFaultBinary.toCharArray();

                    ArrayList<AllFaultDataModels> brakeFaultData = new ArrayList<>();

                    if (charBrakeFaultarray[charBrakeFaultarray.length - 1] == '1') {
                        CommonUtils.addFaultDataAndReset("Brake Open circuit fault", "1", brakeFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Brake Open circuit fault", "0", brakeFaultData);
                    }
                    if (charBrakeFaultarray[charBrakeFaultarray.length - 2] == '1') {
                        CommonUtils.addFaultDataAndReset("Brake Short to ground fault", "1", brakeFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Brake Short to ground fault", "0", brakeFaultData);
                    }
                    if (charBrakeFaultarray[charBrakeFaultarray.length - 3] == '1') {
                        CommonUtils.addFaultDataAndReset("Brake Short to battery fault", "1", brakeFaultData, infoCommandResponse, true);
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Brake Short to battery fault", "0", brakeFaultData);
                    }
                    infoCommandResponse.setBrakeFaults(brakeFaultData);
                }

                break;

            case "41": // Vehicle operating mode
                // Values 0 to 3 name a mode; any other value maps to FAULT.
                int valueMcsMode = Integer.parseInt(hexList1.get(0), 16);
                if (valueMcsMode == 0x00) {
                    infoCommandResponse.setVehicleOperatingMode(AppConstants.VehicleMode.PARK);
                } else if (valueMcsMode == 0x01) {
                    infoCommandResponse.setVehicleOperatingMode(AppConstants.VehicleMode.RIDE);
                } else if (valueMcsMode == 0x02) {
                    infoCommandResponse.setVehicleOperatingMode(AppConstants.VehicleMode.RELOCATION);
                } else if (valueMcsMode == 0x03) {
                    infoCommandResponse.setVehicleOperatingMode(AppConstants.VehicleMode.SWAP);
                } else {
                    infoCommandResponse.setVehicleOperatingMode(AppConstants.VehicleMode.FAULT);
                }
                Timber.e("Vehicle Operation Mode=> " + valueMcsMode);
                break;

            case "44": // GPS latitude
                if (size == 5) {
                    // Four bytes as a signed 32-bit value in millionths of a degree, followed by
                    // the fifth byte appended as a character. For example, 00989680 is 10000000,
                    // giving 10.000000, a space and that character.
                    String latHex = hexList1.get(0) + hexList1.get(1) + hexList1.get(2) + hexList1.get(3);
                    String directionLatHex = hexList1.get(4);

                    BigInteger bi = new BigInteger(latHex, 16);
                    float latitude = bi.intValue();
                    latitude = latitude / 1000000F;

                    int directionLat = Integer.parseInt(directionLatHex, 16);

                    infoCommandResponse.setGpsLatitude(String.format("%.6f", latitude) + " " + (char) directionLat);

                }
                break;

            case "45": // GPS longitude
                if (size == 5) {
                    // Same layout as latitude: four bytes in millionths of a degree, then the
                    // fifth byte appended as a character.
                    String lonHex = hexList1.get(0) + hexList1.get(1) + hexList1.get(2) + hexList1.get(3);
                    String directionLonHex = hexList1.get(4);

                    BigInteger bi = new BigInteger(lonHex, 16);
                    float lon = bi.intValue();
                    lon = lon / 1000000F;

                    int directionLon = Integer.parseInt(directionLonHex, 16);

                    infoCommandResponse.setGpsLongitude(String.format("%.6f", lon) + " " + (char) directionLon);
                }
                break;

            case "49": // GPS speed
                if (size == 2) {
                    // A raw two-byte value with no scaling and no unit, printed with one decimal
                    // place: 00 32 gives 50.0.
                    String speedHex = hexList1.get(0) + hexList1.get(1);

                    BigInteger bi = new BigInteger(speedHex, 16);
                    float speed = bi.intValue();

                    infoCommandResponse.setGpsSpeed(String.format("%.1f", speed));

                }

                break;

            case "69": // GSM signal strength
                // Stored as the plain decimal value of the byte.
                int gsmStrength = Integer.parseInt(hexList1.get(0), 16);
                infoCommandResponse.setGsmSignalStrength(String.valueOf(gsmStrength));
                break;

            case "75": // Ignition status
                // The raw byte also goes on the status intent as IGNITION_STATUS. Zero is OFF; any
                // other value is ON.
                int value34 = Integer.parseInt(hexList1.get(0), 16);
                Timber.e("Ignition Status=> " + value34);
                intent.putExtra("IGNITION_STATUS", value34);
                if (value34 == 0x00) {
                    infoCommandResponse.setIgnitionStatus("OFF");
                } else {
                    infoCommandResponse.setIgnitionStatus("ON");
                }
                break;

            case "76": // Wheel lock status
                // Zero is UNLOCKED and any other value LOCKED. The raw byte also goes on the
                // status intent as WHEEL_STATUS.
                int value36 = Integer.parseInt(hexList1.get(0), 16);
                Timber.e("Wheel Status=> " + value36);
                if (value36 == 0x00) {
                    infoCommandResponse.setWheelLockStatus("UNLOCKED");
                } else {
                    infoCommandResponse.setWheelLockStatus("LOCKED");
                }
                intent.putExtra("WHEEL_STATUS", value36);
                break;

            case "77": // TEL fault bits
                if (size == 4) {

                    // Same 32-bit mask layout as the BMS faults: 12 bits checked, one entry per
                    // bit, and bits 12 to 31 ignored.
                    String hexData1Tel = hexList1.get(0) + hexList1.get(1) + hexList1.get(2) + hexList1.get(3);
                    int decimalTel = Integer.parseInt(hexData1Tel, 16);
                    String telFault32bits = Strings.padStart(Integer.toBinaryString(decimalTel), 32, '0');
                    char[] telStatusArray = telFault32bits.toCharArray();

                    ArrayList<AllFaultDataModels> faultTelData = new ArrayList<>();

                    if (telStatusArray[telStatusArray.length - 1] == '1') {
                        CommonUtils.addFaultDataAndReset("Timed out of BMS CAN Message", "1", faultTelData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Timed out of BMS CAN Message", "0", faultTelData);
                    }

                    if (telStatusArray[telStatusArray.length - 2] == '1') {
                        CommonUtils.addFaultData("BMS authentication error", "1", faultTelData);
                    } else {
                        CommonUtils.addFaultData("BMS authentication error", "0", faultTelData);
                    }

                    if (telStatusArray[telStatusArray.length - 3] == '1') {
                        CommonUtils.addFaultData("BMS software mismatch", "1", faultTelData);
                    } else {
                        CommonUtils.addFaultData("BMS software mismatch", "0", faultTelData);
                    }
                    if (telStatusArray[telStatusArray.length - 4] == '1') {
                        CommonUtils.addFaultDataAndReset("Time out of MCS CAN message", "1", faultTelData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Time out of MCS CAN message", "0", faultTelData);
                    }
                    if (telStatusArray[telStatusArray.length - 5] == '1') {
                        CommonUtils.addFaultDataAndReset("MCS is not ready", "1", faultTelData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("MCS is not ready", "0", faultTelData);
                    }
                    if (telStatusArray[telStatusArray.length - 6] == '1') {
                        CommonUtils.addFaultDataAndReset("MCS is not enabled", "1", faultTelData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("MCS is not enabled", "0", faultTelData);
                    }
                    if (telStatusArray[telStatusArray.length - 7] == '1') {
                        CommonUtils.addFaultDataAndReset("Drivetrain status error", "1", faultTelData, infoCommandResponse, true);
                    } else {
                        CommonUtils.addFaultData("Drivetrain status error", "0", faultTelData);
                    }
                    if (telStatusArray[telStatusArray.length - 8] == '1') {
                        CommonUtils.addFaultData("BMS emergency off request from TEL", "1", faultTelData);
                    } else {
                        CommonUtils.addFaultData("BMS emergency off request from TEL", "0", faultTelData);
                    }
                    if (telStatusArray[telStatusArray.length - 9] == '1') {
                        CommonUtils.addFaultData("TEL general alarm", "1", faultTelData);
                    } else {
                        CommonUtils.addFaultData("TEL general alarm", "0", faultTelData);
                    }
                    if (telStatusArray[telStatusArray.length - 10] == '1') {
                        faultTelData.add(new AllFaultDataModels("Remote immobilization command is set because of vehicle is not drivable", "1"));
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Remote immobilization command is set because of vehicle is not drivable", "0", faultTelData);
                    }
                    if (telStatusArray[telStatusArray.length - 11] == '1') {
                        CommonUtils.addFaultData("48V supply not available to TEL", "1", faultTelData);
                    } else {
                        CommonUtils.addFaultData("48V supply not available to TEL", "0", faultTelData);
                    }
                    if (telStatusArray[telStatusArray.length - 12] == '1') {
                        faultTelData.add(new AllFaultDataModels("48V supply not available from long", "1"));
                        infoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("48V supply not available from long", "0", faultTelData);
                    }

                    infoCommandResponse.setFaultTEL(faultTelData);


                    Arrays.toString(telStatusArray);

                }
                break;

            case "78": // Internal battery voltage
                if (size == 2) {
                    // Two bytes in hundredths of a volt, read as for the pack voltage; values of
                    // any other length are ignored.
                    String hexData1Internal = hexList1.get(0) + hexList1.get(1);
                    BigInteger internalBatteryVoltage = new BigInteger(hexData1Internal, 16);
                    float internalBatteryVoltageFloat = 0.01F * internalBatteryVoltage.intValue();
                    infoCommandResponse.setInternalBatteryVoltage(String.format("%.2f", internalBatteryVoltageFloat) + "V");
                }
                break;

            case "79": // External battery voltage
                if (size == 2) {
                    // Same scaling as the internal battery: 01 F4 is 500, giving 5.00V.
                    String hexData1External = hexList1.get(0) + hexList1.get(1);
                    BigInteger externalBatteryVoltage = new BigInteger(hexData1External, 16);
                    float externalBatteryVoltageFloat = 0.01F * externalBatteryVoltage.intValue();
                    infoCommandResponse.setExternalBatteryVoltage(String.format("%.2f", externalBatteryVoltageFloat) + "V");
                }
                break;

            case "7A": // Internal battery charging status
                String internalBatteryChargeIndicationString = "";
                // Zero is Discharging; any other value is Charging.
                int internalBatteryChargeIndicationStatus = Integer.parseInt(hexList1.get(0), 16);
                if (internalBatteryChargeIndicationStatus == 0x00) {
                    internalBatteryChargeIndicationString = "Discharging";
                } else {
                    internalBatteryChargeIndicationString = "Charging";
                }
                infoCommandResponse.setInternalBatteryChargeStatus(internalBatteryChargeIndicationString);
                break;

            default: {
                break;
            }

        }
    }

    /**
     * Runs on the main looper, so start commands and delayed writes are handled one at a time on
     * one thread. Codes that have no case are ignored.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    // Connects only when no link exists and a device is set, so repeated connect
                    // intents do not open a second GATT. autoConnect is false, so this is a direct
                    // attempt, and on Android M and later the LE transport is requested
                    // explicitly.
                    if (gatt == null && device != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            gatt = device.connectGatt(YuluConnectBackgroundServiceRaw.this, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
                        } else {
                            gatt = device.connectGatt(YuluConnectBackgroundServiceRaw.this, false, gattCallback);
                        }
                    }
                    break;

                // Each remaining code writes one fixed payload through writePacket, except code 5,
                // which disconnects and stops the service.
                case 4:
                    writePacket(powerOnData);
                    break;

                case 5:
                    disconnectAndStop();
                    break;

                case 6:
                    writePacket(sessionKeyData);
                    break;

                case 7:
                    writePacket(ciHeader);
                    break;

                case 11:
                    writePacket(vaHeader);
                    break;

                case 13:
                    writePacket(cdrHeader);
                    break;

                case 15:
                    writePacket(getStatusData);
                    break;
            }
        }
    };

    /**
     * Carries out the connection sequence: on connect, discover services; then enable
     * notifications on the notify characteristic and write its descriptor; when that write
     * succeeds, request a session key. Replies arrive as notifications and go to handleResponse.
     * These callbacks run on a Bluetooth binder thread, while the handler runs on the main thread,
     * and both reach writePacket and workKey.
     */
    public final BluetoothGattCallback
            gattCallback = new BluetoothGattCallback() {

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (GattAttributes.NOTIFY_CHARACTERISTIC_UUID.equals(characteristic.getUuid())) {
                Arrays.toString(characteristic.getValue());
            }
            // Every changed characteristic is passed to handleResponse, whatever its UUID.
            handleResponse(YuluConnectBackgroundServiceRaw.this, characteristic.getValue());
        }


        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Only successful reads of the notify characteristic are decoded.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (GattAttributes.NOTIFY_CHARACTERISTIC_UUID.equals(characteristic.getUuid()))
                    handleResponse(YuluConnectBackgroundServiceRaw.this, characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Service discovery starts only once the link is up; onServicesDiscovered continues
            // the sequence.
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                // Status 133 is reported as a disconnect carrying DATA 133 on the shared
                // broadcastIntent; any other status sends a fresh disconnect Intent with no
                // extras. The service keeps running in both cases.
                try {
                    if (status == 133 /* BluetoothGatt.GATT_ERROR (0x85), hidden in the SDK */) {
                        broadcastEvent("disconnect", "133");
                    } else {
                        sendAppBroadcast(new Intent("disconnect"));
                    }
                    // Closes and clears the service's own field, not the callback parameter. If
                    // the field is already null the resulting exception is swallowed; clearing it
                    // lets a later connect message open a new link.
                    YuluConnectBackgroundServiceRaw.this.gatt.disconnect();
                    YuluConnectBackgroundServiceRaw.this.gatt.close();
                    YuluConnectBackgroundServiceRaw.this.gatt = null;
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The session-key request is sent only after the descriptor write succeeds, so its
            // reply can arrive as a notification. A failed write leaves the link open with no key
            // exchange.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                writePacket(sessionKeyData);
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // A missing service or notify characteristic ends the sequence silently, leaving the
            // link connected with no session key.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothGattService service = YuluConnectBackgroundServiceRaw.this.gatt.getService(GattAttributes.SERVICE_UUID);
                if (service == null) return;

                BluetoothGattCharacteristic characteristic = service.getCharacteristic(GattAttributes.NOTIFY_CHARACTERISTIC_UUID);
                if (characteristic == null) return;

                YuluConnectBackgroundServiceRaw.this.gatt.setCharacteristicNotification(characteristic, true);

                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(GattAttributes.CLIENT_CHARACTERISTIC_CONFIG_UUID);
                // Notifications need both the local flag set above and this descriptor write on
                // the device.
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                YuluConnectBackgroundServiceRaw.this.gatt.writeDescriptor(descriptor);
            }
        }
    };

    /**
     * Key used for every encrypt and decrypt. It starts as a copy of defaultKey, is reset to a
     * fresh copy on each connect, and takes its last four bytes from the session-key reply.
     * defaultKey is declared earlier, so it is already set when this initializer runs.
     */
    public byte[] workKey = Arrays.copyOf(defaultKey, defaultKey.length);

    /**
     * Obtained in onCreate and used to look the device up by address on connect.
     */
    public BluetoothAdapter bluetoothAdapter = null;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Both checks below call stopSelf, which only asks for the service to stop; onCreate still
        // returns normally.
        bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

        boolean hasBLE = getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        if (!hasBLE) {
            stopSelf();
        }

        if (bluetoothAdapter == null) {
            stopSelf();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the link whenever the service is destroyed. When the stop came from
        // disconnectAndStop, this second call finds gatt null and only broadcasts disconnect
        // again, so receivers can get two disconnect broadcasts.
        disconnectAndStop();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as after a sticky restart, changes nothing.
        if (intent != null) {
            String pendingAction = intent.getAction();
            // Every action, known or not, replaces pendingAction, so a control reply is matched to
            // the most recent start intent.
            this.pendingAction = pendingAction;
            switch (pendingAction) {
                case "connect":
                    try {
                        // Resetting workKey drops the previous session's key, so the session-key
                        // request is encrypted with the default key.
                        workKey = Arrays.copyOf(defaultKey, defaultKey.length);
                        device = intent.getParcelableExtra("device");
                        // The parcelled device is looked up again by its address through this
                        // service's adapter.
                        device = bluetoothAdapter.getRemoteDevice(device.getAddress());

                        // deviceKey holds the six MAC octets twice, at indexes 0 to 5 and 6 to 11,
                        // with byte 12 set to zero. An address with fewer than six parts throws,
                        // and the exception is printed by the catch below.
                        String[] macOctets = device.getAddress().split(":");
                        deviceKey = new byte[13];

                        for (int i = 0; i < 6; i++) {
                            byte macB = (byte) (Integer.parseInt(macOctets[i], 16));
                            deviceKey[i] = macB;
                            deviceKey[i + 6] = macB;
                        }
                        deviceKey[12] = (byte) 0x00;

                        if (device != null) {
                            // The 200 ms delay is shared by most commands; the connection itself
                            // is opened on the handler's thread.
                            handler.sendEmptyMessageDelayed(1, 200);
                        } else {
                            disconnectAndStop();
                            stopSelf();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "ignition_on":
                    handler.sendEmptyMessageDelayed(4, 200);
                    break;

                case "ignition_off":
                    handler.sendEmptyMessageDelayed(7, 200);
                    break;

                case "GET_STATUS":
                    handler.sendEmptyMessageDelayed(15, 200);
                    break;

                case "disconnect_close":
                case "disconnect":
                    // Disconnect is posted with no delay, unlike the other commands.
                    handler.sendEmptyMessageDelayed(5, 0);
                    break;

                case "device_reset":
                    handler.sendEmptyMessageDelayed(13, 200);
                    break;

            }
        }


        // START_STICKY asks the system to restart the service after it is killed, passing a null
        // intent.
        return START_STICKY;
    }

    /**
     * Frames and sends one command: the msgLen header with the payload length, then the payload,
     * then a two-byte CRC of both, all encrypted with workKey and deviceKey. The last four bytes
     * of the ciphertext are dropped and the rest is wrapped in msgStart and msgEnd. With no
     * connection it only broadcasts disconnect.
     */
    public final void writePacket(byte[] payload) {
        Arrays.toString(payload);
        if (gatt != null) {
            // Byte 1 of the shared header carries the payload length. The cast keeps only the low
            // eight bits, so a 300-byte payload would be written as 44.
            msgLen[1] = (byte) payload.length;

            // Header
            byte[] encryptedData = new byte[msgLen.length + payload.length];
            System.arraycopy(msgLen, 0, encryptedData, 0, msgLen.length);
            System.arraycopy(payload, 0, encryptedData, msgLen.length, payload.length);

            // CRC
            byte[] crc = CRCUtil.calculateCrc(encryptedData);
            // The CRC covers header and payload and is appended as its first two bytes.
            // handleResponse checks replies the same way, over everything before the last two
            // plaintext bytes.
            byte[] crcData = new byte[encryptedData.length + 2];
            System.arraycopy(encryptedData, 0, crcData, 0, encryptedData.length);
            System.arraycopy(crc, 0, crcData, encryptedData.length, 2);

            Arrays.toString(crcData);

            byte[] encryptedPacket = YCCryptoKt.encryptAesCcm(crcData, true, ycaData, workKey, deviceKey);

            Arrays.toString(encryptedPacket);

            // Drop the last 4 bytes and frame with the start and end markers
            byte[] customCryptoByte = new byte[encryptedPacket.length - 4];
            // Four bytes come off the ciphertext and four are added back as msgStart plus msgEnd,
            // so finalPacket has the same length as encryptedPacket when the two markers total
            // four bytes. Longer markers would overrun finalPacket.
            System.arraycopy(encryptedPacket, 0, customCryptoByte, 0, encryptedPacket.length - 4);

            byte[] finalPacket = new byte[customCryptoByte.length + 4];
            System.arraycopy(msgStart, 0, finalPacket, 0, msgStart.length);
            System.arraycopy(customCryptoByte, 0, finalPacket, msgStart.length, customCryptoByte.length);
            System.arraycopy(msgEnd, 0, finalPacket, msgStart.length + customCryptoByte.length, msgEnd.length);

            for (byte b : finalPacket) {
            }

            if (gatt != null) {
                // A missing service or write characteristic drops the packet with no broadcast.
                BluetoothGattService service = gatt.getService(GattAttributes.SERVICE_UUID);
                if (service == null) {
                    return;
                }

                BluetoothGattCharacteristic characteristic = service.getCharacteristic(GattAttributes.WRITE_CHARACTERISTIC_UUID);
                if (characteristic == null) {
                    return;
                }

                characteristic.setValue(finalPacket);
                Arrays.toString(finalPacket);
                gatt.writeCharacteristic(characteristic);
            }

            Arrays.toString(finalPacket);

        } else {
            // Sent on the shared broadcastIntent, so any DATA extra left there by broadcastEvent
            // goes with it.
            broadcastIntent.setAction("disconnect");
            sendAppBroadcast(broadcastIntent);
        }

    }

    /**
     * Clears pendingAction before reporting, so a later OK reply is not matched to a command that
     * has already failed.
     */
    public final void broadcastEvent(String action, String data) {
        pendingAction = "";
        broadcastIntent.setAction(action);
        broadcastIntent.putExtra("DATA", data);
        sendAppBroadcast(broadcastIntent);
    }

    private void sendAppBroadcast(Intent intent) {
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Closes and clears the GATT if one is open, broadcasts a fresh disconnect Intent and stops
     * the service. Exceptions are swallowed, so it can be called from any path, including
     * onDestroy.
     */
    public final void disconnectAndStop() {
        try {
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
            sendAppBroadcast(new Intent("disconnect"));
            stopSelf();
        } catch (Exception ignored) {
        }
    }
}

/*
 * Frames, encrypts and decrypts BLE packets for a vehicle link, then turns decrypted replies into
 * status objects. Outgoing payloads go through encryptPacket, which adds a length header, appends
 * a CRC-16 and wraps the encrypted bytes in start and end markers. Incoming frames go through
 * decodeSecurityPacket, which strips the markers, decrypts, checks the CRC and, for a session-key
 * reply, patches workingKey in place. The decrypted bytes then go to parseCommandResponse or
 * parseVehicleInfoPacket, which classify them by the packet-type byte at index 2 and decode
 * tag-length-value data. workingKey and sessionKey are mutable state shared by these steps, and
 * encryptPacket returns null while sessionKey is null.
 */
package app.talvelor.bike.yuluSyncBle.session;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.bleResponse.BLEDataProcessing;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.models.AllFaultDataModels;
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse;
import app.talvelor.bike.models.bleCommandResponse.YuluConnectStatus;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils;
import app.talvelor.bike.util.YCCryptoKt;
import app.talvelor.bike.yuluSyncBle.YuluSyncBle;

import com.google.common.base.Strings;
import com.google.common.primitives.Bytes;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Protocol constants are read from the application object once per instance, beside the key state.
 * Each instance keeps its own workingKey copy, so a key update from a session-key reply affects
 * only the instance that decoded it.
 */
public class YcBleSessionKey {

    /**
     * encryptPacket writes the payload length into ycMsgLen[1] on every call, so the contents of
     * this array change after construction even though the field is final.
     */
    public final byte[] ycMsgStart = YuluConsumerApplication.getInstance().getYCMsgStart();
    public final byte[] ycMsgEnd = YuluConsumerApplication.getInstance().getYCMsgEnd();
    public final byte[] ycMsgLen = YuluConsumerApplication.getInstance().getYCMsgLen();

    public final byte[] sessionKeyData = YuluConsumerApplication.getInstance().getYCSessionKeyData();
    /**
     * Compared with byte 2 of a decrypted frame to recognise the session-key reply;
     * tlvForSessionKey picks out the TLV whose value feeds workingKey.
     */
    public final byte packetTypeGetSessionKey = YuluConsumerApplication.getInstance().getYCPacketTypeGetSessionKey();
    public final byte tlvForSessionKey = YuluConsumerApplication.getInstance().getTLVForSessionKey();

    public final byte packetTypeControlCommand = YuluConsumerApplication.getInstance().getYCPacketTypeControlCommand();
    /**
     * Each of these is compared with bytes 3 and 4 of a control-command reply using Arrays.equals,
     * so only a two-byte constant can ever match.
     */
    public final byte[] resOk = YuluConsumerApplication.getInstance().getYCResOK();
    public final byte[] resError = YuluConsumerApplication.getInstance().getYCResError();
    public final byte[] resInvalidData = YuluConsumerApplication.getInstance().getYCResInvalidData();
    public final byte[] invalidState = YuluConsumerApplication.getInstance().getYCInvalidState();

    /**
     * packetTypeGetStatus selects the byte-level TLV parser in parseCommandResponse, while
     * packetTypeGetStatus12 selects the hex-string parser in parseVehicleInfoPacket.
     */
    public final byte packetTypeGetStatus = YuluConsumerApplication.getInstance().getYC4PacketTypeGetStatus();
    public final byte packetTypeGetStatus12 = YuluConsumerApplication.getInstance().getYC12PacketTypeGetStatus();

    /**
     * Compared with the first byte of each TLV entry in parseCommandResponse to pick out ignition
     * and wheel state.
     */
    public final byte tlvForIgnition = YuluConsumerApplication.getInstance().getTLVForIgnition();
    public final byte tlvForWheel = YuluConsumerApplication.getInstance().getTLVForWheel();
    /**
     * ycAData and both keys go to YCCryptoKt.crypt in both directions, so encryption and
     * decryption must see the same values at the time of each call.
     */
    public final byte[] ycAData = YuluConsumerApplication.getInstance().getYCAData();
    public final byte[] defaultKey = YuluConsumerApplication.getInstance().getYCDefaultKey();
    public final BleDataProcessing bleDataProcessing = new BleDataProcessing();

    /**
     * Stays null until assigned from outside this class; encryptPacket returns null while it is
     * null.
     */
    public byte[] sessionKey = null;
    /**
     * Starts as a copy of defaultKey, so the in-place overwrite of its last four bytes in
     * decodeSecurityPacket leaves defaultKey itself unchanged.
     */
    public byte[] workingKey = Arrays.copyOf(defaultKey, defaultKey.length);


    /**
     * Read by log; while it is true, every message passed to log reaches logCallback.
     */
    public final Boolean loggingEnabled = true;
    public final SecurityLogCallback logCallback;


    /**
     * Receives diagnostic text from log. The constructor assigns a YuluSyncBle to it, which
     * therefore implements this interface.
     */
    public interface SecurityLogCallback {
        void log(String message);
    }

    /**
     * The callback is stored as given and log calls it directly, so a null argument fails at the
     * first logged message.
     */
    public YcBleSessionKey(YuluSyncBle logCallback) {
        this.logCallback = logCallback;
    }


    /**
     * Timber calls elsewhere in the class bypass this switch and the callback.
     */
    public final void log(String message) {
        if (loggingEnabled) {
            logCallback.log(message);
        }
    }

    /**
     * Builds an outgoing frame from header plus payload, adds a CRC-16 over both, encrypts with
     * workingKey and sessionKey, then adds the start and end markers. Returns null when sessionKey
     * is null or when crypt returns null, so callers must handle a null frame.
     */
    public final byte[] encryptPacket(byte[] payload) {

        int payloadLength = payload.length;
        // Only the low eight bits of the length fit in the byte, so a 300-byte payload would be
        // recorded as 44 (300 minus 256).
        ycMsgLen[1] = (byte) payloadLength;

        // The header is placed before the payload so the CRC below also covers the length byte.
        byte[] headerData = new byte[ycMsgLen.length + payloadLength];
        System.arraycopy(ycMsgLen, 0, headerData, 0, ycMsgLen.length);
        System.arraycopy(payload, 0, headerData, ycMsgLen.length, payloadLength);

        // Appended high byte first, in the order crc16 returns it, which is also the order
        // decodeSecurityPacket reads back with getShort.
        byte[] crcBytes = crc16(headerData);

        byte[] dataWithCRC = new byte[headerData.length + crcBytes.length];
        System.arraycopy(headerData, 0, dataWithCRC, 0, headerData.length);
        System.arraycopy(crcBytes, 0, dataWithCRC, headerData.length, crcBytes.length);

        // Checked only after the CRC is built, so that work is discarded when no session key
        // exists yet.
        if (sessionKey == null) return null;
        // The true flag selects encryption; decodeSecurityPacket passes false with the same
        // ycAData, workingKey and sessionKey.
        byte[] encryptedData = YCCryptoKt.crypt(dataWithCRC, true, ycAData, workingKey, sessionKey);
        if (encryptedData == null) return null;

        // The four extra bytes assume ycMsgStart and ycMsgEnd together are four bytes long, since
        // the copies below place both markers around the encrypted block inside this array.
        byte[] finalPacket = new byte[encryptedData.length + 4];

        System.arraycopy(ycMsgStart, 0, finalPacket, 0, ycMsgStart.length);
        System.arraycopy(encryptedData, 0, finalPacket, ycMsgStart.length, encryptedData.length);
        System.arraycopy(ycMsgEnd, 0, finalPacket, ycMsgStart.length + encryptedData.length, ycMsgEnd.length);

        return finalPacket;
    }

    /**
     * Reverses encryptPacket for an incoming frame: drops two bytes from each end, decrypts,
     * splits off the trailing two-byte CRC and verifies it. Returns null on a decryption failure
     * or a CRC mismatch. Returns the marker {0, 0, 0} after a session-key reply, and otherwise the
     * decrypted bytes without their CRC, for the parse methods.
     */
    public final byte[] decodeSecurityPacket(byte[] data) {
        List<Byte> cleanData = new ArrayList<>();
        List<Byte> extractedCRC = new ArrayList<>();
        List<Byte> actualData = new ArrayList<>();

        // Two marker bytes are assumed at each end; a frame of four bytes or fewer leaves nothing
        // to decrypt.
        for (int i = 2; i < data.length - 2; i++) {
            cleanData.add(data[i]);
        }

        byte[] encrypted = Bytes.toArray(cleanData);

        // A null from crypt ends the method with null before any CRC work, and workingKey stays as
        // it was.
        byte[] decryptedData = YCCryptoKt.crypt(encrypted, false, ycAData, workingKey, sessionKey);
        if (decryptedData == null) return null;

        // The split point is the encrypted length minus two, so decryption is expected to keep the
        // length. For a 20-byte frame, 16 bytes are decrypted, 14 become data and the last 2
        // become the CRC.
        for (int i = 0; i < decryptedData.length; i++) {
            if (i < cleanData.size() - 2) {
                actualData.add(decryptedData[i]);
            } else {
                extractedCRC.add(decryptedData[i]);
            }
        }

        byte[] receivedCRC = new byte[extractedCRC.size()];
        for (int i = 0; i < extractedCRC.size(); i++) {
            receivedCRC[i] = extractedCRC.get(i);
        }

        byte[] decryptedBytes = new byte[actualData.size()];
        for (int i = 0; i < actualData.size(); i++) {
            decryptedBytes[i] = actualData.get(i);
        }

        // getShort reads the first two CRC bytes big-endian, matching crc16's order; with fewer
        // than two bytes it throws BufferUnderflowException.
        short receivedCRC_short = ByteBuffer.wrap(receivedCRC).getShort();

        // Recomputed over everything before the trailing CRC bytes, which is the same span a
        // symmetric sender would have fed into its CRC.
        byte[] calculatedCRC = crc16(decryptedBytes);
        short calculatedCRC_short = ByteBuffer.wrap(calculatedCRC).getShort();
        Timber.e(receivedCRC_short + "=====" + calculatedCRC_short);

        // Only a matching CRC lets the packet type be read; a mismatch returns null without
        // touching workingKey.
        if (receivedCRC_short == calculatedCRC_short) {
            // Index 2 is the packet-type byte after the header; both parse methods read the same
            // index from the array returned here.
            byte packetType = decryptedBytes[2];
            log("PacketType " + packetType);

            boolean sessionType = packetType == packetTypeGetSessionKey;

            if (sessionType) {
                log("command response Security");
                // TLV data starts at offset 7 of a decrypted session-key reply; the bytes between
                // the packet type and that offset are not inspected.
                byte[] tlvData = Arrays.copyOfRange(decryptedBytes, 7, decryptedBytes.length);

                // TLV entries: tag, length, value; the session key TLV supplies the last 4 key bytes
                for (int i = 0; i + 1 < tlvData.length; ) {
                    // The length byte is read unsigned, so 0xC8 means 200 bytes rather than a
                    // negative count.
                    int length = tlvData[i + 1] & 0xFF;
                    // An entry whose declared length runs past the end stops the scan, so a
                    // truncated reply can leave workingKey unchanged.
                    if (i + 2 + length > tlvData.length) {
                        break;
                    }
                    byte[] value = Arrays.copyOfRange(tlvData, i + 2, i + 2 + length);

                    // Only the final four bytes of the value are used, and they keep their order.
                    // For a six-byte value v0..v5, the key ends with v2, v3, v4, v5. Other tags
                    // and values shorter than four bytes are passed over.
                    if (tlvData[i] == tlvForSessionKey && value.length >= 4 && workingKey.length >= 4) {
                        for (int k = 0; k < 4; k++) {
                            workingKey[workingKey.length - 1 - k] = value[value.length - 1 - k];
                        }
                    }
                    // Advancing by two plus the length skips tag, length and value. A single
                    // trailing byte fails the loop test and is ignored.
                    i = i + 2 + length;
                }
                log("command response Security complete");
                log("--------------CRC MATCHED---------------");
                // The parse methods recognise these three zeros as SESSION, so the session reply's
                // own bytes are not passed on.
                return new byte[]{0, 0, 0};
            }
            return decryptedBytes;
        } else {
            log("--------------CRC MATCHED FAILED---------------");
            return null;
        }
    }

    // CRC-16 (CCITT, seed 0xFFFF), returned big-endian
    public static byte[] crc16(byte[] dataBytes) {
        // Byte-wise CRC with no lookup table: each step swaps the two CRC bytes, mixes in the data
        // byte and applies shift-and-xor feedback. An empty input returns the seed unchanged, as
        // {0xFF, 0xFF}.
        int CRC_SEED = 0xFFFF;
        int CMD_CRC_MASK = 0xFFFF;
        int crc = CRC_SEED;

        for (byte dataByte : dataBytes) {
            // The mask keeps the byte swap to 16 bits; without it the left shift would carry bits
            // above bit 15 into the xor steps.
            int data = ((crc << 8) | (crc >>> 8)) & CMD_CRC_MASK;
            data ^= (dataByte & 0xFF);
            // The three xors apply the feedback in shifted form, each masked to 16 bits. For the
            // single byte 0x00 from seed 0xFFFF, data goes 0xFFFF, then 0xFFF0, 0xFFF0 and 0xE1F0,
            // which is returned as {0xE1, 0xF0}.
            data ^= ((data & 0xff) >> 4);
            data ^= (data << 12) & CMD_CRC_MASK;
            data ^= ((data & 0xff) << 5) & CMD_CRC_MASK;
            crc = data & CMD_CRC_MASK;
        }

        // The high byte is written first, so ByteBuffer.getShort in decodeSecurityPacket reads the
        // same value back.
        ByteBuffer crcBytes = ByteBuffer.allocate(2);
        crcBytes.put((byte) (((crc >> 8) & 0xFF) | 0));
        crcBytes.put((byte) ((crc & 0xFF) | 0));
        crcBytes.flip();
        return crcBytes.array();
    }

    //=========================================================
    //                   VEHICLE COMMAND
    //=========================================================

    public final CommandResponse parseCommandResponse(byte[] response) {
        // Classifies a decrypted reply by its packet-type byte at index 2. The {0, 0, 0} marker
        // from decodeSecurityPacket yields SESSION, and control-command replies map their two
        // status bytes to a result code. Status replies become a YuluConnectStatus, and anything
        // else is UNKNOWN. The response must have at least three bytes, because index 2 is read
        // before any length check.
        byte packetType = response[2];

        // The length test keeps a longer reply that happens to begin with three zeros from being
        // taken as the session marker.
        if ((response.length == 3) && (response[0] == 0 && response[1] == 0 && packetType == 0)) {
            return new CommandResponse(CommandExecuted.SESSION, null);
        } else if (packetType == packetTypeControlCommand) {
            // copyOfRange pads with zeros when the response ends before index 5, so a short reply
            // is compared as if its missing status bytes were zero.
            byte[] commandResponse = Arrays.copyOfRange(response, 3, 5);
            if (Arrays.equals(commandResponse, resOk)) {
                return new CommandResponse(CommandExecuted.COMMAND_OK, null);
            } else if (Arrays.equals(commandResponse, resError)) {
                return new CommandResponse(CommandExecuted.COMMAND_ERROR, null);
            } else if (Arrays.equals(commandResponse, resInvalidData)) {
                return new CommandResponse(CommandExecuted.COMMAND_INVALID_DATA, null);
            } else if (Arrays.equals(commandResponse, invalidState)) {
                return new CommandResponse(CommandExecuted.COMMAND_INVALID_STATE, null);
            } else {
                return new CommandResponse(CommandExecuted.UNKNOWN, null);
            }
        } else if (packetType == packetTypeGetStatus) {

            // Bytes 3 and 4 are skipped along with the header, and TLV entries start at index 5.
            byte[] bleDataResponse = Arrays.copyOfRange(response, 5, response.length);
            YuluConnectStatus yuluConnectStatus = new YuluConnectStatus();

            // Each entry is tag, unsigned length, then value. The index advances by length plus
            // two, an entry that would run past the end stops the loop, and unrecognised tags are
            // stepped over.
            for (int i = 0; i + 1 < bleDataResponse.length; ) {
                int length = bleDataResponse[i + 1] & 0xFF;
                if (i + 2 + length > bleDataResponse.length) {
                    break;
                }
                // The value is padded with zeros to at least four bytes, so the fixed-index reads
                // below stay in bounds for short entries. A one-byte 0x78 entry holding 0x05
                // therefore reads as raw 1280 and shows as 12.8 V.
                byte[] value = Arrays.copyOf(Arrays.copyOfRange(bleDataResponse, i + 2, i + 2 + length), Math.max(length, 4));

                if (bleDataResponse[i] == tlvForIgnition) {
                    // A zero byte reads as OFF and any other byte as ON; the wheel tag below maps
                    // zero to UNLOCKED in the same way.
                    yuluConnectStatus.setIgnition(value[0] == 0 ? "OFF" : "ON");
                } else if (bleDataResponse[i] == tlvForWheel) {
                    yuluConnectStatus.setWheelStatus(value[0] == 0 ? "UNLOCKED" : "LOCKED");
                } else if (bleDataResponse[i] == 0x69) {
                    // The signal byte is shown unsigned, from 0 to 255.
                    yuluConnectStatus.setGsmStrength(String.valueOf(value[0] & 0xFF));
                } else if (bleDataResponse[i] == 0x78) {
                    // Big-endian 16-bit value in hundredths of a volt, so bytes 0x01 0xF4 give 500
                    // and "5.0 V". The cast to short makes raw values from 0x8000 upward negative.
                    short voltageRaw = (short) (((value[0] & 0xFF) << 8) | (value[1] & 0xFF));
                    float voltage = voltageRaw / (float) 100;
                    yuluConnectStatus.setInternalBatteryVoltage(voltage + " V");
                } else if (bleDataResponse[i] == 0x79) {
                    short voltageRaw = (short) (((value[0] & 0xFF) << 8) | (value[1] & 0xFF));
                    float voltage = voltageRaw / (float) 100;
                    yuluConnectStatus.setExternalBatteryVoltage(voltage + " V");
                } else if (bleDataResponse[i] == 0x07) {
                    // The raw byte counts half percents, so 0xC8 (200) is shown as "100.0 %".
                    float soc = (value[0] & 0xFF);
                    float actualSOC = soc / 2;
                    yuluConnectStatus.setBmsSOC(actualSOC + " %");
                } else if (bleDataResponse[i] == 0x26) {
                    short bmsVoltageRaw = (short) (((value[0] & 0xFF) << 8) | (value[1] & 0xFF));
                    // Tenths, so raw 1234 is shown as "123.4 Km".
                    float bmsVoltage = (float) bmsVoltageRaw / 10;
                    yuluConnectStatus.setRemainingMileage(bmsVoltage + " Km");
                } else if (bleDataResponse[i] == 0x7A) {
                    String chargeState = (value[0] & 0xFF) == 0 ? "NOT CHARGING" : "CHARGING";
                    yuluConnectStatus.setBatteryChargeState(chargeState);
                } else if (bleDataResponse[i] == 0x2F) {
                    String mcuState = "";
                    // Codes 0 to 7 have names. Any other code is shown as the signed byte value,
                    // so 0x80 becomes "-128".
                    switch (value[0] & 0xFF) {
                        case 0:
                            mcuState = "OFF";
                            break;
                        case 1:
                            mcuState = "Initialize";
                            break;
                        case 2:
                            mcuState = "Ready";
                            break;
                        case 3:
                            mcuState = "Shutdown";
                            break;
                        case 4:
                            mcuState = "Fault";
                            break;
                        case 5:
                            mcuState = "Standby";
                            break;
                        case 6:
                            mcuState = "Derated Performance";
                            break;
                        case 7:
                            mcuState = "ACS";
                            break;
                        default:
                            mcuState = String.valueOf(value[0]);
                            break;
                    }
                    yuluConnectStatus.setMcuState(mcuState);
                } else if (bleDataResponse[i] == 0x10) {
                    String bmsState = "";
                    // Same scheme as the MCU state above: codes 0 to 7 are named, and other codes
                    // are shown as the signed byte.
                    switch (value[0] & 0xFF) {
                        case 0:
                            bmsState = "Standby";
                            break;
                        case 1:
                            bmsState = "Closing Fets";
                            break;
                        case 2:
                            bmsState = "Precharging";
                            break;
                        case 3:
                            bmsState = "Opening Fets";
                            break;
                        case 4:
                            bmsState = "Charge";
                            break;
                        case 5:
                            bmsState = "Drive";
                            break;
                        case 6:
                            bmsState = "Fault";
                            break;
                        case 7:
                            bmsState = "Critical Fault";
                            break;
                        default:
                            bmsState = String.valueOf(value[0]);
                            break;
                    }
                    yuluConnectStatus.setBmsState(bmsState);
                } else if (bleDataResponse[i] == 0x27) {
                    // Tenths, so raw 250 gives 25.0, stored both as a float and as "25.0 Kmph".
                    short speed = (short) (((value[0] & 0xFF) << 8) | (value[1] & 0xFF));
                    float actualSpeed = speed / (float) 10;
                    yuluConnectStatus.setMcuVehicleSpeedFloatVal(actualSpeed);
                    yuluConnectStatus.setMcuVehicleSpeed(actualSpeed + " Kmph");
                } else if (bleDataResponse[i] == 0x29) {
                    // Four bytes big-endian in tenths, so 0x00 0x00 0x30 0x39 is 12345 and shows
                    // "1234.5 Km". A first byte of 0x80 or more makes the int negative before the
                    // division.
                    float odoReading = (((value[0] & 0xFF) << 24) |
                            ((value[1] & 0xFF) << 16) |
                            ((value[2]& 0xFF) << 8) |
                            (value[3] & 0xFF)) / (float) 10;

                    yuluConnectStatus.setOdoReading(odoReading + " Km");
                } else if (bleDataResponse[i] == 0x41) {
                    String vehicleMode = "";
                    // Modes 0 to 4 have names; other values fall back to the signed byte value.
                    byte mode = value[0];
                    switch (mode & 0xFF) {
                        case 0:
                            vehicleMode = "Park";
                            break;
                        case 1:
                            vehicleMode = "Ride";
                            break;
                        case 2:
                            vehicleMode = "Relocation";
                            break;
                        case 3:
                            vehicleMode = "Swap";
                            break;
                        case 4:
                            vehicleMode = "Fault";
                            break;
                        default:
                            vehicleMode = String.valueOf(mode);
                            break;
                    }
                    yuluConnectStatus.setVehicleOPMode(vehicleMode);
                }
                i = i + 2 + length;
            }
            // All decoded fields land in one YuluConnectStatus; fields whose tags were absent keep
            // whatever the new object holds.
            return new CommandResponse(CommandExecuted.STATUS, yuluConnectStatus);
        } else {
            return new CommandResponse(CommandExecuted.UNKNOWN, null);
        }
    }

    /**
     * Handles session and control-command replies the same way as parseCommandResponse. The status
     * branch, however, needs packetTypeGetStatus12 with bytes 3 and 4 equal to 68 and 82, and
     * decodes through BLEDataProcessing into a VehicleInfoCommandResponse. Any other packet,
     * including a packetTypeGetStatus12 packet with different bytes at 3 and 4, returns UNKNOWN.
     */
    public final CommandResponse parseVehicleInfoPacket(byte[] response) {
        byte packetType = response[2];


        if ((response.length == 3) && (response[0] == 0 && response[1] == 0 && packetType == 0)) {
            return new CommandResponse(CommandExecuted.SESSION, null);

        } else if (packetType == packetTypeControlCommand) {

            byte[] commandResponse = Arrays.copyOfRange(response, 3, 5);
            if (Arrays.equals(commandResponse, resOk)) {
                return new CommandResponse(CommandExecuted.COMMAND_OK, null);
            } else if (Arrays.equals(commandResponse, resError)) {
                return new CommandResponse(CommandExecuted.COMMAND_ERROR, null);
            } else if (Arrays.equals(commandResponse, resInvalidData)) {
                return new CommandResponse(CommandExecuted.COMMAND_INVALID_DATA, null);
            } else if (Arrays.equals(commandResponse, invalidState)) {
                return new CommandResponse(CommandExecuted.COMMAND_INVALID_STATE, null);
            } else {
                return new CommandResponse(CommandExecuted.UNKNOWN, null);
            }

        } else if (packetType == packetTypeGetStatus12 && response[3] == 68 && response[4] == 82) {

            // The full response, header included, is kept as uppercase two-digit hex, so bytes
            // 0x0A 0xFF become "0AFF".
            StringBuilder rawHex = new StringBuilder();
            for (byte b : response) {
                rawHex.append(String.format("%02X", b));
            }
            // Bytes 5 and 6 form a big-endian length that is passed to processPackets; through the
            // short cast, values of 0x8000 and above become negative.
            short dataLength = (short) (((response[5] & 0xFF) << 8) | (response[6] & 0xFF));
            byte[] data = Arrays.copyOfRange(response, 5, response.length);
            List<String> hexResponse = BLEDataProcessing.toHexList(data);
            // The first two hex strings are the length bytes already read, so the list passed on
            // starts at the first tag.
            List<String> bleDataResponse = hexResponse.subList(2, hexResponse.size());
            VehicleInfoCommandResponse vehicleInfo = new VehicleInfoCommandResponse();
            // These flags are cleared first because fillVehicleInfo's own code only ever sets them
            // to true, so after parsing they reflect this packet.
            vehicleInfo.setHazardousFaultDidFired(false);
            vehicleInfo.setCriticalFlagDidFired(false);
            vehicleInfo.setResetCurableFaultDidFired(false);
            vehicleInfo.setStatusRawData(rawHex.toString());
            // Each code and value list that processPackets hands to the callback is applied to the
            // same vehicleInfo, so a repeated code overwrites fields set by an earlier one.
            BLEDataProcessing.processPackets(bleDataResponse, dataLength, (yuluCommandBit, value) -> {
                fillVehicleInfo(vehicleInfo, yuluCommandBit, value);
                return null;
            });

            log("Status value " + vehicleInfo.getWheelLockStatus());
            return new CommandResponse(CommandExecuted.STATUS, vehicleInfo);
        } else {
            return new CommandResponse(CommandExecuted.UNKNOWN, null);
        }
    }

    /**
     * Decodes one entry. The code is the tag as a two-character hex string, and value holds one
     * hex string per byte, most significant first. Unknown codes are ignored. Several cases read
     * value.get(0) and beyond without a size check, so those entries must carry at least the bytes
     * they read.
     */
    private void fillVehicleInfo(VehicleInfoCommandResponse vehicleInfo, String code, List<String> value) {
        // Scratch integer that several cases reuse for the parsed raw value.
        int interval = 0;
        switch (code) {
            case "01":
                // Only an eight-byte ID is accepted; joining with spaces and then removing the
                // spaces leaves the hex digits run together.
                if (value.size() == 8) {
                    vehicleInfo.setBmsID(CommonUtils.joinWithSpaces(value).replace(" ", ""));
                }
                break;
            case "04":
                // Hundredths of a volt, so "13","88" is 0x1388 = 5000 and shows as "50.00V".
                BigInteger bmsPackVoltage = new BigInteger(value.get(0) + value.get(1), 16);
                interval = bmsPackVoltage.intValue();

                float bmsPackVoltageValue = interval * 0.01f;
                vehicleInfo.setBmsPackVoltage(String.format(Locale.ENGLISH, "%.2f", bmsPackVoltageValue) + "V");
                break;
            case "05":
                if (value.size() == 4) {
                    BigInteger packCurrent = new BigInteger(value.get(0) + value.get(1) + value.get(2) + value.get(3), 16);
                    interval = packCurrent.intValue();
                    // Hundredths of an amp offset by -655, so raw 65500 gives "0.0000A" and raw
                    // 65600 gives "1.0000A".
                    float bmsPackCurrentValue = -655 + interval * 0.01f;
                    vehicleInfo.setBmsPackCurrent(String.format(Locale.ENGLISH, "%.4f", bmsPackCurrentValue) + "A");
                }

                break;
            case "06":
                BigInteger bmsTemperature = new BigInteger(value.get(0) + value.get(1), 16);
                interval = bmsTemperature.intValue();
                // Quarter-degree steps from -30, so raw 0x00DC = 220 gives "25.0°C".
                float bmsTemperatureValue = -30.0f + interval * 0.25f;
                vehicleInfo.setBmsTemperature(String.format(Locale.ENGLISH, "%.1f", bmsTemperatureValue) + "°C");
                break;
            case "08":
                // Half-percent steps, so "C8" = 200 becomes "100.0%", stored as text, as a float
                // and rounded to 100.
                BigInteger bmsPercent = new BigInteger(value.get(0), 16);
                interval = bmsPercent.intValue();
                float bmsPercentValue = interval * 0.5f;
                vehicleInfo.setBmsStateOfCharge(String.format(Locale.ENGLISH, "%.1f", bmsPercentValue) + "%");
                vehicleInfo.setBmsStateOfChargeFloatValue(bmsPercentValue);
                vehicleInfo.setBmsStateOfChargeValue(Math.round(bmsPercentValue));
                break;
            case "11":
                int bmsState = Integer.parseInt(value.get(0), 16);
                // Values 0 to 6 have names, and any other value is reported as Critical Fault.
                if (bmsState == 0) vehicleInfo.setBmsState("Standby");
                else if (bmsState == 1) vehicleInfo.setBmsState("Closing Fets");
                else if (bmsState == 2) vehicleInfo.setBmsState("Precharging");
                else if (bmsState == 3) vehicleInfo.setBmsState("Opening Fets");
                else if (bmsState == 4) vehicleInfo.setBmsState("Charge");
                else if (bmsState == 5) vehicleInfo.setBmsState("Drive");
                else if (bmsState == 6) vehicleInfo.setBmsState("Fault");
                else vehicleInfo.setBmsState("Critical Fault");

                break;
            case "12":
                int thermalState = Integer.parseInt(value.get(0), 16);
                // Any nonzero byte marks Fault and raises the hazardous flag that
                // parseVehicleInfoPacket cleared.
                if (thermalState == 0) vehicleInfo.setBmsThermalRunaway("Ok");
                else {
                    vehicleInfo.setBmsThermalRunaway("Fault");
                    vehicleInfo.setHazardousFaultDidFired(true);
                }
                break;
            case "13":
                if (value.size() == 4) {
                    // The four bytes form a 32-bit fault mask, most significant byte first.
                    int packStatus = Integer.parseInt(value.get(0) + value.get(1) + value.get(2) + value.get(3), 16);
                    // Padding to 32 characters makes bleStatusResponse[length - n] bit n - 1,
                    // counted from the least significant end. For 0x00000005, positions length - 1
                    // and length - 3 are '1', so bits 0 and 2 are set.
                    String res = Strings.padStart(Integer.toBinaryString(packStatus), 32, '0');
                    char[] bleStatusResponse = res.toCharArray();
                    ArrayList<AllFaultDataModels> allFaultData = new ArrayList<>();
                    // Most bits add an entry marked "1" or "0" either way, some further down add
                    // entries only when set, and the critical and reset flags on vehicleInfo are
                    // raised along the way.
                    if (bleStatusResponse[bleStatusResponse.length - 1] == '1') {
                        CommonUtils.addFaultDataAndReset("Timed out of TEL command CAN Message", "1", allFaultData, vehicleInfo, true);
                    } else {
                        CommonUtils.addFaultData("Timed out of TEL command CAN Message", "0", allFaultData);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 2] == '1') {
                        CommonUtils.addFaultDataAndReset("Pre-charge timed out", "1", allFaultData, vehicleInfo, true);
                    } else {
                        CommonUtils.addFaultData("Pre-charge timed out", "0", allFaultData);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 3] == '1') {
                        allFaultData.add(new AllFaultDataModels("Pre-charge load short condition detection", "1"));
                        vehicleInfo.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Pre-charge Load Short condition detection", "0", allFaultData);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 4] == '1') {
                        allFaultData.add(new AllFaultDataModels("Main FETs shorted", "1"));
                        vehicleInfo.setCriticalFlagDidFired(true);
                        CommonUtils.addFaultData("Main FETs shorted", "0", allFaultData);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 5] == '1') {
                        CommonUtils.addFaultData("Charge - Under Temp Severe Limit error", "1", allFaultData);
                    } else {
                        CommonUtils.addFaultData("Charge - Under Temp Severe Limit error", "0", allFaultData);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 6] == '1') {
                        CommonUtils.addFaultData("Charge - Over Temp Severe Limit error", "1", allFaultData);
                    } else {
                        CommonUtils.addFaultData("Charge - Over Temp Severe Limit error", "0", allFaultData);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 7] == '1') {
                        CommonUtils.addFaultDataAndReset("Discharge - Under Temp Severe Limit error", "1", allFaultData, vehicleInfo, true);
                    } else {
                        CommonUtils.addFaultData("Discharge - Under Temp Severe Limit error", "0", allFaultData);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 8] == '1') {
                        CommonUtils.addFaultDataAndReset("Discharge - Over Temp Severe Limit error", "1", allFaultData, vehicleInfo, true);
                    } else {
                        CommonUtils.addFaultData("Discharge - Over Temp Severe Limit error", "0", allFaultData);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 9] == '1') {
                        CommonUtils.addFaultDataAndReset("Module overcurrent error during discharge", "1", allFaultData, vehicleInfo, true);
                    } else {
                        CommonUtils.addFaultData("Module overcurrent error during discharge", "0", allFaultData);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 10] == '1') {
                        CommonUtils.addFaultDataAndReset("Module overcurrent error during regen", "1", allFaultData, vehicleInfo, true);
                    } else {
                        CommonUtils.addFaultData("Module overcurrent error during regen", "0", allFaultData);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 11] == '1') {
                        CommonUtils.addFaultData("Charger current under limit error", "1", allFaultData);
                    } else {
                        CommonUtils.addFaultData("Charger current under limit error", "0", allFaultData);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 12] == '1') {
                        CommonUtils.addFaultData("Module overcurrent during charge", "1", allFaultData);
                    } else {
                        CommonUtils.addFaultData("Module overcurrent during charge", "0", allFaultData);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 13] == '1') {
                        allFaultData.add(new AllFaultDataModels("Overcurrent Hardware", "1"));
                        vehicleInfo.setCriticalFlagDidFired(true);
                        vehicleInfo.setResetCurableFaultDidFired(true);
                        allFaultData.add(new AllFaultDataModels("Overcurrent Hardware", "0"));
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 14] == '1') {
                        CommonUtils.addFaultDataAndReset("Cell Voltage Brick under severe limit error", "1", allFaultData, vehicleInfo, true);
                    } else {
                        CommonUtils.addFaultData("Cell Voltage Brick under severe limit error", "0", allFaultData);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 15] == '1') {
                        CommonUtils.addFaultDataAndReset("Cell Voltage Brick over moderate limit error", "1", allFaultData, vehicleInfo, true);
                    } else {
                        CommonUtils.addFaultData("Cell Voltage Brick over moderate limit error", "0", allFaultData);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 16] == '1') {
                        CommonUtils.addFaultDataAndReset("Brick Over Discharge", "1", allFaultData, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                        allFaultData.add(new AllFaultDataModels("Brick Over Discharge", "0"));
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 17] == '1') {
                        CommonUtils.addFaultDataAndReset("Brick Overcharged", "1", allFaultData, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                        allFaultData.add(new AllFaultDataModels("Brick Overcharged", "0"));
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 18] == '1') {
                        CommonUtils.addFaultDataAndReset("Flag set when Emer FET open request is received from TEL", "1", allFaultData, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                        allFaultData.add(new AllFaultDataModels("Flag set when Emer FET open request is received from TEL", "0"));
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 19] == '1') {
                        CommonUtils.addFaultData("Low pack capacity warning", "1", allFaultData);
                    } else {
                        CommonUtils.addFaultData("Low pack capacity warning", "0", allFaultData);
                    }
                    // Reached only when the value had exactly four bytes; other sizes leave the
                    // BMS fault list on vehicleInfo untouched.
                    vehicleInfo.setBmsAllFaults(allFaultData);
                }

                break;
            case "20":
                // Eight bytes are read as character codes, so "41","42" become "AB".
                String mcuInfo = hexToString(value.get(0) + value.get(1) + value.get(2) + value.get(3) + value.get(4) + value.get(5) + value.get(6) + value.get(7));
                vehicleInfo.setMcsID(mcuInfo);
                break;
            case "21":
                int mcuTemperature = Integer.parseInt(value.get(0), 16);
                // Offset of 50, so "4B" = 75 gives "25°C".
                vehicleInfo.setMcsTemperature((mcuTemperature - 50) + "°C");
                break;
            case "23":
                // Multiplying by 100 and dividing by 1000 leaves tenths, so 0x01F4 = 500 gives
                // 50.0.
                interval = Integer.parseInt(value.get(0) + value.get(1), 16);
                interval = interval * 100;
                float remainingMileageValue = interval / (float) 1000;
                // This case and the next three use Locale.getDefault, so the decimal separator
                // follows the device locale, unlike the Locale.ENGLISH cases.
                vehicleInfo.setMcuRemainingMileageKm(String.format(Locale.getDefault(), "%.1f", remainingMileageValue));
                vehicleInfo.setMcuRemainingMileage(String.format(String.format(Locale.getDefault(), "%.1f", remainingMileageValue) + "km"));
                break;
            case "24":
                interval = Integer.parseInt(value.get(0) + value.get(1), 16);
                // Tenths, so 0x0064 = 100 gives "10.0kmph" and integer 10; intValue truncates, so
                // 10.9 would become 10.
                float mcuVehicleSpeed = interval * 0.1f;
                vehicleInfo.setMcuVehicleSpeed(String.format(String.format(Locale.getDefault(), "%.1f", mcuVehicleSpeed) + "kmph"));
                vehicleInfo.setMcuVehicleSpeedIntVal((Float.valueOf(mcuVehicleSpeed)).intValue());
                vehicleInfo.setMcuVehicleSpeedFloatVal(mcuVehicleSpeed);
                vehicleInfo.setMcuVehicleSpeedValue(mcuVehicleSpeed);
                break;
            case "26":
                // Four bytes in tenths, so 0x00003039 = 12345 gives "1234.5km", and the stored
                // numeric value is that reading times 1000, which is 1234500.
                interval = Integer.parseInt(value.get(0) + value.get(1) + value.get(2) + value.get(3), 16);
                interval = interval * 100;
                float mcuVehicleOdometerReadingValue = interval / (float) 1000;
                vehicleInfo.setMcuVehicleOdometerReading(String.format(Locale.getDefault(), "%.1f", mcuVehicleOdometerReadingValue) + "km");
                vehicleInfo.setMcuVehicleOdometerReadingVal(mcuVehicleOdometerReadingValue * 1000);
                break;
            case "2B":

                int mcuState = Integer.parseInt(value.get(0), 16);
                // Codes 0 to 6 have names, and every other value maps to "ASC".
                if (mcuState == 0) vehicleInfo.setMcuState("Off");
                else if (mcuState == 1) vehicleInfo.setMcuState("Initialize");
                else if (mcuState == 2) vehicleInfo.setMcuState("Ready");
                else if (mcuState == 3) vehicleInfo.setMcuState("Shutdown");
                else if (mcuState == 4) vehicleInfo.setMcuState("Fault");
                else if (mcuState == 5) vehicleInfo.setMcuState("Standby");
                else if (mcuState == 6) vehicleInfo.setMcuState("De-rated Performance");
                else vehicleInfo.setMcuState("ASC");

                break;
            case "2C":
                if (value.size() == 4) {
                    // Same bit layout as the BMS mask, with character length - n being bit n - 1.
                    // Bits 0 to 12 are read, and bits 9 to 11 add entries only when set.
                    int packStatus = Integer.parseInt(value.get(0) + value.get(1) + value.get(2) + value.get(3), 16);
                    String res = Strings.padStart(Integer.toBinaryString(packStatus), 32, '0');
                    char[] bleStatusResponse = res.toCharArray();
                    ArrayList<AllFaultDataModels> mcuFaults = new ArrayList<>();
                    if (bleStatusResponse[bleStatusResponse.length - 1] == '1') {
                        CommonUtils.addFaultData("MCS Fault", "1", mcuFaults);
                    } else {
                        CommonUtils.addFaultData("MCS Fault", "0", mcuFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 2] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when CAN signals are not received from BMS", "1", mcuFaults, vehicleInfo, true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when CAN signals are not received from BMS", "0", mcuFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 3] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when CAN signals are not received from TEL", "1", mcuFaults, vehicleInfo, true);
                        // A TEL signal timeout also flags the IoT unit for replacement; bits 7 and
                        // 8 below flag motor and throttle replacement in the same way.
                        vehicleInfo.setIoTReplacementRequired(true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when CAN signals are not received from TEL", "0", mcuFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 4] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when MCS temperature is out of threshold limits", "1", mcuFaults, vehicleInfo, true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when MCS temperature is out of threshold limits", "0", mcuFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 5] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when MCS temperature is out of threshold limits", "1", mcuFaults, vehicleInfo, true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when MCS temperature is out of threshold limits", "0", mcuFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 6] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when MCS DC terminal voltage is greater than the threshold limits", "1", mcuFaults, vehicleInfo, true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when MCS DC terminal voltage is greater than the threshold limits", "0", mcuFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 7] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when MCS DC terminal voltage is lesser than the threshold limits", "1", mcuFaults, vehicleInfo, true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when MCS DC terminal voltage is lesser than the threshold limits", "0", mcuFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 8] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when fault in XDRP2 is detected", "1", mcuFaults, vehicleInfo, true);
                        vehicleInfo.setMotorReplacementRequired(true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when fault in XDRP2 is detected", "0", mcuFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 9] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when fault in XDRP1 is detected", "1", mcuFaults, vehicleInfo, true);
                        vehicleInfo.setThrottleReplacementRequired(true);
                    } else {
                        CommonUtils.addFaultData("Fault raised by MCS when fault in XDRP1 is detected", "0", mcuFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 10] == '1') {
                        CommonUtils.addFaultDataAndReset("Iw phase over current fault", "1", mcuFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                        mcuFaults.add(new AllFaultDataModels("Iw phase over current fault", "0"));
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 11] == '1') {
                        CommonUtils.addFaultDataAndReset("Iv phase over current fault", "1", mcuFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                        mcuFaults.add(new AllFaultDataModels("Iv phase over current fault", "0"));
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 12] == '1') {
                        CommonUtils.addFaultDataAndReset("Iu phase over current fault", "1", mcuFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                        mcuFaults.add(new AllFaultDataModels("Iu phase over current fault", "0"));
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 13] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised when Battery current is out of threshold limits", "1", mcuFaults, vehicleInfo, true);
                    } else {
                        CommonUtils.addFaultData("Fault raised when Battery current is out of threshold limits", "0", mcuFaults);
                    }

                    vehicleInfo.setMcsFault(mcuFaults);
                }
                break;
            case "2D":
                if (value.size() == 2) {
                    // A 16-bit mask from two bytes, padded to 16 characters, of which bits 0 to 10
                    // are read.
                    int packStatus = Integer.parseInt(value.get(0) + value.get(1), 16);
                    String res = Strings.padStart(Integer.toBinaryString(packStatus), 16, '0');
                    char[] bleStatusResponse = res.toCharArray();
                    ArrayList<AllFaultDataModels> motorFaults = new ArrayList<>();
                    // Each set bit from 0 to 8 raises the critical flag, and bits 1 to 8 also
                    // raise the motor replacement flag. Bits 9 and 10 add an entry either way.
                    if (bleStatusResponse[bleStatusResponse.length - 1] == '1') {
                        CommonUtils.addFaultDataAndReset("Motor Fault", "1", motorFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                        motorFaults.add(new AllFaultDataModels("Motor Fault", "0"));
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 2] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when Motor open phase fault is detected", "1", motorFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                        vehicleInfo.setMotorReplacementRequired(true);
                        motorFaults.add(new AllFaultDataModels("Fault raised by MCS when Motor open phase fault is detected", "0"));
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 3] == '1') {
                        CommonUtils.addFaultDataAndReset("Fault raised by MCS when Motor phase to phase short circuit fault is detected", "1", motorFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                        vehicleInfo.setMotorReplacementRequired(true);
                        motorFaults.add(new AllFaultDataModels("Fault raised by MCS when Motor phase to phase short circuit fault is detected", "0"));
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 4] == '1') {
                        CommonUtils.addFaultDataAndReset("Motor HALL A sensor Short to Ground fault", "1", motorFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                        vehicleInfo.setMotorReplacementRequired(true);
                        motorFaults.add(new AllFaultDataModels("Motor HALL A sensor Short to Ground fault", "0"));
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 5] == '1') {
                        CommonUtils.addFaultDataAndReset("Motor HALL A sensor Short to Battery fault", "1", motorFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                        vehicleInfo.setMotorReplacementRequired(true);
                        motorFaults.add(new AllFaultDataModels("Motor HALL A sensor Short to Battery fault", "0"));
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 6] == '1') {
                        CommonUtils.addFaultDataAndReset("Motor HALL B sensor Short to Ground fault", "1", motorFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                        vehicleInfo.setMotorReplacementRequired(true);
                        motorFaults.add(new AllFaultDataModels("Motor HALL B sensor Short to Ground fault", "0"));
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 7] == '1') {
                        CommonUtils.addFaultDataAndReset("Motor HALL B sensor Short to Battery fault", "1", motorFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                        vehicleInfo.setMotorReplacementRequired(true);
                    }

                        if (bleStatusResponse[bleStatusResponse.length - 8] == '1') {
                            CommonUtils.addFaultDataAndReset("Motor HALL C sensor Short to Ground fault", "1", motorFaults, vehicleInfo, true);
                            vehicleInfo.setCriticalFlagDidFired(true);
                            vehicleInfo.setMotorReplacementRequired(true);
                            motorFaults.add(new AllFaultDataModels("Motor HALL C sensor Short to Ground fault", "0"));
                        }

                        if (bleStatusResponse[bleStatusResponse.length - 9] == '1') {
                            CommonUtils.addFaultDataAndReset("Motor HALL C sensor Short to Battery fault", "1", motorFaults, vehicleInfo, true);
                            vehicleInfo.setCriticalFlagDidFired(true);
                            vehicleInfo.setMotorReplacementRequired(true);
                            motorFaults.add(new AllFaultDataModels("Motor HALL C sensor Short to Battery fault", "0"));
                        }

                        if (bleStatusResponse[bleStatusResponse.length - 10] == '1') {
                            CommonUtils.addFaultData("Fault raised by MCS when Motor forward speed is out of threshold limits", "1", motorFaults);
                        } else {
                            CommonUtils.addFaultData("Fault raised by MCS when Motor forward speed is out of threshold limits", "0", motorFaults);
                        }

                        if (bleStatusResponse[bleStatusResponse.length - 11] == '1') {
                            CommonUtils.addFaultData("Fault raised by MCS when Motor reverse speed is out of threshold limits", "1", motorFaults);
                        } else {
                            CommonUtils.addFaultData("Fault raised by MCS when Motor reverse speed is out of threshold limits", "0", motorFaults);
                        }

                        vehicleInfo.setMotorFaults(motorFaults);
                }

                break;
            case "2E":
                if (value.size() == 1) {
                    // A one-byte mask padded to 8 characters. Bits 0 to 2 are read, and each set
                    // bit also raises the critical flag.
                    int packStatus = Integer.parseInt(value.get(0), 16);
                    String res = Strings.padStart(Integer.toBinaryString(packStatus), 8, '0');
                    char[] bleStatusResponse = res.toCharArray();
                    ArrayList<AllFaultDataModels> allFaults = new ArrayList<>();

                    if (bleStatusResponse[bleStatusResponse.length - 1] == '1') {
                        CommonUtils.addFaultDataAndReset(" Open circuit fault in throttle position sensor", "1", allFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData(" Open circuit fault in throttle position sensor", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 2] == '1') {
                        CommonUtils.addFaultDataAndReset("Short to ground fault in throttle position sensor", "1", allFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Short to ground fault in throttle position sensor", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 3] == '1') {
                        CommonUtils.addFaultDataAndReset("Short to battery fault in throttle position sensor", "1", allFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Short to battery fault in throttle position sensor", "0", allFaults);
                    }

                    vehicleInfo.setThrottleFaults(allFaults);
                }

                break;
            case "2F":
                if (value.size() == 1) {
                    // Same layout as the throttle mask: bits 0 to 2 of one byte, with any set bit
                    // raising the critical flag.
                    int packStatus = Integer.parseInt(value.get(0), 16);
                    String res = Strings.padStart(Integer.toBinaryString(packStatus), 8, '0');
                    char[] bleStatusResponse = res.toCharArray();
                    ArrayList<AllFaultDataModels> allFaults = new ArrayList<>();

                    if (bleStatusResponse[bleStatusResponse.length - 1] == '1') {
                        CommonUtils.addFaultDataAndReset("Brake Open circuit fault", "1", allFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Brake Open circuit fault", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 2] == '1') {
                        CommonUtils.addFaultDataAndReset("Brake Short to ground fault", "1", allFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Brake Short to ground fault", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 3] == '1') {
                        CommonUtils.addFaultDataAndReset("Brake Short to battery fault", "1", allFaults, vehicleInfo, true);
                        vehicleInfo.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Brake Short to battery fault", "0", allFaults);
                    }

                    vehicleInfo.setBrakeFaults(allFaults);
                }
                break;
            case "41":
                // Codes 0 to 6 map to vehicle modes, and any other value maps to ERROR.
                int vomCode = Integer.parseInt(value.get(0), 16);
                if (vomCode == 0) vehicleInfo.setVehicleOperatingMode(AppConstants.VehicleMode.PARK);
                else if (vomCode == 1) vehicleInfo.setVehicleOperatingMode(AppConstants.VehicleMode.RIDE);
                else if (vomCode == 2)
                    vehicleInfo.setVehicleOperatingMode(AppConstants.VehicleMode.RELOCATION);
                else if (vomCode == 3) vehicleInfo.setVehicleOperatingMode(AppConstants.VehicleMode.SWAP);
                else if (vomCode == 4) vehicleInfo.setVehicleOperatingMode(AppConstants.VehicleMode.FAULT);
                else if (vomCode == 5) vehicleInfo.setVehicleOperatingMode(AppConstants.VehicleMode.TRANSIT);
                else if (vomCode == 6) vehicleInfo.setVehicleOperatingMode(AppConstants.VehicleMode.SLEEP);
                else vehicleInfo.setVehicleOperatingMode(AppConstants.VehicleMode.ERROR);
                break;
            case "44":
                if (value.size() == 5) {
                    // Four bytes give millionths of a degree, and the fifth byte is cast to a char
                    // as the direction letter. Raw 1500000 with "4E" gives "1.500000 N"; longitude
                    // below uses the same layout.
                    BigInteger latVal = new BigInteger(value.get(0) + value.get(1) + value.get(2) + value.get(3), 16);
                    interval = latVal.intValue();
                    float latitude = interval / 1000000.0f;
                    int result = Integer.parseInt(value.get(4), 16);
                    char direction = (char) result;
                    vehicleInfo.setGpsLatitude(String.format(Locale.ENGLISH, "%.6f", latitude) + " " + direction);
                    vehicleInfo.setBikeLatitude(latitude);
                }
                break;
            case "45":
                if (value.size() == 5) {
                    BigInteger lonVal = new BigInteger(value.get(0) + value.get(1) + value.get(2) + value.get(3), 16);
                    interval = lonVal.intValue();
                    float longitude = interval / 1000000.0f;
                    int result = Integer.parseInt(value.get(4), 16);
                    char direction = (char) result;
                    vehicleInfo.setGpsLongitude(String.format(Locale.ENGLISH, "%.6f", longitude) + " " + direction);
                    vehicleInfo.setBikeLongitude(longitude);
                }
                break;
            case "49":

                if (value.size() == 2) {
                    // Whole units with no scaling, so 0x003C = 60 gives "60.0".
                    BigInteger packCurrent = new BigInteger(value.get(0) + value.get(1), 16);
                    interval = packCurrent.intValue();
                    float gpsSpeed = interval;
                    vehicleInfo.setGpsSpeed(String.format(Locale.ENGLISH, "%.1f", gpsSpeed));
                }
                break;
            case "64":
                // The joined hex text goes to hexToString, which needs an even number of hex
                // digits.
                String dataInHex = SharedUtils.joinIterable(value);
                String imei = hexToString(dataInHex);
                vehicleInfo.setImei(imei);
                break;
            case "69":
                int strength = Integer.parseInt(value.get(0), 16);
                vehicleInfo.setGsmSignalStrength(String.valueOf(strength));
                break;
            case "75":
                // Zero is OFF and any other value ON.
                int ignitionStatus = Integer.parseInt(value.get(0), 16);
                if (ignitionStatus == 0) {
                    vehicleInfo.setIgnitionStatus("OFF");
                } else {
                    vehicleInfo.setIgnitionStatus("ON");
                }
                break;
            case "76":
                // The raw value is logged before mapping; zero is UNLOCKED and any other value
                // LOCKED.
                int wheelStatus = Integer.parseInt(value.get(0), 16);
                log("Wheel Lock Status TLV received $" + wheelStatus);
                if (wheelStatus == 0) vehicleInfo.setWheelLockStatus("UNLOCKED");
                else vehicleInfo.setWheelLockStatus("LOCKED");
                break;
            case "77":
                if (value.size() == 4) {
                    ArrayList<Integer> faultErrorList = new ArrayList<>();
                    // 32-bit mask with the same layout as above. Bits 0 to 11 and bits 26 and 27
                    // are read, and faultErrorList collects a 1-based ID for each set bit.
                    int thermalFaults = Integer.parseInt(value.get(0) + value.get(1) + value.get(2) + value.get(3), 16);
                    String res = Strings.padStart(Integer.toBinaryString(thermalFaults), 32, '0');
                    char[] bleStatusResponse = res.toCharArray();
                    ArrayList<AllFaultDataModels> allFaults = new ArrayList<>();

                    if (bleStatusResponse[bleStatusResponse.length - 1] == '1') {
                        // Mask 0x00000009, for example, sets bits 0 and 3, giving IDs [1, 4] and
                        // raising the reset-curable flag.
                        faultErrorList.add(1);
                        allFaults.add(new AllFaultDataModels("Timed out of BMS CAN Message", "1"));
                        vehicleInfo.setResetCurableFaultDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Timed out of BMS CAN Message", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 2] == '1') {
                        faultErrorList.add(2);
                        allFaults.add(new AllFaultDataModels("BMS authentication error", "1"));
                    } else {
                        CommonUtils.addFaultData("BMS authentication error", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 3] == '1') {
                        faultErrorList.add(3);
                        allFaults.add(new AllFaultDataModels("BMS software mismatch", "1"));
                    } else {
                        CommonUtils.addFaultData("BMS software mismatch", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 4] == '1') {
                        faultErrorList.add(4);
                        allFaults.add(new AllFaultDataModels("Time out of MCS CAN message", "1"));
                        vehicleInfo.setResetCurableFaultDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Time out of MCS CAN message", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 5] == '1') {
                        faultErrorList.add(5);
                        allFaults.add(new AllFaultDataModels("MCS is not ready", "1"));
                        vehicleInfo.setResetCurableFaultDidFired(true);
                    } else {
                        CommonUtils.addFaultData("MCS is not ready", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 6] == '1') {
                        faultErrorList.add(6);
                        allFaults.add(new AllFaultDataModels("MCS is not enabled", "1"));
                        vehicleInfo.setResetCurableFaultDidFired(true);
                    } else {
                        CommonUtils.addFaultData("MCS is not enabled", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 7] == '1') {
                        faultErrorList.add(7);
                        allFaults.add(new AllFaultDataModels("Drivetrain status error", "1"));
                        vehicleInfo.setResetCurableFaultDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Drivetrain status error", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 8] == '1') {
                        faultErrorList.add(8);
                        allFaults.add(new AllFaultDataModels("BMS emergency off request from TEL", "1"));
                    } else {
                        CommonUtils.addFaultData("BMS emergency off request from TEL", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 9] == '1') {
                        faultErrorList.add(9);
                        allFaults.add(new AllFaultDataModels("TEL general alarm", "1"));
                    } else {
                        CommonUtils.addFaultData("TEL general alarm", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 10] == '1') {
                        faultErrorList.add(10);
                        allFaults.add(new AllFaultDataModels("Remote immobilization command is set because of vehicle is not drivable", "1"));
                        vehicleInfo.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("Remote immobilization command is set because of vehicle is not drivable", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 11] == '1') {
                        faultErrorList.add(11);
                        allFaults.add(new AllFaultDataModels("48V supply not available to TEL", "1"));
                    } else {
                        CommonUtils.addFaultData("48V supply not available to TEL", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 12] == '1') {
                        faultErrorList.add(12);
                        allFaults.add(new AllFaultDataModels("48V supply not available from long", "1"));
                        vehicleInfo.setCriticalFlagDidFired(true);
                    } else {
                        CommonUtils.addFaultData("48V supply not available from long", "0", allFaults);
                    }

                    // Character length - 27 is bit 26, reported as ID 13, and the next check, bit
                    // 27, is reported as ID 14.
                    if (bleStatusResponse[bleStatusResponse.length - 27] == '1') {
                        faultErrorList.add(13);
                        allFaults.add(new AllFaultDataModels("Seat latch sensor stuck open fault", "1"));
                    } else {
                        CommonUtils.addFaultData("Seat latch sensor stuck open fault", "0", allFaults);
                    }

                    if (bleStatusResponse[bleStatusResponse.length - 28] == '1') {
                        faultErrorList.add(14);
                        allFaults.add(new AllFaultDataModels("Seat latch sensor stuck closed fault", "1"));
                    } else {
                        CommonUtils.addFaultData("Seat latch sensor stuck closed fault", "0", allFaults);
                    }
                    // Both lists are stored only when the value had exactly four bytes.
                    vehicleInfo.setFaultTELIdList(faultErrorList);
                    vehicleInfo.setFaultTEL(allFaults);
                }

                break;
            case "78":
                if (value.size() == 2) {
                    // Hundredths of a volt, so "01","F4" = 500 gives "5.00V"; the external battery
                    // case below uses the same scale.
                    BigInteger InternalBattery = new BigInteger(value.get(0) + value.get(1), 16);
                    interval = InternalBattery.intValue();
                    float InternalBatteryVal = interval * 0.01f;
                    vehicleInfo.setInternalBatteryVoltage(String.format(Locale.ENGLISH, "%.2f", InternalBatteryVal) + "V");
                }
                break;
            case "79":
                if (value.size() == 2) {
                    BigInteger ExternalBattery = new BigInteger(value.get(0) + value.get(1), 16);
                    interval = ExternalBattery.intValue();
                    float ExternalBatteryVal = interval * 0.01f;
                    vehicleInfo.setExternalBatteryVoltage(String.format(Locale.ENGLISH, "%.2f", ExternalBatteryVal) + "V");
                }
                break;
            case "7A":
                // Zero is DISCHARGING and any other value CHARGING.
                int batteryChargeStatus = Integer.parseInt(value.get(0), 16);
                if (batteryChargeStatus == 0) vehicleInfo.setInternalBatteryChargeStatus("DISCHARGING");
                else vehicleInfo.setInternalBatteryChargeStatus("CHARGING");

                break;
            case "7D":
                // Codes 0 to 3 are named seat states, and any other code takes the last branch.
                interval = Integer.parseInt(value.get(0), 16);
                if (interval == 0) vehicleInfo.setSeatStatus("Unknown");
                else if (interval == 1) vehicleInfo.setSeatStatus("Closed");
                else if (interval == 2) vehicleInfo.setSeatStatus("Open");
                else if (interval == 3) vehicleInfo.setSeatStatus("Fault");
                else vehicleInfo.setSeatStatus("Error - " + vehicleInfo);
                break;
        }
    }

    /**
     * Turns each pair of hex digits into one char by its code, so "4142" gives "AB". With an
     * odd-length string the last substring runs past the end and throws
     * StringIndexOutOfBoundsException, and non-hex digits throw NumberFormatException.
     */
    public static String hexToString(String hexStr) {
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < hexStr.length(); i += 2) {
            int decimal = Integer.parseInt(hexStr.substring(i, i + 2), 16);
            output.append((char) decimal);
        }
        return output.toString();
    }
}

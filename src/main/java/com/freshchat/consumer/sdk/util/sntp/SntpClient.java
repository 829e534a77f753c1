package com.freshchat.consumer.sdk.util.sntp;

import android.os.SystemClock;

import com.freshchat.consumer.sdk.util.LogUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * SNTP Client for requesting network time.
 */
public class SntpClient {

    /**
     * Tried in this order; the first host that answers wins.
     */
    private static final String[] serverHosts = {
            "pool.ntp.org",
            "time.google.com",
            "time.cloudflare.com",
            "time.apple.com",
            "time.windows.com",
    };

    /**
     * Integer.MIN_VALUE marks "no offset yet"; getClockOffset returns it until a request succeeds.
     */
    private long clockOffset = Integer.MIN_VALUE; // invalid until a valid response is received
    private long correctedTime;
    private long lastElapsedRealtime;
    private long roundTripDelay;

    private void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        // NTP counts seconds from 1900; 2208988800 seconds lie between 1900 and 1970.
        long ntpTime = seconds + 2208988800L;

        // write seconds in big endian format
        buffer[offset++] = (byte) (ntpTime >> 24);
        buffer[offset++] = (byte) (ntpTime >> 16);
        buffer[offset++] = (byte) (ntpTime >> 8);
        buffer[offset++] = (byte) (ntpTime >> 0);

        // Millisecond remainder scaled to a 32-bit fraction: 500 ms gives 0x80000000.
        long fraction = ((time - seconds * 1000L) * 0x100000000L) / 1000L;

        // write fraction in big endian format
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);

        // low order bits should be random data
        buffer[offset++] = (byte) (Math.random() * 255.0);
    }

    /**
     * Reads the NTP timestamp at the given buffer offset.
     *
     * @return the timestamp in milliseconds since 1 January 1970.
     */
    private long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        // Inverse of writeTimestamp: seconds 2208988801 with fraction 0x80000000 gives 1500 ms.
        return ((seconds - 2208988800L) * 1000) + ((fraction * 1000) / 0x100000000L);
    }

    private boolean requestTime(String host, int timeout) {
        long loopStartTimeNowMillis;
        long loopTimeProvenanceMillis;
        long requestTicks;
        long elapsedNetworkTimeMillis;
        long elapsedCpuTimeMillis;
        long processingDelay;
        long localClockOffset;

        try {
            DatagramSocket socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            InetAddress address = InetAddress.getByName(host);
            byte[] buffer = new byte[48];
            // Port 123 is the NTP port; the same 48-byte buffer is reused for the response,
            // overwriting the request.
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123);

            // build NTP time request
            buffer[0] = 0x1B; // binary: 00 011 011

            loopStartTimeNowMillis = System.currentTimeMillis();
            // Elapsed realtime is monotonic, so the round trip is timed with it rather than the
            // wall clock, which may jump.
            loopTimeProvenanceMillis = SystemClock.elapsedRealtime();

            // send NTP request
            writeTimestamp(buffer, 40, loopStartTimeNowMillis);
            socket.send(request);

            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            requestTicks = SystemClock.elapsedRealtime();
            elapsedNetworkTimeMillis = requestTicks - loopTimeProvenanceMillis;
            // Local wall time at receipt, derived from the start time plus the monotonic elapsed
            // time.
            elapsedCpuTimeMillis = loopStartTimeNowMillis + elapsedNetworkTimeMillis;

            socket.close();

            // read the server provided timings

            // client send time
            long requestTime = readTimestamp(buffer, 24);
            // server arrival time
            long requestTimeReceipt = readTimestamp(buffer, 32);
            // server response time
            long serverTime = readTimestamp(buffer, 40);

            // extract clock offset + processing delay for this specific server
            localClockOffset = ((requestTimeReceipt - requestTime) + (serverTime - elapsedCpuTimeMillis)) / 2;
            processingDelay = serverTime - requestTimeReceipt;

            // calculate expected server response time based on local clock offset
            correctedTime = elapsedCpuTimeMillis + localClockOffset;

            clockOffset = localClockOffset;
            lastElapsedRealtime = requestTicks;
            // Network delay excluding the time the server spent between receiving and replying.
            roundTripDelay = elapsedNetworkTimeMillis - processingDelay;
        } catch (Exception e) {
            LogUtil.error("SntpClient", "request time failed: " + e);
            return false;
        }

        return true;
    }

    public boolean syncWithServers() {
        for (String serverHost : serverHosts) {
            // Each host gets a 1000 ms socket timeout, so a full failure takes about five seconds.
            if (requestTime(serverHost, 1_000)) {
                LogUtil.debug("SntpClient", serverHost + " offset: " + getClockOffset());
                return true;
            }
        }
        return false;
    }

    /**
     * Reads 4 bytes of an unsigned 32 bit integer from the given byte buffer at the given offset.
     */
    private long readUnsigned32(byte[] b, int offset) {
        int b0 = b[offset];
        int b1 = b[offset + 1];
        int b2 = b[offset + 2];
        int b3 = b[offset + 3];

        // convert signed bytes to unsigned values
        if ((b0 & 0x80) == 0x80) {
            // msb is set, negative signed values
            b0 = (b0 & 0x7f) + 128;
        }
        if ((b1 & 0x80) == 0x80) {
            // msb is set, negative signed values
            b1 = (b1 & 0x7f) + 128;
        }
        if ((b2 & 0x80) == 0x80) {
            // msb is set, negative signed values
            b2 = (b2 & 0x7f) + 128;
        }
        if ((b3 & 0x80) == 0x80) {
            // msb is set, negative signed values
            b3 = (b3 & 0x7f) + 128;
        }

        return ((long) b0 << 24)
                + ((long) b1 << 16)
                + ((long) b2 << 8)
                + b3;
    }

    /**
     * Difference between device time and (our calculated) actual network time
     */
    public long getClockOffset() {
        return clockOffset;
    }
}

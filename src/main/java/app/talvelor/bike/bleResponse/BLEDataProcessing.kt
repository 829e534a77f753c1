package app.talvelor.bike.bleResponse

import timber.log.Timber

object BLEDataProcessing {
    @JvmStatic
    fun toHexString(bytes: ByteArray): String {
        var hexString =""
        for (byte in bytes) {
            // Each byte becomes two uppercase hex digits, so [0x0A, 0xFF] gives "0AFF".
            val hex = "%02X".format(byte)
            hexString+=hex
        }
        return hexString
    }
    @JvmStatic
    fun toHexList(bytes: ByteArray): ArrayList<String> {
        val hexlist= arrayListOf<String>()
        for (byte in bytes) {
            // One two-digit entry per byte; processPackets reads lengths from these entries.
            val hex = "%02X".format(byte)
            hexlist.add(hex)
        }
        return hexlist
    }
    // The bytes as unsigned values (0..255), so [0x0A, 0xFF] gives [10, 255].
    @JvmStatic
    fun toIntList(bytes: ByteArray): ArrayList<Int> {
        val intList = arrayListOf<Int>()
        for (byte in bytes) {
            intList.add(byte.toInt() and 0xFF)
        }
        return intList
    }

    // processPackets over unsigned byte values: each value becomes its two-digit hex entry first.
    @JvmStatic
    fun parseAppData(list: List<Int>, packetlimit: Short, packet: (String, List<String>) -> Unit) {
        processPackets(list.map { "%02X".format(it) }, packetlimit, packet)
    }

    // Each packet is laid out as: type, length (hex), then that many data entries.
    @JvmStatic
    fun processPackets(list:List<String>,packetlimit:Short,packet: (String, List<String>) -> Unit){
        var counter=0
        // Counts list entries, not packets; the loop may run one past packetlimit.
        while(counter<=packetlimit)
        {
            Timber.e("Counter$counter")
            // Stops when fewer than two entries remain for a type and a length.
            if (counter + 1 >= list.size) break
            val packetType = list[counter++]

            // A length entry "03" means the next three entries are this packet's data.
            val packetsize = Integer.valueOf(list[counter++], 16)
            // Stops rather than reading past the end when the declared length overruns the list.
            if (packetsize < 0 || packetsize > list.size - counter) break
            val packetdata=list.subList(counter,counter+packetsize)
            counter+=packetdata.size
            // Each packet's type and data go to the caller's handler.
            packet(packetType, packetdata)
            Timber.e("Packet type: $packetType" +"packet size: $packetsize" +" packetdata$packetdata")
            // Ends once exactly packetlimit entries are consumed.
            if(counter==packetlimit.toInt())break
        }
    }
}

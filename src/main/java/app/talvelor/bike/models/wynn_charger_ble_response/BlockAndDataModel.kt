/*
 * Holds a block-oriented record: a text field, size and address bytes, and a list of byte chunks.
 * Equality and hashing are overridden so that the two ByteArray fields are compared by content.
 */
package app.talvelor.bike.models.wynn_charger_ble_response

data class BlockAndDataModel(
    val blocks: String,
    val blockSize: ByteArray,
    val blockAddress: ByteArray,
    val blockData: List<ByteArray>
) {
    // Byte arrays are compared and hashed by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BlockAndDataModel

        if (blocks != other.blocks) return false
        if (!blockSize.contentEquals(other.blockSize)) return false
        if (!blockAddress.contentEquals(other.blockAddress)) return false
        if (blockData != other.blockData) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the field hashes in the same order that equals checks the fields, multiplying
        // by 31 at each step, so that equal objects produce equal hashes.
        var result = blocks.hashCode()
        result = 31 * result + blockSize.contentHashCode()
        result = 31 * result + blockAddress.contentHashCode()
        result = 31 * result + blockData.hashCode()
        return result
    }
}

package app.talvelor.bike.util

import timber.log.Timber
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The packet cipher of the connected-lock link: the AES-CCM (RFC 3610) encryption stream keyed
 * by [key], with [nonce] (13 bytes: the lock's address block) in the counter blocks. The frames
 * carry no CCM tag - the callers split a decrypted packet as "payload + 2-byte CRC" of the
 * same length as the encrypted one - so the output is as long as [data], and [aData], which
 * enters only CCM's tag, does not change it. Encrypting and decrypting are the same operation
 * ([encrypt] only says which one the caller means).
 *
 * @return the transformed bytes, or null when a key, nonce or the data is missing or unusable
 */
fun crypt(data: ByteArray?, encrypt: Boolean, aData: ByteArray?, key: ByteArray?, nonce: ByteArray?): ByteArray? {
    if (data == null || key == null || nonce == null) return null
    // CCM allows nonces of 7..13 bytes; the length field takes the rest of the 15 bytes.
    if (nonce.size < 7 || nonce.size > 13) return null
    return try {
        val aes = Cipher.getInstance("AES/ECB/NoPadding")
        aes.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        val lengthSize = 15 - nonce.size
        val counterBlock = ByteArray(16)
        // Flags byte of a counter block: L - 1.
        counterBlock[0] = (lengthSize - 1).toByte()
        System.arraycopy(nonce, 0, counterBlock, 1, nonce.size)
        val out = ByteArray(data.size)
        var offset = 0
        // Counter 0 is kept for the tag; the payload starts at counter 1.
        var counter = 1L
        while (offset < data.size) {
            for (i in 0 until lengthSize) {
                counterBlock[15 - i] = (counter ushr (8 * i)).toByte()
            }
            val stream = aes.doFinal(counterBlock)
            val n = minOf(16, data.size - offset)
            for (i in 0 until n) {
                out[offset + i] = (data[offset + i].toInt() xor stream[i].toInt()).toByte()
            }
            offset += n
            counter++
        }
        out
    } catch (e: Exception) {
        Timber.e(e, "YCCrypto: %s failed", if (encrypt) "encryption" else "decryption")
        null
    }
}

/**
 * The same cipher under the name the older background service (the test ride's, services/...ServiceRaw)
 * uses. That service takes AES-CCM's whole output when it encrypts - the encrypted bytes and then
 * the 4-byte tag, which it drops before sending - so encrypting appends the tag here.
 */
fun encryptAesCcm(data: ByteArray?, encrypt: Boolean, aData: ByteArray?, key: ByteArray?, nonce: ByteArray?): ByteArray? {
    val out = crypt(data, encrypt, aData, key, nonce) ?: return null
    return if (encrypt) out + ccmTag(data!!, aData ?: ByteArray(0), key!!, nonce!!, 4) else out
}

/** CCM's tag (RFC 3610): the CBC-MAC of the first block, [aData] and [data], encrypted with counter block 0. */
private fun ccmTag(data: ByteArray, aData: ByteArray, key: ByteArray, nonce: ByteArray, size: Int): ByteArray {
    val aes = Cipher.getInstance("AES/ECB/NoPadding")
    aes.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
    val lengthSize = 15 - nonce.size
    val first = ByteArray(16)
    first[0] = ((if (aData.isNotEmpty()) 0x40 else 0) or (((size - 2) / 2) shl 3) or (lengthSize - 1)).toByte()
    System.arraycopy(nonce, 0, first, 1, nonce.size)
    for (i in 0 until lengthSize) first[15 - i] = (data.size ushr (8 * i)).toByte()
    val header = if (aData.isEmpty()) ByteArray(0) else byteArrayOf((aData.size shr 8).toByte(), aData.size.toByte()) + aData
    val blocks = first + header.copyOf((header.size + 15) / 16 * 16) + data.copyOf((data.size + 15) / 16 * 16)
    var mac = ByteArray(16)
    for (offset in blocks.indices step 16) {
        mac = aes.doFinal(ByteArray(16) { (mac[it].toInt() xor blocks[offset + it].toInt()).toByte() })
    }
    val counterZero = ByteArray(16)
    counterZero[0] = (lengthSize - 1).toByte()
    System.arraycopy(nonce, 0, counterZero, 1, nonce.size)
    val stream = aes.doFinal(counterZero)
    return ByteArray(size) { (mac[it].toInt() xor stream[it].toInt()).toByte() }
}

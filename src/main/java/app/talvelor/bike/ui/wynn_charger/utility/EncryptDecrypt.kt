/*
 * Runs AES in CCM mode over the input with the given key, nonce and additional authenticated data,
 * and returns the cipher's output. Any failure while getting, setting up or running the cipher is
 * printed and ends as null.
 */
package app.talvelor.bike.ui.wynn_charger.utility

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

fun aesCcmProcess(input: ByteArray, encrypt: Boolean, aad: ByteArray, key: ByteArray, nonce: ByteArray): ByteArray? {
    try {
        // The first argument is the tag length in bits, so 32 asks for a four-byte tag, and the
        // nonce is passed in as the IV.
        val gCMParameterSpec = GCMParameterSpec(32, nonce)
        var instance: Cipher?
        try {
            instance = Cipher.getInstance("AES/CCM/NoPadding")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            // When the transformation is unavailable, instance stays null, so the safe calls below
            // skip init and doFinal and null is returned.
            instance = null
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
            instance = null
        }
        val secretKeySpec = SecretKeySpec(key, "AES")
        try {
            // The cipher always runs in encrypt mode; the flag is not consulted
            instance?.init(Cipher.ENCRYPT_MODE, secretKeySpec, gCMParameterSpec)
            instance?.updateAAD(aad)
            return instance?.doFinal(input)
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
            return null
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
            return null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

fun logBytes(bytes: ByteArray) {
    Arrays.toString(bytes)
}

/*
 * Registers a JCA provider named "AndroidKeyStore" whose key store and AES key generator share one
 * in-memory map from alias to key. Generating a key with a KeyGenParameterSpec puts it in the map
 * under the spec's alias, so a later getKey on the store with that alias returns the same key.
 * install has to run before anything asks for the provider, and keys stay in the map until their
 * alias is deleted.
 */
package app.talvelor.bike.ui.rentaloffline

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Robolectric has no "AndroidKeyStore": the app's Hilt graph builds its MasterKey there
 * (di/SecureStorageModule) for the secure preferences that the offline-rental view model reads.
 * This test-only provider keeps AES keys in memory under their aliases, which is all MasterKey
 * asks of it; SecureSharedPreferences falls back to plain preferences where Tink wants more.
 */
object FakeAndroidKeyStore {
    /**
     * Shared by Store and AesGenerator. Being a ConcurrentHashMap, it lets different threads read
     * and insert without extra locking.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        // A second call finds the provider already registered and adds nothing, so calling install
        // from several tests is harmless.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "test key store") {
            init {
                // JCA creates these services by reflection from the class names through a
                // no-argument constructor, which is why Store and AesGenerator are public nested
                // classes that take no parameters.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", AesGenerator::class.java.name)
            }
        })
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation date is kept, so every alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key
        }
        /**
         * Only Key objects can be stored; raw key bytes and certificate entries throw.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is persisted, so KeyStore.load(null), which callers make before first use,
         * succeeds and changes nothing.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * Used when the generator is initialised without a size.
         */
        private var size = 256

        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Only a KeyGenParameterSpec is accepted; any other spec fails the cast.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            // A size of zero or less, meaning none was set, falls back to 256 bits.
            size = spec.keySize.takeIf { it > 0 } ?: 256
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            // Only the size changes here; an alias from an earlier spec init stays.
            size = keysize
        }
        override fun engineGenerateKey(): SecretKey {
            // Naming SunJCE makes the real JDK generator build the key, so the request cannot
            // resolve to this provider's own "KeyGenerator.AES".
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            generator.init(size)
            // The key is stored only when a spec gave an alias; a key from a size-only init is
            // returned but not kept.
            return generator.generateKey().also { key -> alias?.let { keys[it] = key } }
        }
    }
}

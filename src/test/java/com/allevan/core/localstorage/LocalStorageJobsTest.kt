/*
 * Runs one local storage test that simulates a restart. It writes a value through the app's
 * LocalStorage, then builds a second LocalStorage over a fresh container from
 * EncryptedStorageFactory, and reads the installation id and the value back through placeholder
 * substitution. The companion registers, before any test, a Provider named AndroidKeyStore that
 * maps the keystore and AES key generator types to the two nested classes. Both classes share the
 * companion's keys map: a key generated under an alias is found later by the keystore under that
 * alias. This shared map is what lets the second container decrypt what the first wrote.
 */
package com.allevan.core.localstorage

import android.security.keystore.KeyGenParameterSpec
import app.localstorage.LocalStorage
import app.localstorage.LocalStorageContainer
import app.localstorage.LocalStorageKey
import app.support.ModuleSorterHolder
import binding.ParametersHolder
import injection.DiHelper
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Local storage from the app's start: what the app writes reads back from a container built again
 * the way LocalStorageModule builds it (a restart), and stored values fill endpoint placeholders.
 * Robolectric has no Android keystore, so a small one stands in for it (else the module keeps
 * everything in memory).
 */
@RunWith(RobolectricTestRunner::class)
class LocalStorageJobsTest {

    @Test
    fun valuesReadBackAfterARestartAndFillEndpointPlaceholders() {
        RuntimeEnvironment.getApplication()
        val resolver = ModuleSorterHolder.resolver()
        val storage = DiHelper.unwrap(resolver.resolve(LocalStorage::class, Unit, ParametersHolder())) as LocalStorage
        val installationId = storage.installationStorage.installationId.value
        // The stored value is JSON text with its quotes, and the email key is scoped to the
        // project's name.
        storage.storage.write(LocalStorageKey.of(LocalStorageKey("%/user/email"), storage.projectScope.name.name), "\"fan@x.org\"")

        // A second container from the same factory and scope is the restart; it shares only the
        // persisted data and the keys map.
        val restarted = LocalStorage(storage.projectScope.name.name, EncryptedStorageFactory.INSTANCE.invoke(resolver, ParametersHolder()) as LocalStorageContainer)
        assertNotSame(storage.storage, restarted.storage)
        assertEquals(installationId, restarted.installationStorage.installationId.value)
        assertEquals(
            "http://127.0.0.1:8790/s?i=$installationId&u=fan%40x.org&o=",
            restarted.substitutePlaceholders("http://127.0.0.1:8790/s?i={@/installationId}&u={%/user/email}&o={%/user/none?}")
        )
        // Without the ?, a missing key is an error instead of an empty value.
        assertThrows(IllegalArgumentException::class.java) { restarted.substitutePlaceholders("http://127.0.0.1:8790/{%/user/none}") }
    }

    /**
     * Keeps only secret keys, in the shared map, with passwords ignored; load and store do
     * nothing, certificate lookups return null and certificate or raw-byte entries throw.
     */
    class TestKeyStore : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineAliases() = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): java.util.Date? = null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    }

    class TestKeyGenerator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        /**
         * Takes the alias from the KeyGenParameterSpec the app passes; any other spec type fails
         * the cast.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }

    companion object {
        /**
         * Static and shared across instances and tests, so keys outlive any single container,
         * which is how the restarted storage decrypts.
         */
        val keys = HashMap<String, Key>()
        private val keystore = object : Provider("AndroidKeyStore", "1.0", "test keystore") {
            init {
                put("KeyStore.AndroidKeyStore", TestKeyStore::class.java.name)
                put("KeyGenerator.AES", TestKeyGenerator::class.java.name)
            }
        }

        /**
         * Installed before the class runs, so the resolver's storage module finds the keystore and
         * builds encrypted storage.
         */
        @BeforeClass @JvmStatic fun installKeystore() { Security.addProvider(keystore) }

        /**
         * Removed by the provider's name so other test classes see no keystore again.
         */
        @AfterClass @JvmStatic fun removeKeystore() { Security.removeProvider("AndroidKeyStore") }
    }
}

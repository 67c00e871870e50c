/*
 * Builds the app's local-storage container for the dependency resolver. It resolves the Android
 * Context and makes sure the Android keystore holds an AES-256 GCM master key. Under that key it
 * loads or creates two Tink keysets, one for entry names and one for values, stored in the
 * "localStorage" preferences file. It wraps the encrypted preferences, with other resolved
 * dependencies, in a StorageBundle. A null Context, or a GeneralSecurityException or
 * ProviderException from the keystore, gives an InMemoryStorage instead; any other throwable
 * propagates unchanged.
 */
package com.allevan.core.localstorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import app.content.coroutines.ContentCatalog;

import kotlin.Unit;

import binding.ParametersHolder;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.allevan.core.content.initialcontent.RunConfiguration;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import kotlinx.serialization.json.Json;

import app.notification2.PushTokenStore;

import resolution.ComponentResolver;
import app.widgets2.LazyProvider;

import nl.AppReviewSettings;

import securestorage.EncryptedPreferences;
import securestorage.MasterKeySpecs;

import app.localstorage.InMemoryStorage;
import app.localstorage.SharedPreferencesStorage;
import storage.StorageBundle;

import injection.DiHelper;

public final class EncryptedStorageFactory extends Lambda implements Function2 {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    try {
      ComponentResolver componentResolver = (ComponentResolver) obj;
      Intrinsics.checkNotNullParameter(componentResolver, "$this$bindSingleton");
      Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
      // The value is read straight from the resolver result rather than through DiHelper.require,
      // so a null Context reaches the check below and selects the in-memory fallback.
      Context context = (Context) componentResolver.get(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ParametersHolder()).value;
      if (context != null) {
        context.getApplicationContext();
        // The same alias is used below both to find or create the keystore key and to build the
        // master key URI that wraps both keysets.
        KeyGenParameterSpec build = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
        if (build == null) {
          throw new NullPointerException("KeyGenParameterSpec was null after build() check");
        }
        int keySize = MasterKeySpecs.KEY_SIZE;
        // The master key must be an AES-256 GCM key without padding, usable for encryption and decryption
        if (build.getKeySize() != 256) {
          throw new IllegalArgumentException("invalid key size, want 256 bits got " + build.getKeySize() + " bits");
        }
        if (!Arrays.equals(build.getBlockModes(), new String[]{"GCM"})) {
          throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(build.getBlockModes()));
        }
        if (build.getPurposes() != 3) {
          throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + build.getPurposes());
        }
        if (!Arrays.equals(build.getEncryptionPaddings(), new String[]{"NoPadding"})) {
          throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(build.getEncryptionPaddings()));
        }
        // A key that needs no user authentication passes whatever its duration; one that does must
        // allow at least one second per unlock.
        if (build.isUserAuthenticationRequired() && build.getUserAuthenticationValidityDurationSeconds() < 1) {
          throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
        }
        String keystoreAlias = build.getKeystoreAlias();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // AndroidKeyStore must be loaded, with a null parameter, before containsAlias can be
        // queried.
        keyStore.load(null);
        // The key is created only on first use; later calls reuse it, because the stored keysets
        // can only be unwrapped with the key that wrapped them.
        if (!keyStore.containsAlias(keystoreAlias)) {
          try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            keyGenerator.init(build);
            keyGenerator.generateKey();
          } catch (ProviderException e) {
            // The outer handler maps this GeneralSecurityException to in-memory storage, like any
            // other keystore failure.
            throw new GeneralSecurityException(e.getMessage(), e);
          }
        }
        String masterKeyAlias = build.getKeystoreAlias();
        // Deterministic AES-SIV gives the same ciphertext for the same entry name, so encrypted
        // names can still be looked up; values use randomized AES-GCM.
        EncryptedPreferences.KeyEncryptionScheme keyScheme = EncryptedPreferences.KeyEncryptionScheme.AES256_SIV;
        EncryptedPreferences.ValueEncryptionScheme valueScheme = EncryptedPreferences.ValueEncryptionScheme.AES256_GCM;
        // Tink's primitives must be registered before the keyset managers build handles and
        // getPrimitive is called.
        TinkConfig.register();
        Context applicationContext = context.getApplicationContext();
        // Both keysets live in the same "localStorage" file that the encrypted data uses, under
        // their own entry names.
        KeysetHandle keyKeysetHandle = new AndroidKeysetManager.Builder().withKeyTemplate(keyScheme.keyTemplate).withSharedPref(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__", "localStorage").withMasterKeyUri("android-keystore://" + masterKeyAlias).build().getKeysetHandle();
        KeysetHandle valueKeysetHandle = new AndroidKeysetManager.Builder().withKeyTemplate(valueScheme.keyTemplate).withSharedPref(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__", "localStorage").withMasterKeyUri("android-keystore://" + masterKeyAlias).build().getKeysetHandle();
        DeterministicAead keyAead = keyKeysetHandle.getPrimitive(DeterministicAead.class);
        Aead valueAead = valueKeysetHandle.getPrimitive(Aead.class);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("localStorage", 0);
        SharedPreferencesStorage sharedPreferencesStorage = new SharedPreferencesStorage(new EncryptedPreferences(sharedPreferences, valueAead, keyAead));
        RunConfiguration.Content content = ((RunConfiguration) DiHelper.require(componentResolver.get(Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE, new ParametersHolder()))).content;
        // ContentCatalog and PushTokenStore are passed as LazyProvider wrappers around this
        // resolver, while the other dependencies are resolved here.
        LazyProvider<ContentCatalog> contentCatalog = new LazyProvider<>(Reflection.getOrCreateKotlinClass(ContentCatalog.class), componentResolver, Unit.INSTANCE);
        LazyProvider<PushTokenStore> pushTokenStore = new LazyProvider<>(Reflection.getOrCreateKotlinClass(PushTokenStore.class), componentResolver, Unit.INSTANCE);
        AppReviewSettings appReviewSettings = (AppReviewSettings) DiHelper.require(componentResolver.get(Reflection.getOrCreateKotlinClass(AppReviewSettings.class), Unit.INSTANCE, new ParametersHolder()));
        // The "localStorage" qualifier selects the lenient Json that JsonFactory binds.
        Json json = (Json) DiHelper.require(componentResolver.get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder()));
        return new StorageBundle(sharedPreferencesStorage, context, content, contentCatalog, pushTokenStore, appReviewSettings, json);
      }
      // Without a Context nothing is encrypted or persisted.
      return new InMemoryStorage();
    } catch (GeneralSecurityException | ProviderException keystoreUnavailable) {
      // Without a working Android keystore (as under Robolectric) nothing is written to disk either.
      return new InMemoryStorage();
    } catch (Throwable throwable) {
      // Rethrows the original throwable, checked or not, without wrapping it.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions unchanged through a method that cannot declare them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * The shared instance that LocalStorageModule registers as the LocalStorageContainer singleton
   * factory.
   */
  public static final EncryptedStorageFactory INSTANCE = new EncryptedStorageFactory();

  public EncryptedStorageFactory() {
    // Arity 2: the resolver receiver and the ParametersHolder, which is checked but not used.
    super(2);
  }
}

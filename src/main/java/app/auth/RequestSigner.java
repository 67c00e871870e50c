/*
 * Signs outgoing request data. sign reads the installation id from local storage and canonicalizes
 * the data with it. It then computes an HMAC-SHA256 of the canonical text, keyed with the API key,
 * and returns the id joined to the Base64 digest. Both constructor arguments are null-checked
 * before they are stored.
 */
package app.auth;

import android.util.Base64;

import app.content.coroutines.NamedValues;
import app.localstorage.InstallationStorage;
import app.localstorage.LocalStorageResolver;

import kotlin.text.StringsKt;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;

import request.RequestCanonicalizer;

import kotlin.reflect.KProperty;

public final class RequestSigner {
    public final LocalStorageResolver storage;

    public final NamedValues projectTagProvider;

    public RequestSigner(LocalStorageResolver localStorage, NamedValues currentProjectTagProvider) {
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");
        Intrinsics.checkNotNullParameter(currentProjectTagProvider, "currentProjectTagProvider");
        storage = localStorage;
        projectTagProvider = currentProjectTagProvider;
    }

    /**
     * Returns the installation id, a ":" and the Base64 HMAC-SHA256 of the canonicalized data,
     * keyed with the API key.
     */
    public final String sign(String dataToEncode, String apiKey) {
        // Any failure, such as a missing HMAC algorithm or a rejected key, leaves through
        // sneakyThrow unchanged and undeclared.
        try {
            Intrinsics.checkNotNullParameter(apiKey, "apiKey");
            InstallationStorage installationStorage = storage.installationStorage;
            KProperty[] kPropertyArr = InstallationStorage.delegates;
            KProperty<Object> property = kPropertyArr[0];
            // The id comes from the storage's first delegated property and is unwrapped with
            // get().
            String installationId = (String) installationStorage.installationIdProperty.getValue(installationStorage, property).get();
            String canonical = RequestCanonicalizer.canonicalize(dataToEncode, installationId);

            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            // The key uses the UTF-8 bytes of the API key, while the canonical text below is
            // encoded as US-ASCII before hashing.
            byte[] byteArray = apiKey.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(byteArray, "getBytes(...)");
            SecretKeySpec key = new SecretKeySpec(byteArray, "HmacSHA256");
            Mac instance = Mac.getInstance("HmacSHA256");
            instance.init(key);
            // Flag 2 is Base64.NO_WRAP, so the digest has no line breaks; the trim then removes
            // any whitespace at the ends.
            return StringsKt.trim(
                    installationId + ":" + Base64.encodeToString(instance.doFinal(StandardCharsets.US_ASCII.encode(canonical).array()), 2)
            ).toString();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

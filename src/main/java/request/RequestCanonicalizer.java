package request;

import kotlin.jvm.internal.Intrinsics;

/**
 * The text a request signature covers: the signed data (for example the project tag) with
 * surrounding white space removed, a line feed, and the installation id. A server checks a
 * signature by building the same text from the data it expects and the id before ':' in the
 * Authorization header.
 */
public final class RequestCanonicalizer {
    private RequestCanonicalizer() {
    }

    public static String canonicalize(String data, String installationId) {
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        String text = data == null ? "" : data.trim();
        return text + "\n" + installationId;
    }
}

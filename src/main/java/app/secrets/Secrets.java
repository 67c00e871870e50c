package app.secrets;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * A mapping from keys to secret values.
 */
public final class Secrets {
    public final Map<String, String> secrets;

    public Secrets(Map<String, String> secrets) {
        // A null map is rejected, so secrets is never null afterwards.
        Intrinsics.checkNotNullParameter(secrets, "secrets");
        this.secrets = secrets;
    }
}

package t7;

import b8.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's FirebaseApp (com.google.firebase.FirebaseApp), which no registry serves.
 * The default app hands out the components the code asks for; Crashlytics is the one it holds.
 * The default app is a t7.d_2, the short name some callers use for the same class.
 */
public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new d_2();
        }
        return defaultApp;
    }

    /**
     * Returns the component of the given class, or null when this app has none.
     */
    public <T> T get(Class<T> type) {
        synchronized (components) {
            Object component = components.get(type);
            if (component == null && type == FirebaseCrashlytics.class) {
                component = new FirebaseCrashlytics();
                components.put(type, component);
            }
            return type.cast(component);
        }
    }
}

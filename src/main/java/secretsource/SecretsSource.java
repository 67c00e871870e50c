package secretsource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The app's secrets (API keys and signing secrets by name). None are built in: they are read from
 * an optional local settings file, secrets.properties on the class path (key=value lines). Without
 * that file the map is empty, and code that needs a secret fails as its code says.
 */
public final class SecretsSource {
    public static final String FILE_NAME = "secrets.properties";

    public static final Map<String, String> DEFAULT = load();

    private SecretsSource() {
    }

    private static Map<String, String> load() {
        Map<String, String> secrets = new HashMap<>();
        ClassLoader loader = SecretsSource.class.getClassLoader();
        InputStream input = loader != null ? loader.getResourceAsStream(FILE_NAME) : null;
        if (input != null) {
            Properties properties = new Properties();
            try {
                try {
                    properties.load(input);
                } finally {
                    input.close();
                }
            } catch (IOException e) {
                throw new IllegalStateException("Unable to read " + FILE_NAME, e);
            }
            for (String name : properties.stringPropertyNames()) {
                secrets.put(name, properties.getProperty(name));
            }
        }
        return Collections.unmodifiableMap(secrets);
    }
}

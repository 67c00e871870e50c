package ll;

/**
 * Where the app's configuration comes from: the Android context when the app runs, otherwise the
 * defaults (ml.DefaultConfigProvider).
 */
public interface ConfigProvider {
}

package definition;

/**
 * How a binding hands out its instance: SINGLETON builds it once and keeps it, PROVIDER builds a
 * new one on every lookup.
 */
public enum BindingKind {
    SINGLETON,
    PROVIDER
}

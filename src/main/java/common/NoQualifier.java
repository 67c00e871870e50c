package common;

/**
 * The unnamed DI qualifier: kotlin.Unit itself, under the name the survey bindings use.
 */
public final class NoQualifier {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoQualifier() {
    }
}

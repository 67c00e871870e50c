package callbacks;

/**
 * Joins kotlin.jvm.functions.Function0 (a tap callback with no argument).
 */
public interface TapCallback<R> extends kotlin.jvm.functions.Function0<R> {
}

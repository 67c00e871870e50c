package binding;

import java.util.Arrays;

/**
 * The parameters a lookup hands to a binding's factory, in the order the caller gave them.
 */
public class ParametersHolder extends bindings.Parameters {
    public ParametersHolder(Object... values) {
        super(values);
    }

    /**
     * The holder itself when it already is one, otherwise a holder over the same values.
     */
    public static ParametersHolder of(bl.a_2 parameters) {
        if (parameters instanceof ParametersHolder) {
            return (ParametersHolder) parameters;
        }
        return parameters == null ? new ParametersHolder() : new ParametersHolder(parameters.values);
    }

    public final int size() {
        return values.length;
    }

    public final Object get(int index) {
        return values[index];
    }

    @Override
    public String toString() {
        return "ParametersHolder" + Arrays.toString(values);
    }
}

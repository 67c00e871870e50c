package parameters;

import binding.ParametersHolder;

/**
 * The parameters of a container lookup, under the name some callers use (see ParametersHolder).
 */
public final class ParameterList extends ParametersHolder {
    public ParameterList(Object... values) {
        super(values);
    }
}

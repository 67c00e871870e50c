package injection;

import binding.ParametersHolder;

/**
 * Another name of binding.ParametersHolder, for callers that build holders under it.
 */
public class InjectionParameters extends ParametersHolder {
    public InjectionParameters(Object... values) {
        super(values);
    }
}

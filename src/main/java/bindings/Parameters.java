package bindings;

/**
 * Another name of binding.ParametersHolder, which extends this class.
 */
public class Parameters extends bl.a_2 {
    public Parameters(Object... values) {
        super(values);
    }
}

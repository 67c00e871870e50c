package bl;

/**
 * Short name of the DI container's parameter holder (binding.ParametersHolder). It holds the
 * values and is the holder's base class, so holders made under either name pass each other's casts.
 */
public class a_2 {
    public final Object[] values;

    public a_2(Object... values) {
        this.values = values != null ? values : new Object[0];
    }
}

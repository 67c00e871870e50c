package app.support;

/**
 * One Google Analytics measurement flag read through read(): the same concept as ValueSource,
 * whose getValue() hands on to read().
 */
public interface FlagSupplier extends ValueSource {
    Object read();

    @Override
    default Object getValue() {
        return read();
    }
}

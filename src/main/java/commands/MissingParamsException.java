/*
 * A single shared exception, thrown when a parameterized command receives no params.
 */
package commands;

public final class MissingParamsException extends IllegalArgumentException {
    public static final MissingParamsException INSTANCE = new MissingParamsException();

    public MissingParamsException() {
        super("ParameterizedCommand was missing actual Params");
    }
}

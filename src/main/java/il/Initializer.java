package il;

/**
 * Base of the app's log sinks.
 */
public abstract class Initializer implements hl.Plugin {
}

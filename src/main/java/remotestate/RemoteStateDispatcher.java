package remotestate;

/**
 * The name the registration code uses for the app's {@link RemoteStateSink}; it adds nothing.
 */
public interface RemoteStateDispatcher extends RemoteStateSink {
}

package ticketing.provider;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The constructors are private, so only the nested subclasses can extend this checked exception.
 */
public class TicketProviderException extends Exception {
    private TicketProviderException() {
    }

    private TicketProviderException(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class FailureException
    extends TicketProviderException {
    }

    public static final class MissingDataException
    extends TicketProviderException {
        public MissingDataException() {
            // Goes through the marker constructor, which ignores the null marker.
            super(null);
        }
    }
}

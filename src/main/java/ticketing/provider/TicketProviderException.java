/*
 * Groups the checked failures a ticket provider raises. Unauthorized and the public constructor
 * carry an underlying cause, while FailureException and MissingDataException carry none.
 */
package ticketing.provider;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TicketProviderException extends Exception {
    private TicketProviderException() {
    }

    /**
     * MissingDataException passes a null marker to reach this private constructor, which only
     * delegates to the no-argument one.
     */
    private TicketProviderException(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /** A ticket request failed for this cause. */
    public TicketProviderException(Throwable cause) {
        super(cause);
    }

    /** The provider refused the stored credentials (HTTP 401). */
    public static final class Unauthorized extends TicketProviderException {
        public Unauthorized(Throwable cause) {
            super(cause);
        }
    }

    public static final class FailureException
    extends TicketProviderException {
    }

    public static final class MissingDataException
    extends TicketProviderException {
        public MissingDataException() {
            super((DefaultConstructorMarker) null);
        }
    }
}

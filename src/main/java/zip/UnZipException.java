/*
 * Error types for unzip failures; they extend Throwable directly, so catch blocks written for
 * Exception do not catch them.
 */
package zip;

import kotlin.jvm.internal.Intrinsics;

public abstract class UnZipException extends Throwable {

    public static final class UnknownException extends UnZipException {

        public UnknownException(Throwable cause) {
            super(cause);
            Intrinsics.checkNotNullParameter(cause, "cause");
        }

        @Override
        public final String getMessage() {
            // With a cause, the inherited message is the cause's toString, for example
            // java.io.IOException: disk full, which is passed with the prefix to s1.c_2.b.
            return s1.c_2.b("[UnZipException] UnknownException: ", super.getMessage());
        }
    }

    public static final class WrongPasswordException extends UnZipException {
        @Override
        public final String getMessage() {
            return "[UnZipException] Wrong password";
        }
    }

    public UnZipException() {
        super((Throwable) null);
    }

    public UnZipException(Throwable cause) {
        super(cause);
    }
}

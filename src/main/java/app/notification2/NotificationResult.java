/*
 * Models the outcome of a notification registration run as one of three kinds: Failure, which
 * carries the thrown error; the shared Pending instance; and Completed.
 */
package app.notification2;

import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationResult {
	public static final class Failure extends NotificationResult {

		public final Throwable error;

		@Override
		public final boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof Failure)) {
				return false;
			}
			Failure failure = (Failure) obj;
			// Throwable does not override equals, so unless the error type does, two failures
			// match only when they hold the same error instance.
			if (!Intrinsics.areEqual(error, failure.error)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			// The constructor rejects a null error, so this call cannot throw a
			// NullPointerException.
			return error.hashCode();
		}

		@Override
		public final String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("Failure(error=");
			sb.append(error);
			sb.append(")");
			return sb.toString();
		}

		public Failure(Throwable th) {
			Intrinsics.checkNotNullParameter(th, "error");
			error = th;
		}
	}

	/**
	 * Pending has no equals of its own, so checks against it work by identity with INSTANCE.
	 */
	public static final class Pending extends NotificationResult {
		public static final Pending INSTANCE = new Pending();
	}

	/**
	 * A registration run that reached its end; Completed is its one instance.
	 */
	public static final class Complete extends NotificationResult {
		@Override
		public final String toString() {
			return "Completed";
		}
	}

	public static final NotificationResult Completed = new Complete();
}

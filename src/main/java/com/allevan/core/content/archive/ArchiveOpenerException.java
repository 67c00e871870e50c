/*
 * Defines the throwables raised while opening a content archive, each carrying the ContentArchive
 * it concerns. Three subtypes wrap a cause and build their message from the archive and that
 * cause, while the version and schema subtypes record two integers and take no cause. Because the
 * base extends Throwable directly, a catch block for Exception will not see any of them, so
 * callers catch this type or a subtype.
 */
package com.allevan.core.content.archive;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArchiveOpenerException extends Throwable {
    /**
     * Stored by the base constructor; subclass constructors null-check the archive only after
     * super has already stored it.
     */
    public final ContentArchive archive;

    public static final class ArchiveMoveException extends ArchiveOpenerException {
        @Override
        public final String getMessage() {
            Throwable it = getCause();
            // The cause is joined by its toString, so a null cause shows as the text null.
            return "[ArchiveOpenerException] Error moving archive " + this.archive + ": \n " + it;
        }

        public ArchiveMoveException(ContentArchive archive, Throwable it) {
            super(archive, it);
            Intrinsics.checkNotNullParameter(archive, "archive");
        }
    }

    public static final class ArchiveOpenException extends ArchiveOpenerException {
        @Override
        public final String getMessage() {
            Throwable it = getCause();
            return "[ArchiveOpenerException] Error opening archive " + this.archive + " : \n " + it;
        }

        public ArchiveOpenException(ContentArchive archive, Throwable it) {
            super(archive, it);
            Intrinsics.checkNotNullParameter(archive, "archive");
        }
    }

    public static final class MalformedArchiveException extends ArchiveOpenerException {
        @Override
        public final String getMessage() {
            Throwable it = getCause();
            return "[ArchiveOpenerException] Malformed archive " + this.archive + " : \n " + it;
        }

        public MalformedArchiveException(ContentArchive archive, Throwable it) {
            super(archive, it);
            Intrinsics.checkNotNullParameter(archive, "archive");
        }
    }

    public static final class VersionMismatchException extends ArchiveOpenerException {
        public final int currentVersion;
        public final int version;

        @Override
        public final String getMessage() {
            // Prints version as expected and currentVersion as actual, e.g. arguments (3, 2, a)
            // read expected 2, actual 3.
            return "[ArchiveOpenerException] Wrong version in " + this.archive + ", expected was: " + this.version + ", actual was: " + this.currentVersion;
        }

        /**
         * Argument order is current first, expected second; swapping them swaps the two values in
         * the message.
         */
        public VersionMismatchException(int currentVersion, int version, ContentArchive archive) {
            // No cause is passed, so getCause returns null for this subtype.
            super(archive, null);
            Intrinsics.checkNotNullParameter(archive, "archive");
            this.currentVersion = currentVersion;
            this.version = version;
        }
    }

    public static final class SchemaMismatchException extends ArchiveOpenerException {
        public final int currentSchema;
        public final int schema;

        @Override
        public final String getMessage() {
            return "[ArchiveOpenerException] Wrong schema in " + this.archive + ", expected was: " + this.schema + ", actual was: " + this.currentSchema;
        }

        /**
         * Same order as the version subtype: current schema first, expected schema second.
         */
        public SchemaMismatchException(int currentSchema, int schema, ContentArchive archive) {
            super(archive, null);
            Intrinsics.checkNotNullParameter(archive, "archive");
            this.currentSchema = currentSchema;
            this.schema = schema;
        }
    }

    /**
     * Throwable(Throwable) also sets a default detail message from the cause, but every subtype
     * overrides getMessage, so that default is not what getMessage returns.
     */
    public ArchiveOpenerException(ContentArchive archive, Throwable th) {
        super(th);
        this.archive = archive;
    }
}

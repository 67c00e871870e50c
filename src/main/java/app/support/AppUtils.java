/*
 * Static helpers used across the app: they apply a file-attribute byte array to a file's DOS or
 * POSIX attributes, convert stored performer and schedule entities into event models, fetch
 * services from a coroutine scope by injection lookup, parse colors and locales, copy streams, and
 * wrap or unwrap Kotlin Result failures. The helpers share no state. The one-line wrappers near
 * the top forward to the longer methods below: throwOnFailure to unwrapFailure, copyTo to
 * copyStream, and both resolve methods to resolveStringResolver. The singleton INSTANCE also
 * serves as a FlagSupplier through read().
 */
package app.support;

import android.os.LocaleList;

import com.google.android.gms.internal.measurement.wa_2;
import com.allevan.event.performers.Performer;
import com.allevan.event.scheduleItem.ScheduleItem;
import com.allevan.lorroren.color.Color;
import com.allevan.lorroren.counter.Counter;

import analytics.event.EventProviderRegistry;
import app.localization.StringResolver;
import app.performer.PerformerEntity;
import app.schedule.ScheduleItemEntity;
import net.lingala.zip4j.util.BitUtils;
import collections.CollectionConversions;
import collections.CollectionSizes;
import app.content2.ContentRecipe;
import contracts.CommonContract;
import kotlin.Unit;
import kotlin.Result;
import zk.AppCoroutineScope;
import injection.InjectionParameters;
import langsupport.ClassRefs;
import langsupport.NullChecks;
import app.support.Logger2;
import metrics.MetricsLogger;
import platform.PlatformSupport;
import serialization.JsonEncodable;
import shared.SharedUtils;
import strings.StringJoin;
import text.StringMatching;
import text.StringSlicing;
import text.StringSplitting;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.DosFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class AppUtils implements FlagSupplier, CommonContract {
    public static final AppUtils INSTANCE = new AppUtils();
    public static AppCoroutineScope getApp() { return AppUtils2.getApplication(); }
    public static AppCoroutineScope appScope() { return AppUtils2.getApplication(); }
    public static StringResolver resolveService(AppCoroutineScope scope) { return resolveStringResolver(scope); }
    public static StringResolver resolveWbService(AppCoroutineScope scope) { return resolveStringResolver(scope); }
    public static void throwOnFailure(Object value) { unwrapFailure(value); }
    public static long copyTo(InputStream inputStream, OutputStream outputStream, int bufferSize) throws IOException { return copyStream(inputStream, outputStream, bufferSize); }
    public static java.util.Map mapOf(kotlin.Pair pair) { return AppUtils2.singletonMapOf(pair); }

    /**
     * Does nothing when the metadata is null or empty. The branch is chosen from the lower-cased
     * os.name property: names containing "win" use byte 0 as DOS flags, names containing "mac" or
     * "nux" use bytes 2 and 3 as POSIX mode bits, and any other OS leaves the file unchanged.
     * IOExceptions from setting attributes are swallowed. On the POSIX branch the array must hold
     * at least four bytes, because bytes 2 and 3 are read without a length check.
     */
    public static void setFilePermissions(Path filePath, byte[] fileMetadata) {
        if (fileMetadata != null && fileMetadata.length != 0) {
            if (System.getProperty("os.name").toLowerCase().contains("win")) {
                // A zero byte 0 means no DOS flags are set in the metadata, so the attribute view
                // is never fetched.
                if (fileMetadata[0] != (byte) 0) {
                    DosFileAttributeView dosView = Files.getFileAttributeView(filePath, DosFileAttributeView.class, LinkOption.NOFOLLOW_LINKS);
                    try {
                        // Bits 0, 1, 2 and 5 of byte 0 (bit 0 is least significant) map to
                        // read-only, hidden, system and archive. For example, 0x21 sets read-only
                        // and archive and clears hidden and system.
                        dosView.setReadOnly(BitUtils.isBitSet(fileMetadata[0], 0));
                        dosView.setHidden(BitUtils.isBitSet(fileMetadata[0], 1));
                        dosView.setSystem(BitUtils.isBitSet(fileMetadata[0], 2));
                        dosView.setArchive(BitUtils.isBitSet(fileMetadata[0], 5));
                    } catch (IOException exception) {
                        // failures are ignored
                    }
                }
            } else if (System.getProperty("os.name").toLowerCase().contains("mac")
                || System.getProperty("os.name").toLowerCase().contains("nux")) {
                // Permissions are skipped only when both bytes are zero. Otherwise the whole
                // permission set is replaced, so any bit left clear removes that permission from
                // the file.
                if (fileMetadata[2] != (byte) 0 || fileMetadata[3] != (byte) 0) {
                    try {
                        HashSet<PosixFilePermission> posixPermissions = new HashSet<>();
                        // The nine mode bits span two bytes: owner read is bit 0 of byte 3, and
                        // the other eight are bits 7 down to 0 of byte 2. For example, byte 3 =
                        // 0x01 and byte 2 = 0xA4 give rw-r--r-- (owner read and write, group read,
                        // others read).
                        addPermissionIfBitSet(fileMetadata[3], 0, posixPermissions, PosixFilePermission.OWNER_READ);
                        addPermissionIfBitSet(fileMetadata[2], 7, posixPermissions, PosixFilePermission.OWNER_WRITE);
                        addPermissionIfBitSet(fileMetadata[2], 6, posixPermissions, PosixFilePermission.OWNER_EXECUTE);
                        addPermissionIfBitSet(fileMetadata[2], 5, posixPermissions, PosixFilePermission.GROUP_READ);
                        addPermissionIfBitSet(fileMetadata[2], 4, posixPermissions, PosixFilePermission.GROUP_WRITE);
                        addPermissionIfBitSet(fileMetadata[2], 3, posixPermissions, PosixFilePermission.GROUP_EXECUTE);
                        addPermissionIfBitSet(fileMetadata[2], 2, posixPermissions, PosixFilePermission.OTHERS_READ);
                        addPermissionIfBitSet(fileMetadata[2], 1, posixPermissions, PosixFilePermission.OTHERS_WRITE);
                        addPermissionIfBitSet(fileMetadata[2], 0, posixPermissions, PosixFilePermission.OTHERS_EXECUTE);
                        Files.setPosixFilePermissions(filePath, posixPermissions);
                    } catch (IOException exception) {
                        // failures are ignored
                    }
                }
            }
        }
    }

    public static void addPermissionIfBitSet(byte posixPermission, int bitPosition, HashSet permissions, PosixFilePermission permissionFlag) {
        if (BitUtils.isBitSet(posixPermission, bitPosition)) {
            permissions.add(permissionFlag);
        }
    }

    /**
     * Returns normally for any value that is not a Result.Failure. For a failure it rethrows the
     * stored exception unchanged, checked exceptions included, without a throws clause.
     */
    public static final void unwrapFailure(Object value) {
        try {
            if (value instanceof Result.Failure) {
                throw ((Result.Failure) value).exception;
            }
        } catch (Throwable thrown) {
            // The throw inside the try lands here and leaves through sneakyThrow as the same
            // object. The outer throw is never reached; it only lets the method end in a throw
            // statement.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The dark variant is used only when dark mode is on and a dark value exists; otherwise the
     * light value is returned.
     */
    public static final int resolveColor(Color r) {
        NullChecks.requireParam(r, "<this>");
        return SharedUtils.isDarkMode() && r.dark != null ? r.dark : r.light;
    }

    /**
     * The arguments are copied field for field and are positional, so their order must match the
     * Performer constructor's parameter order.
     */
    public static final Performer toPerformer(PerformerEntity r) {
        NullChecks.requireParam(r, "<this>");
        return new Performer(r.getId(),
            r.getName(),
            r.getSubtitle(),
            r.getDescription(),
            r.getOrder(),
            r.getPhotos(),
            r.getTags());
    }

    public static final ScheduleItem toScheduleItem(ScheduleItemEntity r) {
        NullChecks.requireParam(r, "<this>");
        return new ScheduleItem(r.id,
            r.activityId,
            r.stageId,
            r.name,
            r.subtitle,
            r.description,
            r.photos,
            r.tags,
            r.performerIds);
    }

    /**
     * Splits the comma-separated string from toLanguageTags and converts each tag with toLocale,
     * keeping the list's priority order. For "en-US,fr" the result is [en_US, fr]. The initial
     * capacity comes from sizeOrDefault, with 10 as the fallback.
     */
    public static final ArrayList getLocales(LocaleList localeList) {
        String languageTags = localeList.toLanguageTags();
        NullChecks.requireValue(languageTags, "toLanguageTags(...)");
        Iterable tags = (Iterable) StringSplitting.split(languageTags, new String[]{","});
        ArrayList locales = new ArrayList<>(CollectionSizes.sizeOrDefault(tags, 10));
        for (String it : (Iterable<String>) tags) {
            locales.add(toLocale(it));
        }
        return locales;
    }

    public static final Locale toLocale(String r) {
        NullChecks.requireParam(r, "<this>");
        Locale locale = Locale.forLanguageTag(r);
        NullChecks.requireValue(locale, "forLanguageTag(...)");
        return locale;
    }

    /**
     * Fetches the MetricsLogger from the scope on every call, passing Unit and an empty parameter
     * list, then hands the registry to its log method. No logger is kept between calls.
     */
    public static final void logMetrics(AppCoroutineScope scope, EventProviderRegistry metrics) {
        NullChecks.requireParam(scope, "<this>");
        NullChecks.requireParam(metrics, "metrics");
        Object[] parameters = new Object[0];
        Unit noValue = Unit.INSTANCE;
        ((MetricsLogger) SharedUtils.unwrap(scope.get(ClassRefs.classOf(MetricsLogger.class), noValue,
            new InjectionParameters(Arrays.copyOf(parameters, 0))))).log(metrics);
    }

    /**
     * Puts first in the high 32 bits and second in the low 32. The mask stops the sign extension
     * of second from filling the high half: packInts(1, -1) gives 0x00000001FFFFFFFF, while
     * without the mask the result would be -1.
     */
    public static long packInts(int first, int second) {
        return (long) first << 32 | ((long) second & 0xffffffffL);
    }

    /**
     * Only distinct throwables are passed on, compared by identity. A throwable given as its own
     * exception is ignored rather than recorded as suppressing itself.
     */
    public static void addSuppressedIfDistinct(Throwable throwable, Throwable exception) {
        NullChecks.requireParam(throwable, "<this>");
        NullChecks.requireParam(exception, "exception");
        if (throwable != exception) {
            PlatformSupport.IMPLEMENTATION.addSuppressed(throwable, exception);
        }
    }

    /**
     * A negative capacity fails before any allocation; a capacity of zero yields an empty array.
     */
    public static Object[] createArray(int capacity) {
        if (!(capacity >= 0)) {
            throw new IllegalArgumentException("capacity must be non-negative.");
        } else {
            return new Object[capacity];
        }
    }

    /**
     * Reads chunks of up to bufferSize bytes until read returns -1 and returns the total copied.
     * Neither stream is closed or flushed here. bufferSize must be positive: with a zero-length
     * buffer, read returns 0 and the loop never ends.
     */
    public static final long copyStream(InputStream inputStream, OutputStream outputStream, int bufferSize) throws IOException {
        byte[] readBuffer = new byte[bufferSize];
        int readBytesCount = inputStream.read(readBuffer);
        long totalBytesRead = 0L;

        while (readBytesCount >= 0) {
            outputStream.write(readBuffer, 0, readBytesCount);
            // A long total keeps counts above Integer.MAX_VALUE bytes from overflowing.
            totalBytesRead += (long) readBytesCount;
            readBytesCount = inputStream.read(readBuffer);
        }

        return totalBytesRead;
    }

    /**
     * Produces the value that unwrapFailure and throwOnFailure turn back into a thrown exception.
     */
    public static final Result.Failure toFailure(Throwable exception) {
        NullChecks.requireParam(exception, "exception");
        return new Result.Failure(exception);
    }

    /**
     * Combines isAfter, which compares instants, with equals, which also compares zones. So 12:00Z
     * against 13:00+01:00 is neither after nor equal, and the result is false even though the
     * instants match.
     */
    public static boolean isAfterOrEqual(ZonedDateTime r, ZonedDateTime zonedDateTime) {
        NullChecks.requireParam(r, "<this>");
        NullChecks.requireParam(zonedDateTime, "other");
        return r.isAfter(zonedDateTime) || NullChecks.areEqual(r, zonedDateTime);
    }

    /**
     * Mirrors isAfterOrEqual. A matching instant in a different zone also gives false here.
     */
    public static boolean isBeforeOrEqual(ZonedDateTime r, ZonedDateTime zonedDateTime) {
        NullChecks.requireParam(r, "<this>");
        NullChecks.requireParam(zonedDateTime, "other");
        return r.isBefore(zonedDateTime) || NullChecks.areEqual(r, zonedDateTime);
    }

    /**
     * Collects each ContentRecipe's key in iteration order, then converts the list to a set, so
     * duplicate keys collapse to one. Every element must be a ContentRecipe, or the cast in the
     * loop fails.
     */
    public static final Set toKeySet(Collection entries) {
        NullChecks.requireParam(entries, "<this>");
        Iterable iterable = (Iterable) entries;
        Collection keys = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));

        for (ContentRecipe entry : (Iterable<ContentRecipe>) iterable) {
            keys.add(entry.getKey());
        }

        return CollectionConversions.toSet(keys);
    }

    /**
     * Looks up the StringResolver bound in the scope on every call, using the same lookup shape as
     * logMetrics.
     */
    public static final StringResolver resolveStringResolver(AppCoroutineScope appCoroutineScope) {
        Object[] parameters = new Object[0];
        Unit noValue = Unit.INSTANCE;
        return (StringResolver) SharedUtils.unwrap(appCoroutineScope.get(ClassRefs.classOf(StringResolver.class), noValue,
            new InjectionParameters(Arrays.copyOf(parameters, 0))));
    }

    /**
     * Decodes the counter's own params through its fromParams. Any throwable is logged and null is
     * returned, so callers must handle null.
     */
    public static final JsonEncodable getValue(Counter counter, Logger2 logger) {
        NullChecks.requireParam(counter, "<this>");
        NullChecks.requireParam(logger, "logger");
        try {
            return counter.fromParams(counter.getParams());
        } catch (Throwable e) {
            Logs.logFailure(logger,
                "Couldn't decode counter params",
                e,
                new Object[0],
                2);
            return null;
        }
    }

    /**
     * Accepts only 8 or 9 characters (RRGGBBAA with or without a leading '#') and moves the two
     * trailing alpha characters to the front, forming #AARRGGBB for parseColor. For "#11223344",
     * alpha is "44", colorPart is "#112233", the '#' is dropped, and hex becomes "#44112233". Any
     * other length, or a string parseColor rejects (which is logged), falls through to opaque
     * white.
     */
    public static final int parseColorHex(String r) {
        NullChecks.requireParam(r, "<this>");
        int length = r.length();
        if (8 <= length && length < 10) {
            int currentLength = r.length();
            String alpha = r.substring(currentLength - (2 > currentLength ? currentLength : 2));
            NullChecks.requireValue(alpha, "this as java.lang.String).substring(startIndex)");
            int keptLength = r.length() - 2;
            String colorPart = StringSlicing.take(keptLength < 0 ? 0 : keptLength, r);
            String hex;
            if (!StringMatching.startsWith(r, "#", false)) {
                hex = StringJoin.concat("#", alpha, colorPart);
            } else {
                hex = StringJoin.concat("#", alpha, StringSlicing.drop(1, colorPart));
            }

            try {
                return android.graphics.Color.parseColor(hex);
            } catch (Throwable e) {
                Logs.logFailure(AppGraph.current().logger(),
                    StringJoin.concat("Couldn't parse color \"", hex, "\""),
                    e,
                    new Object[0],
                    2);
            }
        }

        return android.graphics.Color.parseColor("#FFFFFFFF");
    }

    /**
     * Nulls each slot from fromIndex up to but not including toIndex. Nothing changes when
     * fromIndex >= toIndex.
     */
    public static void clearRange(int fromIndex, int toIndex, Object[] receiver) {
        NullChecks.requireParam(receiver, "<this>");

        while (fromIndex < toIndex) {
            receiver[fromIndex] = null;
            fromIndex++;
        }
    }

    @Override
    public Object read() {
        // the registry is loaded before the flag is read
        List registered = FlagRegistry.ALL;
        return wa_2.v.a().a();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable leaves here as the same object; the
        // declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}

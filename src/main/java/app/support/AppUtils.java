package app.support;

import android.os.LocaleList;

import com.google.android.gms.internal.measurement.wa_2;
import com.allevan.event.performers.Performer;
import com.allevan.event.scheduleItem.ScheduleItem;
import com.allevan.lorroren.color.Color;
import com.allevan.lorroren.counter.Counter;

import adapters.ConfigAdapter;
import analytics.event.EventProviderRegistry;
import app.localization.StringResolver;
import app.performer.PerformerEntity;
import app.schedule.ScheduleItemEntity;
import binders.ViewBinder;
import bits.BitUtils;
import collections.CollectionConversions;
import collections.CollectionSizes;
import app.content2.ContentRecipe;
import contracts.CommonContract;
import core.NoValue;
import core.Outcome;
import zk.AppCoroutineScope;
import errors.UnexpectedBranchException;
import focus.BeyondBounds;
import focus.ChildSearchCallback;
import focus.FocusNode;
import focus.FocusNodes;
import focus.FocusSearch;
import focus.FocusStateKind;
import functions.Callback1;
import geometry.Bounds;
import injection.InjectionParameters;
import langsupport.ClassRefs;
import langsupport.NullChecks;
import layout.NodeChain;
import app.support.Logger2;
import metrics.MetricsLogger;
import model.ModelConfig;
import model.ModelView;
import nodes.DelegatingEntry;
import nodes.NodeTraversal;
import packing.PackedPair;
import platform.PlatformSupport;
import renderers.ViewRenderer;
import serialization.JsonEncodable;
import settings.Settings;
import shared.SharedUtils;
import state.LocalKey;
import state.LocalMap;
import state.ValueHolder;
import strings.StringJoin;
import symbols.Marker;
import text.StringMatching;
import text.StringSlicing;
import text.StringSplitting;
import vectors.GrowableArray;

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
    public static final Marker NO_OWNER = new Marker("NO_OWNER");
    public static AppCoroutineScope getApp() { return AppUtils2.getApplication(); }
    public static AppCoroutineScope appScope() { return AppUtils2.getApplication(); }
    public static StringResolver resolveService(AppCoroutineScope scope) { return resolveStringResolver(scope); }
    public static StringResolver resolveWbService(AppCoroutineScope scope) { return resolveStringResolver(scope); }

    public static void setFilePermissions(Path filePath, byte[] fileMetadata) {
        if (fileMetadata != null && fileMetadata.length != 0) {
            // Only names containing "win", "mac" or "nux" are handled; on any other OS the
            // metadata is ignored.
            if (System.getProperty("os.name").toLowerCase().contains("win")) {
                // Byte 0 holds the attribute bits: 0 read-only, 1 hidden, 2 system, 5 archive.
                // When it is zero, nothing is changed.
                if (fileMetadata[0] != (byte) 0) {
                    DosFileAttributeView dosView = Files.getFileAttributeView(filePath, DosFileAttributeView.class, LinkOption.NOFOLLOW_LINKS);
                    try {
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
                // Bytes 2 and 3 hold the nine POSIX mode bits as a little-endian 16-bit value, so
                // owner-read is bit 8 and lands in byte 3 bit 0. Mode 0644 is 0x01A4, so byte 2 is
                // 0xA4 and byte 3 is 0x01, which gives owner read and write, group read and others
                // read. When both bytes are zero, permissions are left untouched.
                if (fileMetadata[2] != (byte) 0 || fileMetadata[3] != (byte) 0) {
                    try {
                        HashSet<PosixFilePermission> posixPermissions = new HashSet<>();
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
     * A Failure has its exception rethrown unchecked, even a checked one; any other value returns
     * normally.
     */
    public static final void unwrapFailure(Object value) {
        try {
            if (value instanceof Outcome.Failure) {
                throw ((Outcome.Failure) value).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final int resolveColor(Color r) {
        NullChecks.requireParam(r, "<this>");
        // The dark variant is used only in dark mode and only when it is set; otherwise the light
        // value is used.
        return SharedUtils.isDarkMode() && r.dark != null ? r.dark : r.light;
    }

    /**
     * Copies the entity's fields one to one; the argument order must match Performer's
     * constructor.
     */
    public static final Performer toPerformer(PerformerEntity r) {
        NullChecks.requireParam(r, "<this>");
        return new Performer(r.id,
            r.name,
            r.subtitle,
            r.description,
            r.order,
            r.photos,
            r.tags);
    }

    /**
     * Argument order must match ScheduleItem's constructor.
     */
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
     * Splits the comma-separated language tags and converts each one, keeping the list's priority
     * order.
     */
    public static final ArrayList getLocales(LocaleList localeList) {
        String languageTags = localeList.toLanguageTags();
        NullChecks.requireValue(languageTags, "toLanguageTags(...)");
        Iterable tags = (Iterable) StringSplitting.split(languageTags, new String[]{","});
        // Presizes to the tag count, or 10 when the iterable does not report a size.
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

    public static final long unpackToSize(long rawOffset) {
        // Keeps the high 32 bits as they are and repacks them with the part PackedPair.second
        // extracts.
        return IntPairs.pack((int) (rawOffset >> 32), PackedPair.second(rawOffset));
    }

    /**
     * The logger comes from the scope with an empty parameter list, and the cast fails if the
     * scope supplies something else.
     */
    public static final void logMetrics(AppCoroutineScope scope, EventProviderRegistry metrics) {
        NullChecks.requireParam(scope, "<this>");
        NullChecks.requireParam(metrics, "metrics");
        Object[] parameters = new Object[0];
        NoValue noValue = NoValue.INSTANCE;
        ((MetricsLogger) SharedUtils.unwrap(scope.get(ClassRefs.classOf(MetricsLogger.class), noValue,
            new InjectionParameters(Arrays.copyOf(parameters, 0))))).log(metrics);
    }

    /**
     * Ordinal 3 hands the node itself to onFound. Ordinal 1 searches from its active child.
     * Ordinals 0 and 2 pick among the node's focusable children.
     */
    public static final Boolean searchFocus(FocusNode focusNode, int focusDirection, FocusSearch.OnFound onFound) {
        int ordinal = focusNode.focusState.ordinal();
        boolean found = false;
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusNode activeChild = FocusNodes.activeChild(focusNode);
                if (activeChild == null) {
                    throw new IllegalStateException("ActiveParent must have a focusedChild");
                }
                int childOrdinal = activeChild.focusState.ordinal();
                if (childOrdinal != 0) {
                    if (childOrdinal != 1) {
                        if (childOrdinal != 2) {
                            if (childOrdinal != 3) {
                                throw new UnexpectedBranchException(3);
                            }
                            throw new IllegalStateException("ActiveParent must have a focusedChild");
                        }
                    } else {
                        // The active child is searched first. Only an explicit false falls back to
                        // moving focus from the deepest active leaf; true or null is returned as
                        // is.
                        Boolean result = searchFocus(activeChild, focusDirection, onFound);
                        if (!NullChecks.areEqual(result, Boolean.FALSE)) {
                            return result;
                        }
                        // After a false result, the child must still be an active parent,
                        // otherwise there is no leaf to move from.
                        if (activeChild.focusState != FocusStateKind.ActiveParent) {
                            throw new IllegalStateException("Check failed.");
                        }
                        activeChild = FocusNodes.findActiveLeaf(activeChild);
                        if (activeChild == null) {
                            throw new IllegalStateException("ActiveParent must have a focusedChild");
                        }
                    }
                }
                found = moveFocusTo(focusNode, activeChild, focusDirection, onFound);
                return found;
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    throw new UnexpectedBranchException(3);
                }
                focusNode.refreshProperties();
                return (Boolean) onFound.invoke(focusNode);
            }
        }

        GrowableArray focusableChildren = new GrowableArray<>(new FocusNode[16]);
        if (!focusNode.getNode().attached) {
            throw new IllegalStateException("visitChildren called on an unattached node");
        }

        // Depth-first walk with an explicit stack. Entries whose aggregate kind set lacks 0x400
        // are only descended through. The first entry in a chain with 0x400 in its own kind set is
        // collected, and nothing below it is visited.
        GrowableArray branches = new GrowableArray<>(new NodeChain.Entry[16]);
        NodeChain.Entry child = focusNode.getNode().child;
        if (child == null) {
            NodeTraversal.addChildren(branches, focusNode.getNode());
        } else {
            branches.add(child);
        }

        while (branches.isNotEmpty()) {
            NodeChain.Entry node = (NodeChain.Entry) branches.removeAt(branches.size - 1);
            if ((node.aggregateKindSet & 0x400) == 0) {
                NodeTraversal.addChildren(branches, node);
                continue;
            }
            for (; node != null; node = node.child) {
                if ((node.kindSet & 0x400) != 0) {
                    for (; node != null; node = null) {
                        if (node instanceof FocusNode) {
                            FocusNode focusTarget = (FocusNode) node;
                            // Only attached focus nodes become candidates, and each one's
                            // properties are refreshed before the geometry is compared.
                            if (focusTarget.attached) {
                                focusTarget.refreshProperties();
                                focusableChildren.add(focusTarget);
                            }
                        } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingEntry) {
                            DelegatingEntry delegatingNode = (DelegatingEntry) node;
                        }
                    }
                    break;
                }
            }
        }

        int childCount = focusableChildren.size;
        // With one candidate, it is chosen without any geometry. With none, the result is false.
        if (childCount <= 1) {
            FocusNode onlyChild = (FocusNode) (childCount == 0 ? null : focusableChildren.content[0]);
            if (onlyChild != null) {
                found = (Boolean) onFound.invoke(onlyChild);
            }
        } else {
            // Direction 7 is searched as direction 4.
            if (focusDirection == 7) {
                focusDirection = 4;
            }
            Bounds searchRect;
            // The search starts from a zero-size rect: the top-left corner for directions 4 and 6,
            // the bottom-right corner for 3 and 5. Any other direction throws.
            if (focusDirection == 4 || focusDirection == 6) {
                Bounds nodeRect = FocusNodes.boundsOf(focusNode);
                searchRect = new Bounds(nodeRect.left, nodeRect.top, nodeRect.left, nodeRect.top);
            } else {
                if (!(focusDirection == 3 || focusDirection == 5)) {
                    throw new IllegalStateException("This function should only be used for 2-D focus search");
                }
                Bounds nodeRect = FocusNodes.boundsOf(focusNode);
                searchRect = new Bounds(nodeRect.right, nodeRect.bottom, nodeRect.right, nodeRect.bottom);
            }
            FocusNode bestCandidate = findBestCandidate(focusableChildren, searchRect, focusDirection);
            if (bestCandidate != null) {
                found = (Boolean) onFound.invoke(bestCandidate);
            }
        }
        return found;
    }

    /**
     * The low word is masked so a negative second value does not sign-extend over the first.
     * packInts(1, -1) gives 0x00000001FFFFFFFF.
     */
    public static long packInts(int first, int second) {
        return (long) first << 32 | ((long) second & 0xffffffffL);
    }

    public static Settings createDefaultSettings() {
        return new Settings(false);
    }

    public static void addSuppressedIfDistinct(Throwable throwable, Throwable exception) {
        NullChecks.requireParam(throwable, "<this>");
        NullChecks.requireParam(exception, "exception");
        // Throwable.addSuppressed throws when given the throwable itself, so a self-suppression is
        // skipped.
        if (throwable != exception) {
            PlatformSupport.IMPLEMENTATION.addSuppressed(throwable, exception);
        }
    }

    public static Object[] createArray(int capacity) {
        // Rejects a negative capacity with a message rather than letting array creation fail.
        if (!(capacity >= 0)) {
            throw new IllegalArgumentException("capacity must be non-negative.");
        } else {
            return new Object[capacity];
        }
    }

    /**
     * True only when the candidate overlaps the focus rect on the cross axis and the current best
     * does not. Beyond that, the candidate must be closer than the current best's extent along the
     * search axis, with a minimum of 1.
     */
    public static final boolean isBetterCandidate(Bounds focusRect, Bounds candidateRect, Bounds currentRect, int focusDirection) {
        if (!isOverlappingInDirection(focusDirection, currentRect, focusRect) && isOverlappingInDirection(focusDirection, candidateRect, focusRect)) {
            float currentTop = currentRect.top;
            float currentBottom = currentRect.bottom;
            float currentLeft = currentRect.left;
            float currentRight = currentRect.right;
            float focusBottom = focusRect.bottom;
            float focusTop = focusRect.top;
            float focusRight = focusRect.right;
            float focusLeft = focusRect.left;
            boolean currentInDirection;
            if (focusDirection == 3) {
                currentInDirection = focusLeft >= currentRight;
            } else if (focusDirection == 4) {
                currentInDirection = focusRight <= currentLeft;
            } else if (focusDirection == 5) {
                currentInDirection = focusTop >= currentBottom;
            } else {
                if (focusDirection != 6) {
                    throw new IllegalStateException("This function should only be used for 2-D focus search");
                }
                currentInDirection = focusBottom <= currentTop;
            }
            if (currentInDirection && focusDirection != 3 && focusDirection != 4) {
                float nearEdge;
                float focusEdge;
                if (focusDirection == 3) {
                    nearEdge = candidateRect.right;
                    focusEdge = focusLeft;
                } else if (focusDirection == 4) {
                    focusEdge = candidateRect.left;
                    nearEdge = focusRight;
                } else if (focusDirection == 5) {
                    nearEdge = candidateRect.bottom;
                    focusEdge = focusTop;
                } else {
                    if (focusDirection != 6) {
                        throw new IllegalStateException("This function should only be used for 2-D focus search");
                    }
                    focusEdge = candidateRect.top;
                    nearEdge = focusBottom;
                }
                float majorAxisDistance = Math.max(0.0F, focusEdge - nearEdge);
                float farEdgeEnd = currentBottom;
                float farEdgeStart = currentTop;
                if (focusDirection == 3) {
                    farEdgeEnd = focusLeft;
                    farEdgeStart = currentLeft;
                } else if (focusDirection == 4) {
                    farEdgeEnd = currentRight;
                    farEdgeStart = focusRight;
                } else if (focusDirection == 5) {
                    farEdgeEnd = focusTop;
                } else {
                    if (focusDirection != 6) {
                        throw new IllegalStateException("This function should only be used for 2-D focus search");
                    }
                    farEdgeStart = focusBottom;
                }
                if (!(majorAxisDistance < Math.max(1.0F, farEdgeEnd - farEdgeStart))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Strict comparisons, so rects that only touch at an edge do not count as overlapping.
     * Directions 3 and 4 test vertical overlap; 5 and 6 test horizontal overlap.
     */
    public static final boolean isOverlappingInDirection(int focusDirection, Bounds rect, Bounds focusRect) {
        if (!(focusDirection == 3 || focusDirection == 4)) {
            if (!(focusDirection == 5 || focusDirection == 6)) {
                throw new IllegalStateException("This function should only be used for 2-D focus search");
            } else if (!(rect.right > focusRect.left) || !(rect.left < focusRect.right)) {
                return false;
            }
        } else if (!(rect.bottom > focusRect.top) || !(rect.top < focusRect.bottom)) {
            return false;
        }
        return true;
    }

    /**
     * Copies until read reports end of stream (-1) and returns the byte count. Neither stream is
     * closed, so the caller keeps ownership of both.
     */
    public static final long copyStream(InputStream inputStream, OutputStream outputStream, int bufferSize) throws IOException {
        byte[] readBuffer = new byte[bufferSize];
        int readBytesCount = inputStream.read(readBuffer);
        long totalBytesRead = 0L;

        while (readBytesCount >= 0) {
            outputStream.write(readBuffer, 0, readBytesCount);
            totalBytesRead += (long) readBytesCount;
            readBytesCount = inputStream.read(readBuffer);
        }

        return totalBytesRead;
    }

    public static final Outcome.Failure toFailure(Throwable exception) {
        NullChecks.requireParam(exception, "exception");
        return new Outcome.Failure(exception);
    }

    /**
     * Returns the eligible node that lies furthest toward focusDirection's best match, or null
     * when none lies in that direction. Direction 3 looks toward smaller x, 4 toward larger x, 5
     * toward smaller y and 6 toward larger y.
     */
    public static final FocusNode findBestCandidate(GrowableArray nodes, Bounds focusRect, int focusDirection) {
        float left = focusRect.left;
        float right = focusRect.right;
        Bounds searchRect;
        // The starting best is the focus rect moved one width plus 1 to the opposite side, so it
        // never lies in the search direction and any real candidate beats it. For a rect from 0 to
        // 10 and direction 3, it starts at 11 to 21.
        if (focusDirection == 3) {
            searchRect = focusRect.translate(right - left + 1, 0.0F);
        } else if (focusDirection != 4) {
            float top = focusRect.top;
            float bottom = focusRect.bottom;
            float offset;
            if (focusDirection == 5) {
                offset = bottom - top + 1;
            } else {
                if (focusDirection != 6) {
                    throw new IllegalStateException("This function should only be used for 2-D focus search");
                }
                offset = -(bottom - top + 1);
            }
            searchRect = focusRect.translate(0.0F, offset);
        } else {
            searchRect = focusRect.translate(-(right - left + 1), 0.0F);
        }

        int nodeCount = nodes.size;
        FocusNode result = null;
        if (nodeCount > 0) {
            Object[] nodeArray = nodes.content;
            int index = 0;

            do {
                FocusNode focusRoot = (FocusNode) nodeArray[index];
                if (FocusNodes.isEligible(focusRoot)) {
                    Bounds rootRect = FocusNodes.boundsOf(focusRoot);
                    // A candidate replaces the best so far when it lies in the direction and
                    // either the best does not, or the candidate wins on beam overlap, or neither
                    // wins on overlap and the candidate's score is strictly lower. On a tied
                    // score, the earlier node stays.
                    boolean keepCurrent = !isCandidateInDirection(focusDirection, rootRect, focusRect)
                        || isCandidateInDirection(focusDirection, searchRect, focusRect)
                        && !isBetterCandidate(focusRect, rootRect, searchRect, focusDirection)
                        && (isBetterCandidate(focusRect, searchRect, rootRect, focusDirection)
                        || calculateScore(focusDirection, focusRect, rootRect) >= calculateScore(focusDirection, focusRect, searchRect));
                    if (!keepCurrent) {
                        result = focusRoot;
                        searchRect = rootRect;
                    }
                }
            } while (++index < nodeCount);
        }

        return result;
    }

    /**
     * When no child is found, the search continues beyond the node's bounds, and a null result
     * from that search counts as false.
     */
    public static final boolean moveFocusTo(FocusNode focusNode, FocusNode focusedChild, int focusDirection, FocusSearch.OnFound onFound) {
        if (searchChildrenForFocus(focusNode, focusedChild, focusDirection, onFound)) {
            return true;
        } else {
            Boolean aBoolean = BeyondBounds.search(focusNode, focusDirection, new ChildSearchCallback(focusNode, focusedChild, focusDirection, onFound));
            return aBoolean != null ? aBoolean.booleanValue() : false;
        }
    }

    public static final ConfigAdapter createConfigAdapter(ModelConfig config) {
        NullChecks.requireParam(config, "<this>");
        return new ConfigAdapter(config);
    }

    public static final ViewRenderer createViewRenderer(ModelView view) {
        NullChecks.requireParam(view, "<this>");
        return new ViewRenderer(view);
    }

    public static final ViewBinder createViewBinder(ModelView view) {
        NullChecks.requireParam(view, "<this>");
        return new ViewBinder(view);
    }

    /**
     * ZonedDateTime.equals also compares the zone, so the same instant in another zone counts only
     * when it is strictly after.
     */
    public static boolean isAfterOrEqual(ZonedDateTime r, ZonedDateTime zonedDateTime) {
        NullChecks.requireParam(r, "<this>");
        NullChecks.requireParam(zonedDateTime, "other");
        return r.isAfter(zonedDateTime) || NullChecks.areEqual(r, zonedDateTime);
    }

    /**
     * As with isAfterOrEqual, equality requires the same zone, not just the same instant.
     */
    public static boolean isBeforeOrEqual(ZonedDateTime r, ZonedDateTime zonedDateTime) {
        NullChecks.requireParam(r, "<this>");
        NullChecks.requireParam(zonedDateTime, "other");
        return r.isBefore(zonedDateTime) || NullChecks.areEqual(r, zonedDateTime);
    }

    /**
     * The rect counts as lying in the direction only when its near edge has moved past the focus
     * rect's near edge. A rect equal to the focus rect never qualifies.
     */
    public static final boolean isCandidateInDirection(int focusDirection, Bounds rect, Bounds focusRect) {
        float rectLeft = rect.left;
        float rectRight = rect.right;
        float focusLeft = focusRect.left;
        float focusRight = focusRect.right;
        if (focusDirection == 3) {
            if ((focusRight > rectRight || focusLeft >= rectRight) && focusLeft > rectLeft) {
                return true;
            }
        } else if (focusDirection == 4) {
            if ((focusLeft < rectLeft || focusRight <= rectLeft) && focusRight < rectRight) {
                return true;
            }
        } else {
            float rectTop = rect.top;
            float rectBottom = rect.bottom;
            float focusTop = focusRect.top;
            float focusBottom = focusRect.bottom;
            if (focusDirection == 5) {
                if ((focusBottom > rectBottom || focusTop >= rectBottom) && focusTop > rectTop) {
                    return true;
                }
            } else {
                if (focusDirection != 6) {
                    throw new IllegalStateException("This function should only be used for 2-D focus search");
                }
                if ((focusTop < rectTop || focusBottom <= rectTop) && focusBottom < rectBottom) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Weights the distance along the search axis 13 times the squared offset between centres on
     * the other axis. With a gap of 10 and a centre offset of 5, the score is 25 + 13*100 = 1325.
     * Distances are truncated to whole numbers before squaring.
     */
    public static final long calculateScore(int focusDirection, Bounds focusRect, Bounds candidateRect) {
        float focusBottom = focusRect.bottom;
        float focusTop = focusRect.top;
        float focusRight = focusRect.right;
        float focusLeft = focusRect.left;
        float candidateTop = candidateRect.top;
        float candidateBottom = candidateRect.bottom;
        float candidateLeft = candidateRect.left;
        float candidateRight = candidateRect.right;
        float edgeFrom;
        float edgeTo;
        if (focusDirection == 3) {
            edgeFrom = focusLeft;
            edgeTo = candidateRight;
        } else if (focusDirection == 4) {
            edgeTo = focusRight;
            edgeFrom = candidateLeft;
        } else if (focusDirection == 5) {
            edgeFrom = focusTop;
            edgeTo = candidateBottom;
        } else {
            if (focusDirection != 6) {
                throw new IllegalStateException("This function should only be used for 2-D focus search");
            }
            edgeTo = focusBottom;
            edgeFrom = candidateTop;
        }

        // A candidate that overlaps the focus edge counts as distance 0, not negative.
        long majorAxisDistance = (long) Math.abs(Math.max(0.0F, edgeFrom - edgeTo));
        float focusCenter;
        float candidateStart = candidateTop;
        float candidateEnd = candidateBottom;
        if (focusDirection == 3 || focusDirection == 4) {
            focusCenter = (focusBottom - focusTop) / 2 + focusTop;
        } else {
            if (!(focusDirection == 5 || focusDirection == 6)) {
                throw new IllegalStateException("This function should only be used for 2-D focus search");
            }
            focusCenter = (focusRight - focusLeft) / 2 + focusLeft;
            candidateEnd = candidateRight;
            candidateStart = candidateLeft;
        }

        long minorAxisDistance = (long) Math.abs(focusCenter - ((candidateEnd - candidateStart) / 2 + candidateStart));
        return minorAxisDistance * minorAxisDistance + 13 * majorAxisDistance * majorAxisDistance;
    }

    /**
     * Duplicate keys collapse, since the list is converted to a set.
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
     * Same lookup as logMetrics, here for the StringResolver.
     */
    public static final StringResolver resolveStringResolver(AppCoroutineScope appCoroutineScope) {
        Object[] parameters = new Object[0];
        NoValue noValue = NoValue.INSTANCE;
        return (StringResolver) SharedUtils.unwrap(appCoroutineScope.get(ClassRefs.classOf(StringResolver.class), noValue,
            new InjectionParameters(Arrays.copyOf(parameters, 0))));
    }

    /**
     * Any failure while decoding the params is logged and turned into null, so callers must handle
     * null.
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
     * Accepts only 8 or 9 characters and moves the trailing two hex digits to the front as alpha.
     * "#11223344" and "11223344" both become "#44112233". Any other length, or a string that fails
     * to parse, gives opaque white.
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

    public static final Object readLocal(LocalMap locals, LocalKey key) {
        NullChecks.requireParam(locals, "<this>");
        NullChecks.requireParam(key, "key");
        Object value;
        // A key that is present but maps to a null holder yields null, not the key's default.
        if (locals.containsKey(key)) {
            ValueHolder holder = (ValueHolder) locals.get(key);
            value = holder != null ? holder.getValue() : null;
        } else {
            value = key.defaultValue.getValue();
        }
        return value;
    }

    /**
     * Clears fromIndex inclusive to toIndex exclusive; nothing is cleared when fromIndex is at or
     * past toIndex.
     */
    public static void clearRange(int fromIndex, int toIndex, Object[] receiver) {
        NullChecks.requireParam(receiver, "<this>");

        while (fromIndex < toIndex) {
            receiver[fromIndex] = null;
            fromIndex++;
        }
    }

    /**
     * Unlike searchFocus, candidates are not filtered on attachment here. Distance is measured
     * from the focused child's bounds, not the parent's, and only the chosen node is refreshed.
     */
    public static final boolean searchChildrenForFocus(FocusNode focusNode, FocusNode focusedChild, int focusDirection, Callback1 onFound) {
        GrowableArray focusableCandidates = new GrowableArray<>(new FocusNode[16]);
        NodeChain.Entry node = focusNode.node;
        if (!node.attached) {
            throw new IllegalStateException("visitChildren called on an unattached node");
        }
        GrowableArray branches = new GrowableArray<>(new NodeChain.Entry[16]);
        NodeChain.Entry child = node.child;
        if (child == null) {
            NodeTraversal.addChildren(branches, node);
        } else {
            branches.add(child);
        }

        while (branches.isNotEmpty()) {
            NodeChain.Entry current = (NodeChain.Entry) branches.removeAt(branches.size - 1);
            if ((current.aggregateKindSet & 0x400) == 0) {
                NodeTraversal.addChildren(branches, current);
                continue;
            }
            for (; current != null; current = current.child) {
                if ((current.kindSet & 0x400) != 0) {
                    for (; current != null; current = null) {
                        if (current instanceof FocusNode) {
                            focusableCandidates.add((FocusNode) current);
                        } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingEntry) {
                            DelegatingEntry delegatingNode = (DelegatingEntry) current;
                        }
                    }
                    break;
                }
            }
        }

        if (focusableCandidates.isNotEmpty()) {
            FocusNode bestCandidate = findBestCandidate(focusableCandidates, FocusNodes.boundsOf(focusedChild), focusDirection);
            if (bestCandidate == null) {
                return false;
            }
            bestCandidate.refreshProperties();
            return (Boolean) onFound.invoke(bestCandidate);
        }
        return false;
    }

    @Override
    public Object read() {
        // the registry is loaded before the flag is read
        List registered = FlagRegistry.ALL;
        return wa_2.v.a().a();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

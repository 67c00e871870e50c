/*
 * Static helpers, most of them one focus search over a node tree. searchFocus branches on the
 * node's focus state: it asks onFound about the node itself, goes down through the active child
 * and on to moveFocusTo, or gathers the nearest focus nodes below it and lets findBestCandidate
 * choose among them. findBestCandidate ranks rectangles with isCandidateInDirection,
 * isBetterCandidate (which relies on isOverlappingInDirection) and calculateScore. The focus
 * helpers throw IllegalStateException for any direction code other than 3 to 6; searchFocus first
 * turns 7 into 4. No state is shared, and the remaining helpers (unpackToSize, readLocal, the
 * factories) stand alone.
 */
package app.support;

import adapters.ConfigAdapter;
import binders.ViewBinder;
import errors.UnexpectedBranchException;
import focus.BeyondBounds;
import focus.ChildSearchCallback;
import focus.FocusNode;
import focus.FocusNodes;
import focus.FocusSearch;
import focus.FocusStateKind;
import functions.Callback1;
import geometry.Bounds;
import langsupport.NullChecks;
import layout.NodeChain;
import model.ModelConfig;
import model.ModelView;
import nodes.DelegatingEntry;
import nodes.NodeTraversal;
import packing.PackedPair;
import renderers.ViewRenderer;
import settings.Settings;
import state.LocalKey;
import state.LocalMap;
import state.ValueHolder;
import symbols.Marker;
import vectors.GrowableArray;

/**
 * Copied library internals, moved out of AppUtils: they can only compile by rebuilding a
 * library's internals, so this file stays out of the build (see README). Nothing in the app calls
 * them.
 * - Compose UI focus search (FocusNode, NodeChain, Bounds, GrowableArray, BeyondBounds: the
 *   two-dimensional focus search of androidx.compose.ui.focus) and Compose UI's packed-int
 *   unpacking (IntPairs, PackedPair).
 * - Compose runtime's CompositionLocal map read (state.LocalMap, LocalKey, ValueHolder).
 * - kotlinx.coroutines' Mutex NO_OWNER symbol (the library keeps its own private).
 * - Epoxy-style model helpers (ModelConfig, ModelView, ConfigAdapter, ViewRenderer, ViewBinder)
 *   and createDefaultSettings (settings.Settings): library classes that are not served.
 */
public final class AppUtilsInternals {
    /**
     * A single static instance, created when the class loads.
     */
    public static final Marker NO_OWNER = new Marker("NO_OWNER");

    /**
     * The high 32 bits of rawOffset, cast to int, become the first value, and PackedPair.second of
     * the same long becomes the second; IntPairs.pack then rebuilds one long from the two.
     */
    public static final long unpackToSize(long rawOffset) {
        return IntPairs.pack((int) (rawOffset >> 32), PackedPair.second(rawOffset));
    }

    /**
     * The return value is whatever onFound returns for the chosen node, false when no child is
     * chosen, or the result of moveFocusTo; an active parent with no active child throws instead.
     */
    public static final Boolean searchFocus(FocusNode focusNode, int focusDirection, FocusSearch.OnFound onFound) {
        int ordinal = focusNode.focusState.ordinal();
        boolean found = false;
        if (ordinal != 0) {
            // Ordinal 1 is the active-parent case, so the search starts from the child that holds
            // focus.
            if (ordinal == 1) {
                FocusNode activeChild = FocusNodes.activeChild(focusNode);
                if (activeChild == null) {
                    throw new IllegalStateException("ActiveParent must have a focusedChild");
                }
                // With child ordinal 0 or 2, control falls through to moveFocusTo with the active
                // child; ordinal 3 throws, and any other value is an unexpected branch.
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
                        // The child is itself an active parent, so it searches its own subtree
                        // first; TRUE, and also a null result, end the search here, and only FALSE
                        // goes on to move from this level.
                        Boolean result = searchFocus(activeChild, focusDirection, onFound);
                        if (!NullChecks.areEqual(result, Boolean.FALSE)) {
                            return result;
                        }
                        if (activeChild.focusState != FocusStateKind.ActiveParent) {
                            throw new IllegalStateException("Check failed.");
                        }
                        // The move then starts from the deepest focused leaf rather than from the
                        // intermediate child, and the leaf must exist.
                        activeChild = FocusNodes.findActiveLeaf(activeChild);
                        if (activeChild == null) {
                            throw new IllegalStateException("ActiveParent must have a focusedChild");
                        }
                    }
                }
                found = moveFocusTo(focusNode, activeChild, focusDirection, onFound);
                return found;
            }
            // Ordinals 0 and 2 skip to the child scan below; ordinal 3 refreshes the node and
            // offers the node itself to onFound.
            if (ordinal != 2) {
                if (ordinal != 3) {
                    throw new UnexpectedBranchException(3);
                }
                focusNode.refreshProperties();
                return (Boolean) onFound.invoke(focusNode);
            }
        }

        // Holds the closest attached focus nodes below focusNode, with room for 16 before the
        // array grows.
        GrowableArray focusableChildren = new GrowableArray<>(new FocusNode[16]);
        if (!focusNode.getNode().attached) {
            throw new IllegalStateException("visitChildren called on an unattached node");
        }

        // A stack of branches still to visit; taking entries from the end makes the walk
        // depth-first.
        GrowableArray branches = new GrowableArray<>(new NodeChain.Entry[16]);
        NodeChain.Entry child = focusNode.getNode().child;
        if (child == null) {
            NodeTraversal.addChildren(branches, focusNode.getNode());
        } else {
            branches.add(child);
        }

        while (branches.isNotEmpty()) {
            NodeChain.Entry node = (NodeChain.Entry) branches.removeAt(branches.size - 1);
            // When no entry in this subtree carries bit 0x400 in its aggregate kind set, its
            // children are pushed and the subtree is not searched further.
            if ((node.aggregateKindSet & 0x400) == 0) {
                NodeTraversal.addChildren(branches, node);
                continue;
            }
            // Walks down the chain to the first entry whose own kind set has bit 0x400, then stops
            // with the break below, so nodes under a collected focus node are never collected.
            for (; node != null; node = node.child) {
                if ((node.kindSet & 0x400) != 0) {
                    for (; node != null; node = null) {
                        if (node instanceof FocusNode) {
                            FocusNode focusTarget = (FocusNode) node;
                            // Detached focus nodes are skipped; attached ones are refreshed before
                            // they go into the list.
                            if (focusTarget.attached) {
                                focusTarget.refreshProperties();
                                focusableChildren.add(focusTarget);
                            }
                        } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingEntry) {
                            // A delegating entry is only cast, and nothing is added for it.
                            DelegatingEntry delegatingNode = (DelegatingEntry) node;
                        }
                    }
                    break;
                }
            }
        }

        int childCount = focusableChildren.size;
        // With zero children found is stays false; with one, that child goes straight to onFound
        // without any geometry check.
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
            if (focusDirection == 4 || focusDirection == 6) {
                Bounds nodeRect = FocusNodes.boundsOf(focusNode);
                // For 4 and 6 the starting rectangle is a zero-size point at the node's top-left
                // corner; for 3 and 5 (below) it is the bottom-right corner. E.g. bounds
                // (10,20,110,60) give (10,20,10,20) for 4 and (110,60,110,60) for 3.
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
        // Boxed false when nothing was found or no candidate qualified.
        return found;
    }

    /**
     * Builds a new Settings on each call, passing false.
     */
    public static Settings createDefaultSettings() {
        return new Settings(false);
    }

    /**
     * Answers whether candidateRect beats currentRect as the next focus from focusRect; a true
     * result needs the candidate, and not the current, to overlap focusRect across the movement
     * axis.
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
            // The distance test below only runs for directions 5 and 6, and only when current lies
            // fully past the focus edge; for 3 and 4 the overlap test alone gives true.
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
                // For 5 this is max(0, focusTop - candidate.bottom); for 6 it is max(0,
                // candidate.top - focusBottom).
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
                // The far distance is focusTop - currentTop for 5 and currentBottom - focusBottom
                // for 6, at least 1. E.g. for 5 with focusTop 100, candidate bottom 90 and current
                // top 40: 10 < 60 gives true, but with current top 95, 10 < 5 fails and gives
                // false.
                if (!(majorAxisDistance < Math.max(1.0F, farEdgeEnd - farEdgeStart))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Directions 3 and 4 compare the vertical extents, and 5 and 6 compare the horizontal ones;
     * both checks are strict, so edges that only touch do not overlap (rect bottom 50 against
     * focus top 50 gives false).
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
     * Returns the eligible node that ranks best, or null when none is eligible and lies in the
     * direction; nodes are taken in list order and ties keep the earlier one.
     */
    public static final FocusNode findBestCandidate(GrowableArray nodes, Bounds focusRect, int focusDirection) {
        float left = focusRect.left;
        float right = focusRect.right;
        Bounds searchRect;
        // The first best is a placeholder one width plus 1 away on the side opposite the search,
        // which no real candidate will lose to. E.g. focus (10,0,30,20) with direction 3 gives
        // (31,0,51,20).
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
                    // Evaluates as A || (B && C && (D || E)): the node replaces the current best
                    // only when it lies in the direction and either the best does not, the node is
                    // the better candidate, or neither is better and its score is strictly lower.
                    boolean keepCurrent = !isCandidateInDirection(focusDirection, rootRect, focusRect)
                        || isCandidateInDirection(focusDirection, searchRect, focusRect)
                        && !isBetterCandidate(focusRect, rootRect, searchRect, focusDirection)
                        && (isBetterCandidate(focusRect, searchRect, rootRect, focusDirection)
                        || calculateScore(focusDirection, focusRect, rootRect) >= calculateScore(focusDirection, focusRect, searchRect));
                    if (!keepCurrent) {
                        result = focusRoot;
                        // The winner's bounds become what later nodes must beat.
                        searchRect = rootRect;
                    }
                }
            } while (++index < nodeCount);
        }

        return result;
    }

    /**
     * Nodes inside focusNode are tried first; only when that finds nothing does the search go to
     * BeyondBounds, whose null result counts as false.
     */
    public static final boolean moveFocusTo(FocusNode focusNode, FocusNode focusedChild, int focusDirection, FocusSearch.OnFound onFound) {
        if (searchChildrenForFocus(focusNode, focusedChild, focusDirection, onFound)) {
            return true;
        } else {
            Boolean aBoolean = BeyondBounds.search(focusNode, focusDirection, new ChildSearchCallback(focusNode, focusedChild, focusDirection, onFound));
            return aBoolean != null ? aBoolean.booleanValue() : false;
        }
    }

    /**
     * The receiver is checked for null, then wrapped in a new ConfigAdapter; the two view
     * factories below follow the same pattern.
     */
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
     * For 3, rect must start left of focusRect and not reach past its right edge. E.g. focus
     * spanning 10 to 30: a rect from 0 to 20 passes (30 > 20 and 10 > 0), but one from 0 to 40
     * fails. Direction 4 mirrors this, and 5 and 6 do the same vertically.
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
     * A lower score means a closer candidate; findBestCandidate compares scores with >= to keep
     * the current best.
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

        // The gap between the facing edges, clamped at zero when the rectangles overlap and
        // truncated to a whole number by the cast to long.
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

        // The distance between centres across the movement axis: vertical centres for 3 and 4,
        // horizontal centres for 5 and 6.
        long minorAxisDistance = (long) Math.abs(focusCenter - ((candidateEnd - candidateStart) / 2 + candidateStart));
        // The gap along the movement axis weighs 13 times as much as the offset across it. E.g.
        // direction 3 with focus (100,0,200,40) and candidate (0,10,80,50): gap 20, centres 20 and
        // 30 give an offset of 10, and the score is 100 + 13*400 = 5300.
        return minorAxisDistance * minorAxisDistance + 13 * majorAxisDistance * majorAxisDistance;
    }

    /**
     * A key that is present returns its holder's value, or null when the holder is null, and never
     * the default; only an absent key reads key.defaultValue.
     */
    public static final Object readLocal(LocalMap locals, LocalKey key) {
        NullChecks.requireParam(locals, "<this>");
        NullChecks.requireParam(key, "key");
        Object value;
        if (locals.containsKey(key)) {
            ValueHolder holder = (ValueHolder) locals.get(key);
            value = holder != null ? holder.getValue() : null;
        } else {
            value = key.defaultValue.getValue();
        }
        return value;
    }

    /**
     * Runs the same depth-first collection as searchFocus, except that focus nodes are added
     * whether or not they are attached and are not refreshed while collected.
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
            // Candidates are ranked from the focused child's bounds, not from focusNode's, so the
            // move is measured from where focus currently sits.
            FocusNode bestCandidate = findBestCandidate(focusableCandidates, FocusNodes.boundsOf(focusedChild), focusDirection);
            if (bestCandidate == null) {
                return false;
            }
            // Only the chosen node is refreshed before onFound decides; with no candidates, or
            // none in the direction, the result is false.
            bestCandidate.refreshProperties();
            return (Boolean) onFound.invoke(bestCandidate);
        }
        return false;
    }
}

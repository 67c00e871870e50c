/*
 * Maps a Content to a pair of its project and the instant it was applied, or to null when its
 * current state is not Applied or has no appliedAt; it keeps no state, so the single INSTANCE
 * serves every caller.
 */
package com.allevan.core.content.manager;

import java.time.Instant;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppliedAtMapper extends Lambda implements lm.l_2 {
    public static final AppliedAtMapper INSTANCE = new AppliedAtMapper();

    public AppliedAtMapper() {
        super(1);
    }

    @Override
    public final Object O(Object o) {
        Content it = (Content) o;
        Intrinsics.checkNotNullParameter(it, "content");
        State.Applied state;
        State state2 = it.getCurrentState();
        kotlin.Pair pair = null;
        // Any other state, including a null one, leaves state null, so the method returns null
        // instead of throwing.
        if (state2 instanceof State.Applied) {
            state = (State.Applied) state2;
        } else {
            state = null;
        }
        if (state != null) {
            Instant appliedAt = state.appliedAt;
            if (appliedAt != null) {
                pair = new kotlin.Pair<>(it.project, appliedAt);
            }
        }
        return pair;
    }
}

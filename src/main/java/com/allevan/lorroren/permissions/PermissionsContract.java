/*
 * Bridges an activity launch to a permission result through one shared field. a stores the
 * PermissionsContractData it receives and returns that data's intent for launching. c later
 * ignores the returned intent and result code and answers with the permissions set from the stored
 * data. So a must run on the same instance before c. Otherwise c falls back to an empty set.
 */
package com.allevan.lorroren.permissions;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;

public final class PermissionsContract extends d.a_2<PermissionsContract.PermissionsContractData, Set<? extends String>> {
    /**
     * Null until a runs; each later call to a overwrites it, and c reads whichever value was
     * stored last.
     */
    public PermissionsContractData input;

    @Override
    public final Intent a(ComponentActivity activity, Object o) {
        PermissionsContractData data = (PermissionsContractData) o;
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(data, "input");
        input = data;
        return data.intent;
    }

    @Override
    public final Object c(Intent intent, int resultCode) {
        // The result comes only from the stored input, never from the intent or resultCode
        // returned by the launched activity.
        PermissionsContractData current = input;
        Set permissions;
        if (current != null) {
            permissions = current.permissions;
            if (permissions != null) {
                return permissions;
            }
        }
        // Used when a has not run yet or when the stored data holds a null set.
        permissions = EmptySet.INSTANCE;
        return permissions;
    }

    public static final class PermissionsContractData {
        public final Intent intent;
        public final Set<String> permissions;

        public PermissionsContractData(Intent intent, Set<String> permissions) {
            this.intent = intent;
            this.permissions = permissions;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PermissionsContractData)) {
                return false;
            }
            PermissionsContractData other = (PermissionsContractData) o;
            Intent otherIntent = other.intent;
            // areEqual handles null on either side, so two instances with null fields compare
            // equal.
            if (!Intrinsics.areEqual(intent, otherIntent)) {
                return false;
            }
            if (!Intrinsics.areEqual(permissions, other.permissions)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the two field hashes as 31 * intent + permissions. For example, hashes 2
            // and 5 give 67.
            int i = intent.hashCode() * 31;
            return permissions.hashCode() + i;
        }

        @Override
        public final String toString() {
            return "PermissionsContractData(intent=" + intent + ", permissions=" + permissions + ")";
        }
    }
}

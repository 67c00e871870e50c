package state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

// Joins Compose's SnapshotStateKt: mutableStateOf with the structural equality policy.
public final class Await {
    private Await() {
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}

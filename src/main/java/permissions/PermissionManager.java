/*
 * Declares the permission-handling contract as a lifecycle observer: checking permissions,
 * requesting them with a settings panel configuration, optionally showing a rationale panel first,
 * and saving and reading back denied permissions. Defaults, reachable as Companion, holds static
 * flow state shared by every caller.
 */
package permissions;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;

import app.support.ViewBindingHelper;

import java.util.List;
import java.util.Set;

import flow.a1_2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.EmptySet;

public interface PermissionManager extends LifecycleObserver {
    Defaults Companion = Defaults.INSTANCE;

    final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        public static final MutableStateFlow defaultPermissionsFlow;
        public static final a1_2 state;

        static {
            MutableStateFlow flow = ViewBindingHelper.c(EmptySet.INSTANCE);
            defaultPermissionsFlow = flow;
            state = new a1_2<>(flow, null);
        }
    }

    boolean hasPermissions(String... permissions);

    Flow<Boolean> requestPermissions(SettingsPanelConfig settingsPanelConfig, String... permissions);

    Flow<Boolean> requestPermissionsWithRationale(FragmentActivity activity, RationalePanelConfig rationalePanelConfig, SettingsPanelConfig settingsPanelConfig, String... permissions);

    void saveDeniedPermissions(List<String> permissions);

    Set<String> getStoredPermissions();
    /** The stored permissions, under the name the notification permission handler reads. */
    default Set<String> getDeniedPermissions() { return getStoredPermissions(); }
}

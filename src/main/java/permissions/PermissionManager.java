package permissions;

import am.b0_2;

import androidx.fragment.app.r_2;
import androidx.lifecycle.n_2;

import app.support.ViewBindingHelper;

import java.util.List;
import java.util.Set;

import flow.a1_2;
import flow.b_2;
import flow.m1_2;

public interface PermissionManager extends n_2 {
    Defaults Companion = Defaults.INSTANCE;

    /**
     * The flow is built once when the class loads. state wraps that same instance, so both observe
     * one source.
     */
    final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        public static final m1_2 defaultPermissionsFlow;
        public static final a1_2 state;

        static {
            m1_2 flow = ViewBindingHelper.c(b0_2.u);
            defaultPermissionsFlow = flow;
            state = new a1_2<>(flow, null);
        }
    }

    boolean hasPermissions(String... permissions);

    /**
     * Permissions are varargs; the settings panel config goes with the request.
     */
    b_2 requestPermissions(SettingsPanelConfig settingsPanelConfig, String... permissions);

    b_2 requestPermissionsWithRationale(r_2 activity, RationalePanelConfig rationalePanelConfig, SettingsPanelConfig settingsPanelConfig, String... permissions);

    void saveDeniedPermissions(List<String> permissions);

    Set<String> getStoredPermissions();
}

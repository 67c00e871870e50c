/*
 * Answers and requests the notification-posting permission by delegating to a permission manager,
 * using the SDK version from the settings object to decide whether a runtime permission applies.
 * The status check, the two request paths and the settings intent are independent of each other,
 * and the handler keeps no state beyond its two injected collaborators.
 */
package notifications;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import flow.ConstantFlow;
import kotlinx.coroutines.flow.Flow;

import nl.AppReviewSettings;

import permissions.AuthorizationStatus;
import permissions.PermissionManager;
import permissions.SettingsPanelConfig;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationPermissionHandler implements NotificationPermissionService {
    public static final Companion Companion = new Companion();
    public final AppReviewSettings buildConfigProvider;
    public final PermissionManager permissionManager;

    public static final class Companion {
    }

    public NotificationPermissionHandler(PermissionManager permissionManager, AppReviewSettings buildConfigProvider) {
        Intrinsics.checkNotNullParameter(permissionManager, "permissionManager");
        Intrinsics.checkNotNullParameter(buildConfigProvider, "buildConfigProvider");
        this.permissionManager = permissionManager;
        this.buildConfigProvider = buildConfigProvider;
    }

    @Override
    public final AuthorizationStatus getNotificationStatus() {
        // Notifications need a runtime permission only from API 33 on.
        if (this.buildConfigProvider.sdkVersion() < 33 || this.permissionManager.hasPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"})) {
            return AuthorizationStatus.Authorized.INSTANCE;
        }
        // Not granted on a newer SDK: a permission in the manager's denied list yields Denied, and
        // any other ungranted state yields Restricted.
        return this.permissionManager.getDeniedPermissions().contains("android.permission.POST_NOTIFICATIONS") ? AuthorizationStatus.Denied.INSTANCE : AuthorizationStatus.Restricted.INSTANCE;
    }

    @Override
    public final Flow<Boolean> requestPermission(SettingsPanelConfig config) {
        // Below SDK 33 an empty permission array is passed, so the manager is still called but has
        // nothing to request.
        return this.permissionManager.requestPermissions(config, this.buildConfigProvider.sdkVersion() >= 33 ? new String[]{"android.permission.POST_NOTIFICATIONS"} : new String[0]);
    }

    @Override
    public final PermissionItem getPermissionItem() {
        // Pairs the manager's companion-level state with this handler.
        return new PermissionItem(PermissionManager.Companion.state, this);
    }

    @Override
    public final Intent createNotificationSettingsIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // The package extra tells the system settings screen which app's notification page to
        // open.
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        return intent;
    }

    @Override
    public final Flow<Boolean> requestPermissionFromActivity(FragmentActivity activity, SettingsPanelConfig config) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.buildConfigProvider.sdkVersion() >= 33) {
            return this.permissionManager.requestPermissionsWithRationale(activity, null, config, new String[]{"android.permission.POST_NOTIFICATIONS"});
        }
        // Older versions skip the prompt and hand back a constant true result, consistent with
        // getNotificationStatus reporting Authorized there.
        return new ConstantFlow(true);
    }
}

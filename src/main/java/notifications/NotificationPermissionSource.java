/*
 * Contract for checking and obtaining permission to post notifications, either through a request
 * flow that reports the outcome as a boolean or by sending the user to the system settings screen.
 */
package notifications;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.flow.Flow;

import permissions.AuthorizationStatus;
import permissions.SettingsPanelConfig;

public interface NotificationPermissionSource {
    Intent createNotificationSettingsIntent(Context context);

    AuthorizationStatus getNotificationStatus();

    PermissionItem getPermissionItem();

    Flow<Boolean> requestPermission(SettingsPanelConfig config);

    Flow<Boolean> requestPermissionFromActivity(FragmentActivity activity, SettingsPanelConfig config);
}

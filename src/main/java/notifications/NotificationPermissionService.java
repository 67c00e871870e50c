package notifications;

/**
 * The name PermissionsModule binds the notification permission source under (built as
 * NotificationPermissionHandler); it adds nothing to NotificationPermissionSource.
 */
public interface NotificationPermissionService extends NotificationPermissionSource {
}

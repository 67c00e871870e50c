/*
 * Command handler without parameters, registered under the static CommandInfo key. run asks the
 * notification permission source for its settings intent for the stored context, adds a flag and
 * starts it. It then returns a new l_2 holding Boolean.TRUE.
 */
package app.notifications;

import android.content.Context;

import androidx.fragment.app.n_2;

import com.allevan.lorroren.commands.CommandInfo;

import commands.NonParameterizedCommandHandler;

import flow.l_2;

import notifications.NotificationPermissionSource;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsCommand extends NonParameterizedCommandHandler
{
	public static final NotificationSettingsCommand.CompanionObject Companion= new NotificationSettingsCommand.CompanionObject();

	public static final CommandInfo settingsCommand=new CommandInfo(new CommandInfo.Key(("LorroRen.Notifications.Settings")));
	public final Context context;

	public final NotificationPermissionSource notificationPermissionService;

	public NotificationSettingsCommand(Context context, NotificationPermissionSource notificationPermissionService)
	{
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(notificationPermissionService, "notificationPermissionService");
		this.context=context;
		this.notificationPermissionService=notificationPermissionService;
	}

	@Override
	public final l_2 run(n_2 fragment)
	{
		// The fragment argument is ignored; the activity is started from the stored context, not
		// from the fragment.
		this.context.startActivity(this.notificationPermissionService.createNotificationSettingsIntent(this.context).addFlags(268435456), null);
		return new l_2(Boolean.TRUE);
	}

	public static final class CompanionObject
	{
	}

}

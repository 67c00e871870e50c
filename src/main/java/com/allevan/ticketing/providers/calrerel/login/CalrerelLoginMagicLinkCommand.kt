/*
 * Handles the "Ticketing.Calrerel.MagicLink" command. JSON parameters are decoded into a token and
 * a route link. Then run starts MagicLinkLoginCoroutine on the injected scope, passing the host,
 * the decoded data and this command. The command's route, settings and client fields are internal,
 * so they stay visible within the module.
 */
package com.allevan.ticketing.providers.calrerel.login

import androidx.fragment.app.n_2
import com.allevan.lorroren.commands.CommandInfo
import com.allevan.lorroren.navigation.route.NavigationRouter
import commands.ParameterizedCommandHandler
import flow.CommandResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import app.localstorage.LocalStorageResolver
import navigation.routing.RouteResolver
import serialization.JsonEncodable

internal class CalrerelLoginMagicLinkCommand(
    internal val route: NavigationRouter,
    internal val settings: RouteResolver,
    internal val client: LocalStorageResolver,
    private val scope: CoroutineScope
) : ParameterizedCommandHandler<CalrerelLoginMagicLinkCommand.MagicLinkCommandData>() {

	companion object {

		val commandKey: CommandInfo.Key = CommandInfo.Key("Ticketing.Calrerel.MagicLink")
	}

	@Serializable
	class MagicLinkCommandData(
		val token: String,
		val routeLink: String
	) : JsonEncodable<MagicLinkCommandData> {

		override fun serializer(): KSerializer<MagicLinkCommandData> = Companion.serializer()
	}

	/**
	 * Decoding throws if token or routeLink is missing from the JSON, since neither property has a
	 * default value.
	 */
	override fun decodeParams(commandParameters: JsonElement): MagicLinkCommandData {
		return JsonEncodable.from<MagicLinkCommandData>(commandParameters)
	}

	override fun run(params: MagicLinkCommandData, host: n_2): CommandResult {
		// The launched work is not awaited, so run returns before the login coroutine finishes,
		// and that coroutine's outcome never changes the result returned below.
		scope.launch {
			MagicLinkLoginCoroutine(
				host = host,
				data = params,
				command = this@CalrerelLoginMagicLinkCommand,
            )
		}

		return CommandResult(true)
	}
}

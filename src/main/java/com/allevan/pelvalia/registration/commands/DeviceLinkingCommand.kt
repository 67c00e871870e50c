/*
 * Decodes the command's JSON into a url and handles it in a coroutine on the injected scope, while
 * run returns at once. The url goes either to a visible NavigationOrigin or, through the router,
 * to a presented feature.
 */
package com.allevan.pelvalia.registration.commands

import androidx.fragment.app.n_2
import com.allevan.lorroren.commands.CommandInfo
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.navigation.route.Route
import com.allevan.pelvalia.registration.initializer.RegistrationData
import features.FeatureKeys
import fragments.findVisibleFragment
import commands.ParameterizedCommandHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import linking.NavigationOrigin
import serialization.JsonEncodable

/**
 * Handles the command `Pelvalia.DeviceLinking(url)`.
 *
 * The url is handed to the visible [NavigationOrigin] if there is one, otherwise the
 * device linking feature is presented with it.
 */
internal class DeviceLinkingCommand(
    private val router: NavigationRouter,
    private val scope: CoroutineScope,
) : ParameterizedCommandHandler<DeviceLinkingCommand.DeviceLinkingCommandData>() {

    /**
     * The JSON must supply a string url.
     */
    override fun decodeParams(commandParameters: JsonElement): DeviceLinkingCommandData =
        JsonEncodable.fromJsonElement(commandParameters)

    override fun run(params: DeviceLinkingCommandData, fragment: n_2?): Flow<Boolean> {
        scope.launch {
            // A null fragment ends the work without doing anything.
            val presenter = fragment ?: return@launch
            // If no visible fragment is found, nothing is launched or presented.
            val origin = fragment.findVisibleFragment() ?: return@launch
            if (origin is NavigationOrigin) {
                origin.launchNavigationOrigin(params.url)
            } else {
                // The url is wrapped in RegistrationData and encoded as JSON as the feature's
                // payload.
                val featureInfo = FeatureInfo(
                    FeatureKeys.DEVICE_LINKING,
                    RegistrationData(params.url).toJsonElement(),
                    null,
                )
                // Presents from the fragment given to run, not from the visible one found above.
                router.process(
                    route = Route.Present(featureInfo),
                    from = presenter,
                )
            }
        }
        // Emits true before the launched work runs, so the result never says whether the url was
        // handled.
        return flowOf(true)
    }

    @Serializable
    class DeviceLinkingCommandData(
        val url: String,
    ) : JsonEncodable<DeviceLinkingCommandData> {
        override val jsonSerializer: KSerializer<DeviceLinkingCommandData>
            get() = serializer()
    }

    companion object {
        @JvmField
        val COMMAND_KEY = CommandInfo.Key("Pelvalia.DeviceLinking")
    }
}

/*
 * Turns a link string and optional parameters into a route, a feature or a deep-link URI. Each
 * public method first calls parse, which reduces a deep link to its name and query parameters and
 * lays the caller's map over them. Route and feature lookups read the current links configuration.
 * They encode the configured value to JSON, run fill over it, and decode the result back to the
 * same type.
 */
package navigation.routing

import android.content.Context
import android.net.Uri
import app.localization.StringResolver
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import com.leap.punkrockbowling.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import links.LinksConfigurationHolder

/**
 * Resolves route links with the links configuration ("routeLinks" and "featureLinks"). A link is
 * a name, or a deep link "<scheme>://<name>?<key>=<value>"; "{key}" placeholders in the linked
 * route or feature are replaced by the parameters.
 */
class LinksService(
    private val configurationHolder: LinksConfigurationHolder,
    private val stringResolver: StringResolver,
    private val json: Json,
    private val context: Context,
) : RouteResolver {

    override fun resolveFeatureInfo(str: String, map: Map<String, String>?): FeatureInfo? {
        val (name, params) = parse(str, map)
        // This is null when no configuration has loaded yet or when no feature is configured under
        // the name.
        val feature = configurationHolder.state.value?.featureLinks?.get(name) ?: return null
        return json.decodeFromJsonElement(
            FeatureInfo.serializer(),
            fill(json.encodeToJsonElement(FeatureInfo.serializer(), feature), params),
        )
    }

    override fun resolveUri(str: String, map: Map<String, String>?): Uri {
        val (name, params) = parse(str, map)
        // The URI is built from the parsed name, so a plain name gains the app's deep-link scheme,
        // and each merged parameter becomes a query parameter.
        val builder = Uri.Builder().scheme(context.getString(R.string.deeplink_scheme)).authority(name)
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build()
    }

    override fun resolveRoute(str: String, map: Map<String, String>?): Route? {
        val (name, params) = parse(str, map)
        val configuration = configurationHolder.state.value ?: return null
        // Route links are checked before feature links, so a name configured in both resolves as
        // the route.
        configuration.routeLinks[name]?.let { route ->
            return json.decodeFromJsonElement(
                Route.serializer(),
                fill(json.encodeToJsonElement(Route.serializer(), route), params),
            )
        }
        // A feature link opens its feature pushed.
        return resolveFeatureInfo(str, map)?.let { Route.Push(it) }
    }

    private fun parse(link: String, map: Map<String, String>?): Pair<String, Map<String, String>> {
        val params = LinkedHashMap<String, String>()
        var name = link
        if (link.contains("://")) {
            val uri = Uri.parse(link)
            // For example, "<scheme>://artist/42?tab=info" gives the name "artist/42" and the
            // parameters {tab=info}. A link without "://" is kept whole as the name.
            name = ((uri.authority ?: "") + (uri.path ?: "")).trim('/')
            uri.queryParameterNames.forEach { key -> uri.getQueryParameter(key)?.let { params[key] = it } }
        }
        // Entries of the caller's map replace query parameters that have the same key.
        map?.let { params.putAll(it) }
        return name to params
    }

    /**
     * This walks objects and arrays recursively and rewrites only string primitives that contain
     * '{'. Numbers, booleans and other strings are returned unchanged.
     */
    private fun fill(element: JsonElement, params: Map<String, String>): JsonElement = when (element) {
        is JsonObject -> JsonObject(element.mapValues { fill(it.value, params) })
        is JsonArray -> JsonArray(element.map { fill(it, params) })
        is JsonPrimitive -> if (element.isString && element.content.contains('{')) {
            var text = element.content
            // Each parameter is replaced in turn. For example, "/artist/{id}" with {id=7} becomes
            // "/artist/7". A placeholder with no matching parameter is left as it is.
            params.forEach { (key, value) -> text = text.replace("{$key}", value) }
            JsonPrimitive(text)
        } else {
            element
        }
    }
}

package injection

import android.content.res.ColorStateList
import android.content.res.Configuration
import app.support.ModuleSorterHolder
import binding.BindingRegistrar
import binding.ParametersHolder
import definition.BindingKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import resolution.ComponentResolver
import resolution.Pair
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass

/**
 * Helpers around the DI container: opening lookup results, feature bindings, and the small
 * library helpers callers reach through this name.
 */
object DiHelper {

    /**
     * The instance of a lookup result (resolution.Pair); throws when nothing was bound. Anything
     * else is returned as it is.
     */
    @JvmStatic
    fun unwrap(result: Any?): Any? {
        if (result is Pair) {
            if (!result.bound) {
                throw IllegalStateException("No binding for ${result.first}")
            }
            return result.value
        }
        return result
    }

    @JvmStatic fun requireInstance(result: Any?): Any? = unwrap(result)
    @JvmStatic fun requireValue(result: Any?): Any? = unwrap(result)
    @JvmStatic fun requireResult(result: Any?): Any? = unwrap(result)
    @JvmStatic fun require(result: Any?): Any? = unwrap(result)
    @JvmStatic fun resolveInstance(result: Any?): Any? = unwrap(result)
    @JvmStatic fun resolveValue(result: Any?): Any? = unwrap(result)
    @JvmStatic fun resolve(result: Any?): Any? = unwrap(result)
    @JvmStatic fun get(result: Any?): Any? = unwrap(result)
    @JvmStatic fun inject(result: Any?): Any? = unwrap(result)
    @JvmStatic fun instantiate(result: Any?): Any? = unwrap(result)
    @JvmStatic fun cast(result: Any?): Any? = unwrap(result)

    /**
     * T from the app-wide container, under the qualifier (kotlin.Unit when unnamed).
     */
    @JvmName("resolveReified")
    inline fun <reified T : Any> resolve(qualifier: Any = Unit): T =
        unwrap(container().resolve(T::class, qualifier, ParametersHolder())) as T

    /**
     * The app-wide container (set when the Application starts it).
     */
    @JvmStatic
    fun container(): ComponentResolver = ModuleSorterHolder.resolver()

    /**
     * Binds a feature's initializer (feature.layout.FeatureInitializer) under its FeatureKey; a
     * new one is built on each lookup.
     */
    @JvmStatic
    fun bindFeature(registrar: BindingRegistrar, key: Any, factory: Function2<ComponentResolver, ParametersHolder, Any?>) {
        registrar.bind(featureType, BindingKind.PROVIDER, key, factory)
    }

    @JvmStatic
    fun registerFeature(registrar: BindingRegistrar, key: Any, factory: Function2<ComponentResolver, ParametersHolder, Any?>) =
        bindFeature(registrar, key, factory)

    @JvmStatic
    fun registerFactory(registrar: BindingRegistrar, key: Any, factory: Function2<ComponentResolver, ParametersHolder, Any?>) =
        bindFeature(registrar, key, factory)

    @JvmStatic
    fun register(registrar: BindingRegistrar, key: Any, factory: Function2<ComponentResolver, ParametersHolder, Any?>) =
        bindFeature(registrar, key, factory)

    // Looked up by name, so that the container's core builds before the navigation classes.
    private val featureType: KClass<*> by lazy { Class.forName("feature.layout.FeatureInitializer").kotlin }

    /**
     * kotlinx.coroutines launch of a suspend block (a Function2 over the scope and a
     * continuation); a null context means none, and the start argument means the default start.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

    /**
     * kotlinx.coroutines runBlocking of a suspend block.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runBlocking(block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.runBlocking(EmptyCoroutineContext, block as suspend CoroutineScope.() -> Any?)

    /**
     * kotlinx.coroutines withContext, called from a Java suspend function with its continuation.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runWithContext(continuation: Continuation<*>, context: CoroutineContext, block: Function2<*, *, *>): Any? {
        val call: suspend () -> Any? = { withContext(context, block as suspend CoroutineScope.() -> Any?) }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    /** The day of a date (dates.DateUtils.startOfDay). */
    @JvmStatic fun toDate(date: java.time.ZonedDateTime?): java.time.ZonedDateTime? = dates.DateUtils.startOfDay(date)

    /** A date in the locale's format (dates.DateUtils.format). */
    @JvmStatic
    fun formatDate(date: java.time.ZonedDateTime, dateStyle: java.time.format.FormatStyle?, timeStyle: java.time.format.FormatStyle?, zoneId: java.time.ZoneId): String =
        dates.DateUtils.format(date, dateStyle, timeStyle, zoneId)

    @JvmStatic fun readText(file: File): String = file.readText()
    @JvmStatic fun asSource(file: File): String = file.readText()
    @JvmStatic fun writeText(file: File, text: String) = file.writeText(text)
    @JvmStatic fun writeToFile(file: File, text: String) = file.writeText(text)
    @JvmStatic fun bytesToString(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun isNumber(primitive: JsonPrimitive): Boolean = !primitive.isString && primitive.doubleOrNull != null

    @JvmStatic
    fun isBoolean(primitive: JsonPrimitive): Boolean = !primitive.isString && primitive.booleanOrNull != null

    @JvmStatic
    fun coerceIn(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)

    /**
     * Colors for the normal and the selected state.
     */
    @JvmStatic
    fun createStateList(normal: Int, selected: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(selected, normal),
    )

    /**
     * Whether the app's context is in night mode.
     */
    @JvmStatic
    val isDarkMode: Boolean
        get() {
            val context = unwrap(
                container().resolve(android.content.Context::class, Unit, ParametersHolder())
            ) as android.content.Context
            val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return mode == Configuration.UI_MODE_NIGHT_YES
        }
}

package app.conditions

import android.util.Log
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Checks single conditions. Each condition's resolver is found by its key through
 * [resolverFactory] (the condition providers bound in DI), built with the current [metadata].
 * A condition without a resolver, or whose resolver fails, takes its fallback.
 */
abstract class ConditionChecker(
    @JvmField val resolverFactory: ConditionResolverFactory,
) : ConditionSetEvaluator {

    /** Metadata the metadata queries are evaluated against. */
    @JvmField
    val metadata: MutableStateFlow<JsonElement> = MutableStateFlow(JsonNull)

    override fun getState(): MutableStateFlow<JsonElement> = metadata

    /** One answer now; see [ConditionEvaluator]. */
    fun check(conditionInfo: ConditionInfo): Boolean =
        ConditionEvaluator(this, conditionInfo).invoke() as Boolean

    /** Follows a condition, and rebuilds its resolver whenever the metadata changes. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeCondition(conditionInfo: ConditionInfo): Flow<Boolean> =
        metadata.flatMapLatest { element ->
            val resolver = resolverFactory.create(conditionInfo.key, element)
            if (resolver == null) {
                flowOf(conditionInfo.fallback)
            } else {
                try {
                    resolver.observe(conditionInfo.params)
                        .map { it ?: conditionInfo.fallback }
                        .catch { e ->
                            Log.e(TAG, "Condition checking failed for $conditionInfo", e)
                            emit(conditionInfo.fallback)
                        }
                } catch (e: Throwable) {
                    Log.e(TAG, "Condition checking failed for $conditionInfo", e)
                    flowOf(conditionInfo.fallback)
                }
            }
        }.distinctUntilChanged()

    companion object {
        const val TAG = "Conditions"
    }
}

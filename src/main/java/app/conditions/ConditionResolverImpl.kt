package app.conditions

import android.util.Log
import com.allevan.core.conditions.ConditionSet
import conditions.ConditionParserFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf

/**
 * Evaluates a [ConditionSet]: its predicate ("a AND NOT (b OR c)") is parsed by [parserFactory],
 * and each id in it names a condition of the set, checked through [conditionFactory].
 * A malformed predicate, or one naming an id the set does not hold, evaluates false.
 */
class ConditionResolverImpl(
    @JvmField val parserFactory: ConditionParserFactory,
    conditionFactory: ConditionResolverFactory,
) : ConditionChecker(conditionFactory) {

    override fun evaluate(conditionSet: ConditionSet): Boolean {
        return try {
            val predicate = parserFactory.parse(conditionSet.predicate)
            // Suppliers, so a condition is only checked when the predicate reaches it.
            val suppliers = LinkedHashMap<String, Any>()
            for ((id, conditionInfo) in conditionSet.conditions) {
                suppliers[id] = ConditionEvaluator(this, conditionInfo)
            }
            predicate.evaluate(suppliers)
        } catch (e: Throwable) {
            Log.e(TAG, "Evaluating $conditionSet failed", e)
            false
        }
    }

    override fun observe(conditionSet: ConditionSet): Flow<Boolean> {
        return try {
            val predicate = parserFactory.parse(conditionSet.predicate)
            val flows = LinkedHashMap<String, Flow<Boolean>>()
            for ((id, conditionInfo) in conditionSet.conditions) {
                flows[id] = observeCondition(conditionInfo)
            }
            @Suppress("UNCHECKED_CAST")
            (predicate.resolve(flows) as Flow<Boolean>)
                .catch { e ->
                    Log.e(TAG, "Observing $conditionSet failed", e)
                    emit(false)
                }
                .distinctUntilChanged()
        } catch (e: Throwable) {
            Log.e(TAG, "Observing $conditionSet failed", e)
            flowOf(false)
        }
    }
}

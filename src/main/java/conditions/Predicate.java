/*
 * A condition tree node, evaluated either against a map of id suppliers or against a map of id
 * flows.
 */
package conditions;

import java.util.LinkedHashMap;
import kotlinx.coroutines.flow.Flow;

public interface Predicate {
    boolean evaluate(LinkedHashMap predicatesMap);

    Flow resolve(LinkedHashMap conditionFlows);
}

package com.allevan.lorroren.filtering

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import schedule2.ItemPredicate
import sorting.FilteringPredicateSerializer
import java.util.function.Predicate

/**
 * What a list keeps of its items. In JSON (see FilteringPredicateSerializer):
 * - `{"tag": "rock"}`: items whose tags hold "rock";
 * - `{"where": "stageId = 2"}`: a where-clause on the event database, used as given;
 * - `{"operator": "or", "predicates": [...]}`: the predicates joined by the operator ("and" when
 *   left out); `{"predicates": []}` filters nothing.
 *
 * A predicate works two ways: on the event database as a where-clause (schedule items, activities,
 * performers, whose tags column holds a JSON array), and in memory on an item's tag list (map
 * locations). A where predicate cannot be tested in memory and lets every tag list pass.
 */
@Serializable(with = FilteringPredicateSerializer::class)
sealed class FilteringPredicate {

    @Serializable
    enum class Operator {
        @SerialName("and")
        AND,

        @SerialName("or")
        OR,
    }

    /**
     * Items tagged with [value].
     */
    data class Tag(@JvmField val value: String) : FilteringPredicate() {
        // The tags column holds a JSON array, e.g. ["rock","punk"], so the quoted tag is looked up.
        override fun toWhereClause(): String = "instr(tags, '\"${value.replace("'", "''")}\"') > 0"

        @Suppress("UNCHECKED_CAST")
        override fun toTagPredicate(): Predicate<List<String>> = ItemPredicate(this, 2) as Predicate<List<String>>

        override fun tags(): List<String> = listOf(value)

        override fun toString(): String = "tag:$value"
    }

    /**
     * A where-clause on the event database, appended to the query as it is.
     */
    data class Where(val clause: String) : FilteringPredicate() {
        override fun toWhereClause(): String = clause

        override fun toTagPredicate(): Predicate<List<String>>? = null

        override fun tags(): List<String> = emptyList()

        override fun toString(): String = "where:$clause"
    }

    /**
     * The predicates joined by the operator.
     */
    data class Compound(val operator: Operator, val predicates: List<FilteringPredicate>) : FilteringPredicate() {
        override fun toWhereClause(): String? {
            val clauses = predicates.mapNotNull { it.toWhereClause() }
            if (clauses.isEmpty()) {
                return null
            }
            return clauses.joinToString(if (operator == Operator.AND) " AND " else " OR ", "(", ")") { "($it)" }
        }

        override fun toTagPredicate(): Predicate<List<String>>? {
            val tagPredicates = predicates.map { it.toTagPredicate() }
            // A part that cannot be tested in memory passes in an AND and passes everything in an OR.
            if (operator == Operator.OR && tagPredicates.any { it == null }) {
                return null
            }
            val parts = tagPredicates.filterNotNull()
            if (parts.isEmpty()) {
                return null
            }
            return parts.reduce { first, second -> if (operator == Operator.AND) first.and(second) else first.or(second) }
        }

        override fun tags(): List<String> = predicates.flatMap { it.tags() }.distinct()

        override fun toString(): String = predicates.joinToString(" ${operator.name} ", "(", ")")
    }

    /**
     * The where-clause on the event database, or null when nothing is filtered.
     */
    abstract fun toWhereClause(): String?

    /**
     * The test of an item's tag list, or null when every tag list passes.
     */
    abstract fun toTagPredicate(): Predicate<List<String>>?

    /**
     * The tags this predicate names.
     */
    abstract fun tags(): List<String>

    /**
     * A where-clause to append to a query on the event database.
     */
    data class SqlFilter(val condition: String) {
        val value: String
            get() = condition
    }

    /**
     * This predicate as a where-clause filter, or null when it filters nothing.
     */
    val sqlFilter: SqlFilter?
        get() = toWhereClause()?.let { SqlFilter(it) }

    val condition: SqlFilter?
        get() = sqlFilter

    /**
     * This predicate as a filtering state.
     */
    val state: State
        get() = State(listOf(this))

    /**
     * A filtering state, as the lists read it (State is the one kind there is).
     */
    interface FilteringPredicateState {
        /** The test of an item's tag list, or null when every item passes. */
        val predicate: Predicate<List<String>>?

        /** The same test, under the name the location list uses. */
        val selection: Predicate<List<String>>?
            get() = predicate

        /** The where-clause on the event database, or null when every row is selected. */
        fun toWhereClause(): String?

        fun query(): String? = toWhereClause()

        /** The tags the state names, or null when it names none. */
        fun tags(): List<String>?

        /** The predicates that are all applied. */
        fun predicates(): List<FilteringPredicate>
    }

    /**
     * The current filtering: every predicate in [predicates] must hold. An empty state filters
     * nothing.
     */
    data class State(val predicates: List<FilteringPredicate>) : FilteringPredicateState {

        /** All the predicates as one, or null when there is none. */
        val combined: FilteringPredicate? =
            when (predicates.size) {
                0 -> null
                1 -> predicates[0]
                else -> Compound(Operator.AND, predicates)
            }

        override val predicate: Predicate<List<String>>?
            get() = combined?.toTagPredicate()

        override fun toWhereClause(): String? = combined?.toWhereClause()

        override fun tags(): List<String>? = combined?.tags()?.takeIf { it.isNotEmpty() }

        override fun predicates(): List<FilteringPredicate> = predicates

        override fun toString(): String = predicates.joinToString(" AND ")

        companion object {
            val EMPTY = State(emptyList())

            /**
             * The state of a filtering info: its predicate, then for each filter with active
             * options the options' predicates joined by the filter's operator.
             */
            fun of(info: FilteringInfo?): State {
                if (info == null) {
                    return EMPTY
                }
                val predicates = ArrayList<FilteringPredicate>()
                predicates.add(info.predicate)
                info.filters.values.sortedBy { filterIndex(it) }.forEach { filter ->
                    when (filter) {
                        is FilterInfo.CheckBox -> {
                            val active = filter.options.filter { it.isActive }.map { it.predicate }
                            when (active.size) {
                                0 -> Unit
                                1 -> predicates.add(active[0])
                                else -> predicates.add(Compound(filter.operator, active))
                            }
                        }
                    }
                }
                return State(predicates)
            }

            private fun filterIndex(filter: FilterInfo): Int =
                when (filter) {
                    is FilterInfo.CheckBox -> filter.index
                }
        }
    }
}

package com.allevan.lorroren.filtering

import androidx.fragment.app.Fragment
import app.di.app
import app.di.get
import app.localization.StringResolver
import filtering.FilteringBarData
import filtering2.FilterSelectorData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.serialization.Serializable
import filtering2.ClearTapHandler
import sorting.SortKeyComparator

/**
 * The filtering of one list screen: its mode (every item, or the user's favourites only) and, per
 * mode, the filtering info with the options the user has set. Lists follow [state]; the filtering
 * bar and the filter selector are built from the current info, and their taps come back here.
 *
 * A mode without its own info uses the DEFAULT mode's.
 */
class FilteringHandler(mode: Mode, filters: Map<Mode, FilteringInfo>) {

    @Serializable
    enum class Mode {
        DEFAULT,
        MY_FAVORITES,
    }

    private data class Selection(val mode: Mode, val infos: Map<Mode, FilteringInfo>) {
        /** The mode whose info applies. */
        val infoMode: Mode
            get() = if (infos.containsKey(mode)) mode else Mode.DEFAULT

        val info: FilteringInfo?
            get() = infos[infoMode]
    }

    private val selection = MutableStateFlow(Selection(mode, filters.toMap()))

    var mode: Mode
        get() = selection.value.mode
        set(value) {
            selection.update { it.copy(mode = value) }
        }

    /**
     * The filtering info of the current mode, with the options the user has set.
     */
    val filteringInfo: FilteringInfo?
        get() = selection.value.info

    /**
     * The filtering that applies now.
     */
    fun currentSelection(): FilteringPredicate.State = FilteringPredicate.State.of(filteringInfo)

    /**
     * The filtering that applies, now and after every change of mode or option (a change of mode
     * emits even when the filtering stays the same, as lists show favourites by mode).
     */
    fun state(): Flow<FilteringPredicate.State> = selection.map { FilteringPredicate.State.of(it.info) }

    val asFlow: Flow<FilteringPredicate.State>
        get() = state()

    val filterFlow: Flow<FilteringPredicate.State>
        get() = state()

    fun predicates(): Flow<FilteringPredicate.State> = state()

    fun filterInfoFlow(): Flow<FilteringPredicate.State> = state()

    /**
     * Turns an option of a filter of the current mode on or off.
     */
    fun toggle(filterId: String, optionIndex: Int) {
        updateFilter(filterId) { filter ->
            filter.copy(
                options = filter.options.mapIndexed { index, option ->
                    if (index == optionIndex) option.copy(isActive = !option.isActive) else option
                },
            )
        }
    }

    /**
     * Turns every option of the given filters off.
     */
    fun clear(filterIds: Collection<String>) {
        filterIds.forEach { filterId ->
            updateFilter(filterId) { filter -> filter.copy(options = filter.options.map { it.copy(isActive = false) }) }
        }
    }

    private fun updateFilter(filterId: String, change: (FilterInfo.CheckBox) -> FilterInfo.CheckBox) {
        selection.update { current ->
            val info = current.info ?: return@update current
            val filter = info.filters[filterId] ?: return@update current
            val changed = when (filter) {
                is FilterInfo.CheckBox -> change(filter)
            }
            current.copy(infos = current.infos + (current.infoMode to info.copy(filters = info.filters + (filterId to changed))))
        }
    }

    /**
     * The filtering bar of a list screen: one chip per filter, in filter order, selected when one
     * of its options is on. A tap opens the filter's options over the screen (titled with the text
     * of the [title] key when given).
     */
    fun barFor(layout: Fragment, title: String?): FilteringBarData {
        val filters = filteringInfo?.filters ?: emptyMap()
        val chips = filters.map { (filterId, filter) ->
            when (filter) {
                is FilterInfo.CheckBox -> FilteringBarData.Filter(
                    filterId,
                    filter.index,
                    filter.label,
                    filter.options.any { it.isActive },
                    FilterTapAction(this, layout, filterId, title?.let { get<StringResolver>().resolveOrKey(it) } ?: filter.label),
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        return FilteringBarData(chips.sortedWith(SortKeyComparator<Any>() as Comparator<FilteringBarData.Filter>))
    }

    /**
     * Every filter of the current mode with its options, for a filter selector shown on
     * [fragment]'s screen; [category] names the screen in the log of the taps.
     */
    fun filteringData(fragment: Fragment, category: String?): FilterSelectorData =
        selectorData(filteringInfo?.filters?.keys ?: emptySet(), category)

    /**
     * The given filters (in filter order), each as its title then its options.
     */
    fun selectorData(filterIds: Collection<String>, category: String?): FilterSelectorData {
        val filters = filteringInfo?.filters ?: emptyMap()
        val items = LinkedHashMap<String, List<FilterSelectorData.FilterItem>>()
        filters.entries
            .filter { it.key in filterIds }
            .sortedBy { (_, filter) -> when (filter) { is FilterInfo.CheckBox -> filter.index } }
            .forEach { (filterId, filter) ->
                when (filter) {
                    is FilterInfo.CheckBox -> {
                        val list = ArrayList<FilterSelectorData.FilterItem>()
                        list.add(FilterSelectorData.FilterItem.FilterTitle(filter.label))
                        filter.options.forEachIndexed { index, option ->
                            list.add(
                                FilterSelectorData.FilterItem.FilterOption(
                                    filterId,
                                    option.label,
                                    option.isActive,
                                    FilterTapHandler(this, filterId, index, category),
                                ),
                            )
                        }
                        items[filterId] = list
                    }
                }
            }
        return FilterSelectorData(items, ClearTapHandler(this))
    }

    internal fun log(message: String) {
        app.logger.debug(message)
    }

    companion object {
        /**
         * A handler from a list screen's parameters: the starting mode (DEFAULT when not given),
         * then the filtering info per mode (a single FilteringInfo counts as the DEFAULT mode's).
         */
        @JvmStatic
        fun fromParameters(values: Array<out Any?>): FilteringHandler {
            val mode = values.getOrNull(0) as? Mode ?: Mode.DEFAULT
            val filters = LinkedHashMap<Mode, FilteringInfo>()
            when (val given = values.getOrNull(1)) {
                is FilteringInfo -> filters[Mode.DEFAULT] = given
                is Map<*, *> -> given.forEach { (key, value) ->
                    if (key is Mode && value is FilteringInfo) {
                        filters[key] = value
                    }
                }
            }
            return FilteringHandler(mode, filters)
        }
    }
}

package metrics

import analytics.event.EventParameter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Parameters that go with every analytics event from the moment they are set (e.g. the selected
 * tab), by parameter.
 */
class MappedMetadataService {

    private val values = MutableStateFlow<Map<EventParameter, String>>(emptyMap())

    val parameters: StateFlow<Map<EventParameter, String>>
        get() = values

    fun setParameter(parameter: EventParameter, value: String) {
        values.update { it + (parameter to value) }
    }
}

package converters

/**
 * Room type converters for the performer table: a list of strings is stored as JSON text, the
 * same format as [Converters].
 */
class StringListConverters {

    fun toStringList(value: String?): MutableList<String>? = value?.let { Converters.fromJson(it) }

    fun fromStringList(list: List<String>?): String = Converters.toJson(list)
}

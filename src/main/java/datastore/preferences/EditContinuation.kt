package datastore.preferences

// Copies the preferences into a new, unfrozen mutable instance and applies the block to it.
internal suspend inline fun Preferences.editContinuation(
    crossinline block: suspend MutablePreferences.() -> Unit,
): MutablePreferences = MutablePreferences(this.asMap().toMutableMap(), false).also { it.block() }

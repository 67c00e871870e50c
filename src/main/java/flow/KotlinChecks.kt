package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Joins kotlinx.coroutines.flow flowOf(value) for a command's Boolean result.
class KotlinChecks(value: Boolean) : Flow<Boolean> by flowOf(value)

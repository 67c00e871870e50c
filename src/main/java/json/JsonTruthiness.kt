package json

import app.json.JsonElementsKt
import kotlinx.serialization.json.JsonElement

/** Kotlin form of [JsonElementsKt.isTruthy], for the query conditions. */
fun JsonElement.isTruthy(): Boolean = JsonElementsKt.isTruthy(this)

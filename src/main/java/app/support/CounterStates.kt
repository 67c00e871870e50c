package app.support

import com.allevan.lorroren.counter.Counter
import serialization.JsonEncodable

/**
 * The counter's own params, decoded (AppUtils.getValue); null when they do not decode, which is
 * logged.
 */
@Suppress("UNCHECKED_CAST")
fun <T : JsonEncodable<T>> Counter<T>.decodeCounterState(logger: Logger2): T? = AppUtils.getValue(this, logger) as T?

package com.allevan.lorroren.counter;

import kotlinx.serialization.json.JsonElement;

/**
 * Finds the Counter bound under a key, built with the given JSON params; null when none can be
 * built.
 */
public interface CounterResolver {
    Counter<?> resolve(Counter.Key key, JsonElement params);
}

/*
 * Holds the current config object of one type in a state flow that starts as null until a loader
 * sets it; the constructor argument is ignored.
 */
package app.content2;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import serialization.JsonEncodable;

public abstract class ConfigurationHolder<T extends JsonEncodable<T>> {
	public final MutableStateFlow<T> state = StateFlowKt.MutableStateFlow(null);

	public ConfigurationHolder(Object marker) {
	}
}

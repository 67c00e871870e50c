package app.content2;

import app.support.FlowUtils;

import flow.MutableStateFlow;

import serialization.JsonEncodable;

public abstract class ConfigurationHolder<T extends JsonEncodable<T>> {
	/**
	 * Holds the latest parsed config; it stays null until a loader sets it.
	 */
	public final MutableStateFlow state = FlowUtils.mutableStateFlow(null);

	public ConfigurationHolder(Object marker) {
	}
}

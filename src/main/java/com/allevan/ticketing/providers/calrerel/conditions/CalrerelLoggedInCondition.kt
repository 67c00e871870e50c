/*
 * Resolves a JSON-configured condition that compares an expected logged-in flag with whether the
 * Calrerel store holds a non-blank auth token. parse decodes parameters into
 * CalrerelLoggedInConditionData, matches checks them once, and toFlow hands a shared token-derived
 * Boolean flow to LoggedInCheckFlow. The store is reached through the lazy provider at
 * construction and again on each matches call.
 */
package com.allevan.ticketing.providers.calrerel.conditions

import app.conditions.AnyJsonConditionResolver as JsonConditionResolver
import app.localstorage.LocalStorageResolver
import app.calrerel.checks.LoggedInCheckFlow
import app.support.calrerelStore
import com.allevan.core.conditions.ConditionInfo
import app.widgets2.LazyProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

internal class CalrerelLoggedInCondition(
	val provider: LazyProvider<LocalStorageResolver>,
) : JsonConditionResolver() {

	companion object {
		val key: ConditionInfo.Key = ConditionInfo.Key("Ticketing.Calrerel.LoggedIn")
	}

	/**
	 * Built once at construction, so the provider is resolved then and every toFlow call shares
	 * this one token flow.
	 */
	private val loggedInFlow = LoggedInFlow(
		calrerelStore(provider.get().storage).authToken.stateFlow,
	)

	override fun parse(conditionParameters: JsonElement): JsonEncodable<*> = JsonEncodable.decode<CalrerelLoggedInConditionData>(conditionParameters)

	override fun matches(parameter: JsonEncodable<*>): Boolean {
		parameter as CalrerelLoggedInConditionData
		// Example: expecting true with a token of only spaces gives false here, so matches returns
		// false and clears the session.
		val isLoggedIn = !calrerelStore(provider.get().storage).authToken.value.isNullOrBlank()
		if (parameter.isLoggedIn != isLoggedIn) {
			// A login state that does not match clears the stored session
			calrerelStore(provider.get().storage).session.setValue(null)
			return false
		}
		return true
	}

	override fun toFlow(parameter: JsonEncodable<*>): Flow<Boolean> = LoggedInCheckFlow(
		loggedInFlow,
		parameter as CalrerelLoggedInConditionData,
		this,
	)

	// Emits whether a non-blank token is stored
	internal class LoggedInFlow(
		private val upstream: Flow<String?>,
	) : Flow<Boolean> {
		override suspend fun collect(collector: FlowCollector<Boolean>) {
			// Each upstream token value is mapped as it arrives; repeated values are not filtered
			// here.
			upstream.collect(LoggedInFlowMapper(collector))
		}

		private class LoggedInFlowMapper(
			private val collector: FlowCollector<Boolean>,
		) : FlowCollector<String?> {
			override suspend fun emit(value: String?) {
				collector.emit(!value.isNullOrBlank())
			}
		}
	}

	@Serializable
	data class CalrerelLoggedInConditionData(val isLoggedIn: Boolean) : JsonEncodable<CalrerelLoggedInConditionData> {
		override fun serializer(): KSerializer<CalrerelLoggedInConditionData> = CalrerelLoggedInConditionData.serializer()
	}
}

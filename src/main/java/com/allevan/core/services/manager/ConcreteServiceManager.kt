/*
 * Switches a fixed set of service handlers on or off to match a services configuration. At startup
 * a background coroutine first disables every handler. Once the location flow emits true, it
 * follows the latest configuration and applies each distinct one. applyConfiguration runs under
 * the shared mutex: newly configured handlers are enabled by start mode and current location, and
 * unconfigured handlers are disabled.
 */
package com.allevan.core.services.manager

import com.allevan.core.services.iplocation.IPLocation
import com.allevan.core.services.iplocation.RestrictedArea
import injection.DiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.localstorage.LocalStorageResolver
import app.iplocation.flow.IPLocationFlowProvider

class ConcreteServiceManager internal constructor(
	list: ArrayList<ServiceHandler>,
	configSource: ServicesConfigurationHolder,
	serviceSource: IPLocationFlowProvider,
	private val locationClient: LocalStorageResolver,
) : ServiceManager {

	private val mutex = Mutex() // serializes enable/disable decisions

	/**
	 * If two handlers report the same aspect, associateBy keeps only the last one.
	 */
	private val handlersByKey: Map<ServiceAspect, ServiceHandler> =
		list.associateBy { it.aspect() }

	/**
	 * Aspects listed in the previously applied configuration; it is read and replaced only while
	 * the mutex is held.
	 */
	private var activeServices: Map<ServiceAspect, ServiceHandler> = emptyMap()

	init {
		CoroutineScope(Dispatchers.Default).launch {
			// disable all service handlers before any configuration is applied
			mutex.withLock {
				list.forEach {
					it.setEnabled(false)
				}
			}

			// once the source reports true, follow the latest services configuration
			serviceSource.flow
				.filter { it }
				.flatMapLatest { configSource.getServicesConfiguration() }
				.distinctUntilChanged()
				.collectLatest(::applyConfiguration)
		}
	}

	internal suspend fun applyConfiguration(configuration: ServicesConfiguration) {
		mutex.withLock {
			val newActiveServices = HashMap<ServiceAspect, ServiceHandler>()
			// Configuration keys are wrapped in ServiceAspect so they can be matched against
			// handler keys.
			val settingsByAspect = configuration.services.mapKeys { ServiceAspect(it.key) }
			for ((serviceKey, service) in handlersByKey) {
				var enabled = false
				if (settingsByAspect.containsKey(serviceKey)) {
					newActiveServices[serviceKey] = service
					// services that were already active keep their current state
					if (activeServices.containsKey(serviceKey)) {
						continue
					}
					val start = settingsByAspect[serviceKey]!!.start
					val ipLocation: IPLocation? =
						DiHelper.ipLocationService(locationClient.container).locationState().currentValue()
					// An unknown location counts as inside the area, so mode 1 enables the handler
					// and mode 2 disables it.
					val location = ipLocation?.location ?: RestrictedArea.IN_RESTRICTED_AREA
					// first start mode: always; second: only inside the restricted area; third: only outside it
					enabled = when (start.ordinal) {
						0 -> true
						1 -> location == RestrictedArea.IN_RESTRICTED_AREA
						2 -> location == RestrictedArea.OUTSIDE_RESTRICTED_AREA
						else -> false
					}
				}
				// Handlers missing from the configuration reach here with false, so removing a
				// service from the configuration disables it.
				service.setEnabled(enabled)
			}
			activeServices = newActiveServices
		}
	}

}

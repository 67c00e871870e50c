package com.allevan.event.automation

import com.allevan.event.recipe.EventConfiguration
import kotlinx.coroutines.Job
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Kotlin entry to [EventAutomations.runAutomationFor]: runs the automation of [automationKey] when
 * [config] lists it, and returns its job (null when nothing ran).
 */
object AutomationRuns {
    suspend fun runAutomationFor(
        automationManager: AutomationRepository,
        automationKey: Automation.Key,
        config: EventConfiguration.EventFeatureInfo?,
    ): Job? = suspendCoroutineUninterceptedOrReturn { continuation ->
        EventAutomations.runAutomationFor(automationManager, config, automationKey, continuation)
    }
}

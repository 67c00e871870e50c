/*
 * Runs automations strictly one after another on a shared scope, and resolves them by key through
 * the component resolver. runAutomation serialises callers with a mutex and records the latest
 * job, so each launch first waits for the one before it. findAutomation turns any resolution
 * failure into a logged null.
 */
package com.allevan.event.automation

import app.support.log
import resolution.ComponentResolver
import injection.DiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.support.Logger2
import binding.ParametersHolder

class ConcreteAutomationManager(
    private val resolver: ComponentResolver,
    private val logger: Logger2,
    private val scope: CoroutineScope
) : AutomationRepository {

    private var currentJob: Job? = null
    private val mutex = Mutex()

    override suspend fun runAutomation(automation: Automation): Job {
        // The mutex stops two callers from both reading the same previous job. A third caller
        // therefore suspends until both earlier automations finish.
        val job = mutex.withLock {
            // Automations run one after another: wait for the previous one first
            synchronized(this) { currentJob }?.join()
            val launched = scope.launch {
                automation.run()
            }
            synchronized(this) { currentJob = launched }
            launched
        }
        // Clears the slot only if no later launch has replaced it, so a finishing job never erases
        // a newer one.
        job.invokeOnCompletion {
            synchronized(this) { if (currentJob === job) currentJob = null }
        }
        return job
    }

    override fun findAutomation(key: Automation.Key): Automation? =
        try {
            val result = resolver.resolve(Automation::class, key, ParametersHolder())
            val unwrapped = DiHelper.unwrap(result)
            // A failed cast is also caught below and yields null.
            unwrapped as Automation
        } catch (t: Throwable) {
            logger.log("Failed to resolve automation for key $key", t)
            null
        }
}

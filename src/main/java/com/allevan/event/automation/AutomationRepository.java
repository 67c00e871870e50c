/*
 * Finds an automation by key and runs it as a suspending call that produces a Job.
 */
package com.allevan.event.automation;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

public interface AutomationRepository {
    Automation findAutomation(Automation.Key key);

    Object runAutomation(Automation automation, Continuation<? super Job> continuation);
}

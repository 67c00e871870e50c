/*
 * Runs an automation for a feature only when that feature's configuration lists the automation's
 * key. runAutomationFor gathers the configured keys, asks the repository for the automation and
 * runs it as a suspending call. It returns null when the configuration is null, the key is not
 * listed, or the repository finds nothing.
 */
package com.allevan.event.automation;

import com.allevan.event.recipe.EventConfiguration;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class EventAutomations {
    public static final Object runAutomationFor(AutomationRepository repository, EventConfiguration.EventFeatureInfo configuration, Automation.Key key, Continuation<? super Job> continuation) {
        Job rs = null;
        if (configuration != null) {
            Iterable<EventConfiguration.AutomationData> automations = (Iterable<EventConfiguration.AutomationData>) configuration.automations;
            // Membership is tested with List.contains, so Automation.Key equality decides the
            // match, and duplicate keys do no harm.
            ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(automations, 10));
            for (Object item : automations) {
                Automation.Key itemKey = ((EventConfiguration.AutomationData) item).key;
                keys.add(itemKey);
            }
            // only automations configured for this feature are run
            if (keys.contains(key)) {
                Automation found = repository.findAutomation(key);
                if (found != null) {
                    Object outcome = repository.runAutomation(found, continuation);
                    // When the run suspends, its marker is returned unchanged so the caller
                    // suspends too; otherwise the outcome is the Job.
                    if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return outcome;
                    }
                    rs = (Job) outcome;
                }
            }
        }
        return rs;
    }
}

/*
 * Handles one combined emission: it stores the results, marks the content Applied with the recipe
 * keys, and offers the content to the producer without suspending.
 */
package com.allevan.core.content.manager

import kotlinx.coroutines.channels.ProducerScope
import app.content2.ContentRecipe

internal fun ConcreteContentProcessor.applyResults(
    content: Content,
    state: Set<ContentRecipe>,
    results: List<Any?>,
    producer: ProducerScope<Content>,
) {
    storeResults(results)
    content.pushState(State.Applied(state.toKeySet()))
    producer.trySend(content)
}

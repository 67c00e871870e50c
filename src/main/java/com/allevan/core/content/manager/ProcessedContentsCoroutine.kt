/*
 * Stores each combined list of recipe results, then offers the content to the producer's channel.
 */
package com.allevan.core.content.manager

import kotlinx.coroutines.channels.ProducerScope

class ProcessedContentsCoroutine(
    private val processor: ConcreteContentProcessor,
    private val scope: ProducerScope<Content>,
    private val content: Content
) {

    suspend operator fun invoke(items: List<Any?>) {
        processor.storeProcessedResults(items)
        // trySend does not suspend, and a failed send is ignored.
        scope.trySend(content)
    }

}

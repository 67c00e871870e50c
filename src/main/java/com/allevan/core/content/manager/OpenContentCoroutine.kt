/*
 * Opens newly created content. It prepares the content, requires the Created state, marks it
 * Opening, and then emits the first value of the backend's open flow as its only item.
 */
package com.allevan.core.content.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal fun ConcreteContentProcessor.open(
    content: Content,
): Flow<Any?> = flow {
    prepare(content).apply {
        when (val state = content.getCurrentState()) {
            is State.Created -> {
                /* are ok states of content used with an opening function */
            }

            else -> throw ContentManager.InvalidStateException(state)
        }
    }

    content.pushState(State.Opening())

    // first() cancels the backend flow after its first value and throws NoSuchElementException if
    // that flow completes empty.
    emit(
        backend.open(
            version = content.version,
            schema = config.schema,
            archive = content.archive,
            databaseFile = createFile(content),
        ).first()
    )
}

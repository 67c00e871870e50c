/*
 * Holds one project's pending remote-state entries and sends them as a single signed JSON PATCH to
 * configuration.url. submit sorts each entry: custom entries go into a stored map, app-scope
 * entries into the shared app queue and all others into the project queue. An urgent entry, or a
 * project queue that has grown past batchSize, posts a dispatch onto a channel that one coroutine
 * drains in order. dispatchRemoteState takes the mutex, moves queued entries into the persisted
 * batch, merges the app queue and the batch into one map and sends it. The mutex is released here
 * when there is nothing to send or something is thrown; otherwise the handlers attached to the
 * download flow release it.
 */
package com.allevan.core.remotestate

import com.allevan.core.recipe.CoreConfiguration
import remotestate.RemoteStateStore as ProjectRemoteStateStore
import remotestate.RemoteStateQueue
import remotestate.RemoteStateSink
import remotestate.DispatchUpdateMapContinuation
import remotestate.UpdateSuccessCollector
import app.httpclient.DownloadRequest
import app.httpclient.Downloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import app.localstorage.CoreScope
import app.localstorage.LocalStorageResolver
import app.auth.RequestSigner

class ProjectRemoteStateDispatcher(
    localStorageResolver: LocalStorageResolver,
    @JvmField val projectTag: String,
    private val httpClient: Downloader,
    private val json: Json,
    private val signatureGenerator: RequestSigner,
    private val configuration: CoreConfiguration.RemoteState,
    private val appQueue: RemoteStateQueue,
    scope: CoroutineScope
) : RemoteStateSink {

    @JvmField val queue = RemoteStateQueue(
        ProjectRemoteStateStore(
            CoreScope(localStorageResolver.projectScope)
        ).messages
    )

    @JvmField val batch = RemoteStateQueue(
        ProjectRemoteStateStore(
            CoreScope(localStorageResolver.projectScope)
        ).dispatches
    )
    /**
     * Because lock suspends until the mutex is free, only one batch request is ever outstanding.
     */
    @JvmField val mutex = Mutex()
    private val signingKey =
        "YOUR_SIGNING_KEY"
    /**
     * Dispatch jobs are run one at a time in the order they were sent, and trySend on an unlimited
     * channel is never refused for lack of capacity.
     */
    private val eventChannel = Channel<suspend () -> Unit>(capacity = Channel.UNLIMITED)
    private val customState =
        ProjectRemoteStateStore(CoreScope(localStorageResolver.projectScope)).custom

    init {
        scope.launch {
            eventChannel.consumeEach { dispatch ->
                dispatch()
            }
        }
    }

    // Failures are swallowed; the mutex stays held while a request is in flight.
    internal suspend fun dispatchRemoteState() {
        // A second dispatch waits here until the previous request's handlers unlock the mutex.
        mutex.lock()
        try {
            moveQueueToBatch()
            if (batch.isNotEmpty() || appQueue.isNotEmpty()) {
                val dispatchEntries = LinkedHashMap<String, JsonElement?>().apply {
                    // appQueue entries go in first and batch entries after them. put keeps a key's
                    // first position but replaces its value, so for a duplicate key the later
                    // value wins: app {a:1} followed by batch {a:2} sends {a:2}.
                    for (entry in appQueue + batch) {
                        put(key = entry.key, value = entry.value)
                    }
                }
                // On this path the mutex stays locked; UpdateSuccessCollector or
                // DispatchUpdateMapContinuation releases it.
                patchRemoteState(dispatchEntries)
            } else {
                mutex.unlockIfLocked()
            }
        } catch (e: Throwable) {
            mutex.unlockIfLocked()
        }
    }

    suspend fun patchRemoteState(
        entries: LinkedHashMap<String, JsonElement?>
    ) {
        // The nullable value serializer writes null entries as explicit JSON null in the body.
        val body = json.encodeToString(
            serializer = MapSerializer(
                keySerializer = String.serializer(),
                valueSerializer = JsonElement.serializer().nullable
            ),
            value = entries
        )
        httpClient.download(
            downloadRequest = DownloadRequest.Builder()
                .run {
                    url(configuration.url)
                    addHeader(
                        key = "Authorization",
                        value = signatureGenerator.sign(projectTag, signingKey)
                    )
                    addHeader(key = "Content-Type", value = "application/json")
                    method(method = "PATCH", body = body)
                    build()
                },
            null
        ).catch(DispatchUpdateMapContinuation(this, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
            .collect(UpdateSuccessCollector<Any?>(this))

    }

    fun moveQueueToBatch() {
        synchronized(
            lock = queue,
            block = {
                when {
                    queue.isNotEmpty() -> {
                        while (true) {
                            // The elvis break ends the loop once poll returns null, which moves
                            // every queued entry into the batch in order.
                            batch.add(queue.poll() ?: break)
                        }
                        batch.flushToProperty()
                        // After the drain, any entries equal to batch entries are also removed,
                        // and the resulting queue is persisted.
                        queue.removeAll(batch)
                        queue.flushToProperty()
                    }

                    else -> Unit
                }
            }
        )
    }

    override fun submit(entry: RemoteStateEntry) {
        when (entry) {
            is CustomRemoteStateEntry -> {
                // The map is changed in place and then assigned back to itself so that the setter
                // runs; a null value is stored as JsonNull.
                customState.value = customState.value.also { it.put(entry.key, entry.value ?: JsonNull) }
            }

            else -> {
                when (entry.scope) {
                    RemoteStateEntry.Scope.APP -> {
                        appQueue.add(entry)
                        appQueue.flushToProperty()
                    }

                    else -> {
                        queue.add(entry)
                        queue.flushToProperty()
                    }
                }

                // Only the project queue's size counts toward batchSize, so with batchSize 10 the
                // eleventh queued entry triggers a dispatch. App-scope entries add nothing to this
                // count.
                if (entry.urgent || queue.size > configuration.batchSize) {
                    eventChannel.trySend { dispatchRemoteState() }
                }
            }
        }
    }

    companion object {
        /**
         * Also called by the batch's failure and success handlers (DispatchUpdateMapContinuation,
         * UpdateSuccessCollector).
         */
        @JvmStatic
        fun Mutex.unlockIfLocked() {
            // The isLocked check stops an extra unlock call from throwing IllegalStateException
            // when the mutex is already free.
            if (isLocked) {
                unlock()
            }
        }
    }
}

/*
 * Each test starts a RemoteStateServer on port 8781 before it runs and stops it afterwards. It
 * boots the app and sleeps so the start's own requests land first, then takes the server's request
 * count as a baseline. It then drives either the activity or the RemoteStateSink and expects
 * exactly one more request. A missing request shows up as a failed size or content assertion
 * rather than a hang.
 */
package com.allevan.core.remotestate

import app.support.ModuleSorterHolder
import binding.ParametersHolder
import com.allevan.app.MainActivity
import injection.DiHelper
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remotestate.RemoteStateSink
import servers.RemoteStateServer

/**
 * Remote state from the app's start: entries reach the content's remoteState.url (RemoteStateServer
 * on 127.0.0.1:8781) when the activity pauses, and as a batch once more than batchSize (10) project
 * entries are queued.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteStateJobsTest {
    /**
     * Assigned in startServer before every test, so each test reads only its own server's
     * requests.
     */
    private lateinit var server: RemoteStateServer

    @Before fun startServer() { server = RemoteStateServer.start(8781) }

    @After fun stopServer() = server.stop()

    /**
     * Polls every 50 ms until the server holds at least count requests or 10 s pass, then returns
     * the list whatever its size. For example, asking for 3 while only 2 ever arrive returns 2
     * after 10 s, and the caller's assertEquals fails.
     */
    private fun awaitRequests(count: Int): List<String> {
        val until = System.currentTimeMillis() + 10_000
        while (server.requests().size < count && System.currentTimeMillis() < until) Thread.sleep(50)
        return server.requests()
    }

    /**
     * Resolves RemoteStateSink through the app's resolver on every call, with a Unit qualifier and
     * empty parameters, and unwraps it before the cast.
     */
    private fun sink() = DiHelper.unwrap(ModuleSorterHolder.resolver().resolve(RemoteStateSink::class, Unit, ParametersHolder())) as RemoteStateSink

    @Test
    fun theAppsStartEntriesAreSentWhenTheActivityPauses() {
        // Creating the application starts the app, which queues its start entries; the sleep lets
        // any start-time requests reach the server before the baseline is read.
        RuntimeEnvironment.getApplication()
        Thread.sleep(500)
        val sent = server.requests().size
        Robolectric.buildActivity(MainActivity::class.java).setup().pause()
        val requests = awaitRequests(sent + 1)
        assertEquals(sent + 1, requests.size)
        // The body is passed as the assertion message, so a failure prints what was actually sent.
        assertTrue(requests.last(), requests.last().contains("\"platform\":\"android\""))
    }

    @Test
    fun projectEntriesArePatchedOnceMoreThanBatchSizeAreQueued() {
        RuntimeEnvironment.getApplication()
        Thread.sleep(500)
        val sent = server.requests().size
        // Ten entries equal the batch size, so nothing may be sent yet; the eleventh exceeds it
        // and must send one body holding all eleven, for example "k11":11.
        for (i in 1..10) sink().setState("k$i", JsonPrimitive(i), RemoteStateEntry.Scope.PROJECT, false)
        Thread.sleep(500)
        assertEquals(sent, server.requests().size)
        sink().setState("k11", JsonPrimitive(11), RemoteStateEntry.Scope.PROJECT, false)
        val body = awaitRequests(sent + 1).last()
        assertTrue(body, (1..11).all { body.contains("\"k$it\":$it") })
    }
}

package com.allevan.lorroren.permissions

import kotlinx.coroutines.channels.ProducerScope

// Waits for the result of the settings screen and forwards it to the dialog's flow.
internal class SettingsResultCoroutine(
    private val resultSink: ProducerScope<Boolean>,
    private val manager: ConcretePermissionManager
) {
    suspend fun run() {
        // Suspends until label yields a result; trySend drops it once the flow has closed.
        resultSink.trySend(manager.label.receive())
    }
}

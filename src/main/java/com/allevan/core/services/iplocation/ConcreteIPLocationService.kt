package com.allevan.core.services.iplocation

import app.httpclient.Downloader
import app.iplocation.flow.IPLocationFlowProvider
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.Duration

/**
 * The IP-location service: [IPLocationStartup][app.iplocation.flow.IPLocationStartup] POSTs an
 * empty body to the configured endpoint through [httpClient] and stores the answer. [availability]
 * turns true once a location (or the lack of one) has been stored for the current content; the
 * service manager waits for it before gating services.
 */
class ConcreteIPLocationService(@JvmField val httpClient: Downloader) : IPLocationFlowProvider, IPLocationService {

    @JvmField
    val availability: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun getFlow(): MutableStateFlow<Boolean> = availability

    companion object {
        /** The longest an IP-location request may take. */
        @JvmField
        val TIMEOUT: Duration = IPLocationService.timeout
    }
}

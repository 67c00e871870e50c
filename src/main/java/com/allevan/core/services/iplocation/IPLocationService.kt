package com.allevan.core.services.iplocation

import java.time.Duration

/**
 * The IP-location service (ConcreteIPLocationService).
 */
interface IPLocationService {

    companion object {
        /** The longest an IP-location request may take. */
        @JvmField
        val timeout: Duration = Duration.ofSeconds(5)
    }
}

package com.allevan.core.services.iplocation

import kotlinx.serialization.Serializable

/** Where the IP-location service places the device; an unknown location counts as restricted. */
@Serializable
enum class RestrictedArea { IN_RESTRICTED_AREA, OUTSIDE_RESTRICTED_AREA }

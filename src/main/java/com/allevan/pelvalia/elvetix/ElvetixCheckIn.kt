/*
 * Serializable check-in record: attempts is a mutable counter from zero, and date defaults to
 * creation-time milliseconds.
 */
package com.allevan.pelvalia.elvetix

import kotlinx.serialization.Serializable

@Serializable
data class ElvetixCheckIn(
    val checkInUrl: String,
    val moduleId: String,
    val project: String,
    var attempts: Int = 0,
    val date: Long = System.currentTimeMillis()
)

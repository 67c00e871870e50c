package app.support

import gl.a_2
import gl.b_2

// Logging helpers for any of the logger's names (gl.b_2 and the Logger interfaces extending it);
// on an app.support.Logger2 its members of the same names do the same.

fun b_2.verbose(message: String) = log(a_2.VERBOSE, message, null)

fun b_2.debug(message: String) = log(a_2.DEBUG, message, null)

fun b_2.info(message: String) = log(a_2.INFO, message, null)

fun b_2.logInfo(message: String) = log(a_2.INFO, message, null)

fun b_2.logMessage(message: String) = log(a_2.INFO, message, null)

@JvmName("logMessageTo")
fun logMessage(logger: b_2, message: String) = logger.log(a_2.INFO, message, null)

fun b_2.warn(message: String, throwable: Throwable? = null) = log(a_2.WARN, message, throwable)

fun b_2.error(message: String, throwable: Throwable? = null) = log(a_2.ERROR, message, throwable)

fun b_2.logError(message: String, throwable: Throwable? = null) = log(a_2.ERROR, message, throwable)

fun b_2.log(message: String, throwable: Throwable? = null) = log(a_2.ERROR, message, throwable)

fun b_2.logGeofenceError(errorCode: Int) = log(a_2.ERROR, "Geofencing error, code $errorCode", null)

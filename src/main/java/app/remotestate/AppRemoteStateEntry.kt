/*
 * Writes a fixed set of device and app descriptors into a remote state sink: the platform, app
 * version, SIM carrier name, device manufacturer with model, and OS version. Each value goes in as
 * a JSON string primitive with APP scope and the same false flag. The carrier name is read once at
 * construction, while the build values are read each time populate runs.
 */
package app.remotestate;

import android.telephony.TelephonyManager;

import com.allevan.core.remotestate.RemoteStateEntry;
import com.allevan.core.remotestate.setState;

import nl.AppReviewSettings;

import kotlinx.serialization.json.JsonPrimitive;

import remotestate.RemoteStateSink;

internal data class AppRemoteStateEntry(
    private val appVersion: String = "1.0.0",
    private val telephonyManager: TelephonyManager?,
    private val buildConfig: AppReviewSettings
) {
    /**
     * Leaves appVersion at its default, so entries built this way always report "1.0.0".
     */
    constructor(telephonyManager: TelephonyManager?, appReviewSettings: AppReviewSettings) :
        this(telephonyManager = telephonyManager, buildConfig = appReviewSettings)

    /**
     * A null TelephonyManager or a null operator name yields an empty string, so the carrier entry
     * is always a string.
     */
    private val carrierName = telephonyManager?.simOperatorName.orEmpty()

    fun populate(remoteStateSink: RemoteStateSink) {
        val sink = remoteStateSink
        sink.setState(Key.PLATFORM, JsonPrimitive("android"), RemoteStateEntry.Scope.APP, false)
        sink.setState(Key.APP_VERSION, JsonPrimitive(appVersion), RemoteStateEntry.Scope.APP, false)
        sink.setState(Key.CARRIER, JsonPrimitive(carrierName), RemoteStateEntry.Scope.APP, false)
        // Manufacturer and model are joined by one space; for example "Maker" and "X1" give "Maker
        // X1".
        sink.setState(
            Key.DEVICE,
            JsonPrimitive("${buildConfig.deviceManufacturer()} ${buildConfig.deviceModel()}"),
            RemoteStateEntry.Scope.APP,
            false
        )
        // osVersion() is stored through toString, so it arrives as a JSON string rather than a
        // number.
        sink.setState(Key.OS_VERSION, JsonPrimitive(buildConfig.osVersion().toString()), RemoteStateEntry.Scope.APP, false)
    }

    /**
     * The key names under which populate writes each value to the sink.
     */
    object Key {
        internal const val PLATFORM = "platform"
        internal const val APP_VERSION = "app_version"
        internal const val CARRIER = "carrier"
        internal const val DEVICE = "device"
        internal const val OS_VERSION = "os_version"
    }
}

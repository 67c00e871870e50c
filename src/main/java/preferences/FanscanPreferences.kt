package preferences

import app.localstorage.InstallationStorage
import app.localstorage.LocalStorageValue
import app.localstorage.ProjectScope
import com.allevan.pelvalia.localstorage.pelvaliaStorage

/**
 * What a check-in (Elvetix) sends from a project's storage: the attendee's Pelvalia token, taken
 * as the Bearer token of the check-in API, and this device's id (the installation id).
 */
class FanscanPreferences(private val project: ProjectScope) {

    /**
     * The attendee's token; null while the device is not registered. The Pelvalia token is stored
     * blank then (it takes no null), so a token dropped here is stored blank.
     */
    val userToken: LocalStorageValue<String?>
        get() = project.pelvaliaStorage().authToken.let { token ->
            LocalStorageValue(token.key, { token.value.ifBlank { null } }, { value: String? -> token.value = value.orEmpty() })
        }

    /** The same token, as the check-in drops it when the API rejects it. */
    val authToken: LocalStorageValue<String?>
        get() = userToken

    /** This installation's id, stored once and the same for every project. */
    val deviceUUID: LocalStorageValue<String>
        get() = InstallationStorage(project.storage).installationId
}

val ProjectScope.fanscanPreferences: FanscanPreferences
    get() = FanscanPreferences(this)

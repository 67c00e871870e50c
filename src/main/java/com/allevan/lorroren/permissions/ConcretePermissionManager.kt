package com.allevan.lorroren.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.fragment.base.CompleteFlag
import app.permissions.requestPermissions
import binding.ParametersHolder
import com.allevan.lorroren.navigation.route.NavigationRouter
import injection.DiHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import permissions.PermissionManager
import permissions.RationalePanelConfig
import permissions.SettingsPanelConfig
import resolution.ComponentResolver

/**
 * Asks for runtime permissions from the main activity, whose lifecycle it observes.
 *
 * A request first explains itself with the rationale panel when the system says so, then asks.
 * Permissions refused for good (the system no longer asks) lead to the settings panel, which
 * opens the app's settings screen; the result is whether the permissions are granted when the
 * user comes back. Permissions asked for and not granted are kept as the denied ones (in shared
 * preferences), until they are granted. PermissionManager.state holds the granted permissions
 * among those seen so far, and changes on every request and resume.
 */
class ConcretePermissionManager(
    internal val context: Context,
    private val routerLookup: Lazy<NavigationRouter>,
) : PermissionManager, DefaultLifecycleObserver {

    internal val router: NavigationRouter
        get() = routerLookup.value

    /** Where the settings panel's coroutines wait for the settings screen's result. */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Opens the settings screen; registered while the main activity lives. */
    internal var launcher: ActivityResultLauncher<PermissionsContract.PermissionsContractData>? = null

    /** The settings screen's result: whether the permissions it was opened for are granted. */
    internal val label = Channel<Boolean>()

    private var activity = WeakReference<FragmentActivity>(null)

    private val preferences by lazy { context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) }

    /** Every permission asked about so far; state is the granted part of it. */
    private val known = LinkedHashSet<String>()

    override fun onCreate(owner: LifecycleOwner) {
        val host = owner as? FragmentActivity ?: return
        activity = WeakReference(host)
        launcher = host.registerForActivityResult(PermissionsContract()) { permissions ->
            update(permissions)
            label.trySend(hasPermissions(*permissions.toTypedArray()))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (activity.get() === owner) {
            launcher?.unregister()
            launcher = null
            activity = WeakReference(null)
        }
    }

    override fun hasPermissions(vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Asks from the current main activity (false without one). Without permissions, this opens
     * the settings panel directly.
     */
    override fun requestPermissions(settingsPanelConfig: SettingsPanelConfig?, vararg permissions: String): Flow<Boolean> {
        val host = activity.get() ?: return flowOf(false)
        if (permissions.isEmpty()) {
            return flow {
                emit(settingsPanelConfig?.let { openSettings(it, permissions) } ?: true)
            }
        }
        return requestPermissionsWithRationale(host, null, settingsPanelConfig, *permissions)
    }

    override fun requestPermissionsWithRationale(
        activity: FragmentActivity,
        rationalePanelConfig: RationalePanelConfig?,
        settingsPanelConfig: SettingsPanelConfig?,
        vararg permissions: String,
    ): Flow<Boolean> = flow {
        emit(request(activity, rationalePanelConfig, settingsPanelConfig, permissions))
    }

    /**
     * Called on every resume with the permissions the manifest asks for: those granted meanwhile
     * (in the system settings) are no longer denied.
     */
    override fun saveDeniedPermissions(permissions: List<String>) {
        synchronized(known) {
            known.addAll(permissions)
        }
        val granted = permissions.filter { hasPermissions(it) }.toSet()
        storeDenied(getStoredPermissions() - granted)
        publish()
    }

    /** The permissions asked for and not granted. */
    override fun getStoredPermissions(): Set<String> =
        preferences.getStringSet(DENIED_KEY, null)?.toSet() ?: emptySet()

    private suspend fun request(
        activity: FragmentActivity,
        rationale: RationalePanelConfig?,
        settings: SettingsPanelConfig?,
        permissions: Array<out String>,
    ): Boolean {
        if (hasPermissions(*permissions)) {
            update(permissions.toSet())
            return true
        }
        return withContext(Dispatchers.Main) {
            if (rationale != null && permissions.any { activity.shouldShowRequestPermissionRationale(it) }) {
                showRationale(rationale)
            }
            val results = activity.requestPermissions(arrayOf(*permissions))
            update(permissions.toSet())
            val refused = permissions.filter { results[it] != true }
            when {
                refused.isEmpty() -> true
                // Refused for good: only the settings screen can grant them now.
                settings != null && refused.none { activity.shouldShowRequestPermissionRationale(it) } ->
                    openSettings(settings, permissions)
                else -> false
            }
        }
    }

    /** Shows the rationale and waits until it is closed. */
    private suspend fun showRationale(rationale: RationalePanelConfig) {
        val closed = CompletableDeferred<Boolean>()
        @Suppress("UNCHECKED_CAST")
        val close = CompleteFlag(closed) as () -> Unit
        router.showAlertDialog(
            rationale.title,
            rationale.message,
            rationale.positiveButtonString,
            null,
            onPositiveAction = close,
            onCancellable = close,
        )
        closed.await()
    }

    private suspend fun openSettings(settings: SettingsPanelConfig, permissions: Array<out String>): Boolean =
        callbackFlow {
            SettingsDialogCoroutine(this@ConcretePermissionManager, settings, arrayOf(*permissions)).run(this)
        }.first()

    /** Keeps the asked permissions: the granted ones leave the denied set, the others join it. */
    private fun update(permissions: Set<String>) {
        synchronized(known) {
            known.addAll(permissions)
        }
        val granted = permissions.filter { hasPermissions(it) }.toSet()
        storeDenied(getStoredPermissions() - granted + (permissions - granted))
        publish()
    }

    private fun storeDenied(denied: Set<String>) {
        preferences.edit().putStringSet(DENIED_KEY, denied).apply()
    }

    @Suppress("UNCHECKED_CAST")
    private fun publish() {
        val granted = synchronized(known) { known.filter { hasPermissions(it) }.toSet() }
        (PermissionManager.Defaults.defaultPermissionsFlow as MutableStateFlow<Set<String>>).value = granted
    }

    /** Builds the manager for its binding in permissions2.PermissionsModule. */
    object Factory : (ComponentResolver, ParametersHolder) -> ConcretePermissionManager {
        override fun invoke(resolver: ComponentResolver, parameters: ParametersHolder): ConcretePermissionManager =
            ConcretePermissionManager(
                DiHelper.unwrap(resolver.resolve(Context::class, Unit, ParametersHolder())) as Context,
                lazy { DiHelper.unwrap(resolver.resolve(NavigationRouter::class, Unit, ParametersHolder())) as NavigationRouter },
            )
    }

    private companion object {
        const val PREFERENCES = "permissions"
        const val DENIED_KEY = "denied"
    }
}

/*
 * Shows a dialog offering to open a settings screen and reports the outcome as a Boolean sent into
 * a producer channel. Declining, or an intent nothing can handle, sends false; accepting launches
 * the screen and then forwards its result.
 */
package com.allevan.lorroren.permissions

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import permissions.SettingsPanelConfig

internal class SettingsDialogCoroutine(
    private val manager: ConcretePermissionManager,
    private val request: SettingsPanelConfig,
    private val permissions: Array<String>
) {

    suspend fun run(collector: ProducerScope<Boolean>) {
        manager.router.showAlertDialog(
            request.title,
            request.message ?: "",
            request.positiveButtonString,
            request.negativeButtonString,
            onPositiveAction = {
                request.intentToOpen.let {
                    // Sends false instead of launching when no activity resolves the intent.
                    if (it.resolveActivity(manager.context.packageManager) != null) {
                        manager.launcher?.launch(
                            PermissionsContract.PermissionsContractData(it, permissions.toSet()),
                        )
                        // Waits for the settings result on the manager's scope, outside this
                        // callback.
                        manager.scope.launch {
                            SettingsResultCoroutine(
                                collector,
                                manager
                            ).run()
                        }
                    } else {
                        collector.trySend(false)
                    }
                }
            },
            onNegativeAction = { collector.trySend(false) },
            onCancellable = null,
            allowWhenStationary = false,
        )

        // Keeps the producer open until its channel closes, so later callback sends still arrive.
        collector.awaitClose()
    }
}

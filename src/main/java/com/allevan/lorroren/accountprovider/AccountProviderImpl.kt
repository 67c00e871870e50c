package com.allevan.lorroren.accountprovider

import app.account.Account
import app.localstorage.LocalStorage
import binding.ParametersHolder
import com.allevan.pelvalia.localstorage.pelvaliaStorage
import injection.DiHelper
import logging.Logger
import zk.AppCoroutineScope

/**
 * The app's account provider: the account is the project's registered Pelvalia attendee (their
 * stored state), read from the app's local storage on each call.
 */
class AccountProviderImpl(
    private val app: AppCoroutineScope,
    private val logger: Logger,
) : AccountProvider {

    override fun getAccount(): Account {
        val localStorage = DiHelper.unwrap(app.resolve(LocalStorage::class, Unit, ParametersHolder())) as LocalStorage
        return Account(localStorage.scope.pelvaliaStorage().state.stateFlow)
    }
}

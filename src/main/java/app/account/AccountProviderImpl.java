/*
 * Supplies the current account by reading the storage state from the LocalStorageResolver held in
 * client and wrapping its state flow in an Account. AccountProviderFactory creates it, and
 * AccountProviderModule binds it under KEY.
 */
package app.account;

import app.localstorage.LocalStorageResolver;
import app.localstorage.LocalStorageValue;

import com.allevan.pelvalia.localstorage.PelvaliaStorageKt;

import com.allevan.lorroren.accountprovider.AccountProvider;

import app.widgets2.LazyProvider;

public final class AccountProviderImpl implements AccountProvider {
    public final LazyProvider<LocalStorageResolver> client;
    public static final AccountProviderCompanion Companion = new AccountProviderCompanion();
    public static final Key KEY = new Key();

    public AccountProviderImpl(LazyProvider<LocalStorageResolver> client) {
        this.client = client;
    }

    @Override
    public final Account getAccount() {
        // No parameters are passed when the storage resolver is fetched.
        Object[] os = new Object[0];
        // Each call resolves the storage again and builds a new Account around its stateFlow; no
        // Account is kept.
        LocalStorageValue value = PelvaliaStorageKt.pelvaliaStorage(((LocalStorageResolver) LazyProvider.get(client, os)).scope).state;
        return new Account(value.stateFlow);
    }

    public static final class AccountProviderCompanion {}
}

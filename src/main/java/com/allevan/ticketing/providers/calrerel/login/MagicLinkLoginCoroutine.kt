package com.allevan.ticketing.providers.calrerel.login

import androidx.fragment.app.n_2
import androidx.fragment.app.Fragment as o_2
import injection.DiHelper
import fragments.findVisibleFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import verification.TokenVerifier
import calrerel.login.coroutines.VerifyTokenCoroutine
import app.calrerel.storage.calrerel
import app.calrerel.storage.magicLinkToken

/**
 * Finishes the login with the magic link token.
 * If the visible fragment is a [TokenVerifier], the token is verified in that fragment's scope;
 * otherwise the token is stored and the route of the link is opened.
 */
internal suspend fun MagicLinkLoginCoroutine(
    host: n_2?,
    data: CalrerelLoginMagicLinkCommand.MagicLinkCommandData,
    command: CalrerelLoginMagicLinkCommand,
) {
    // Without a host there is nothing to search or navigate from, so the link is ignored.
    host ?: return

    val fragment: o_2? = host.findVisibleFragment()

    when {
        // No visible fragment: the token is neither verified nor stored.
        fragment == null -> {}
        fragment is TokenVerifier ->
            fragment.lifecycleScope.launch {
                VerifyTokenCoroutine(fragment, data.token)
            }
        else ->
            command
                .settings
                .resolveRoute(data.routeLink, null)
                ?.let { route ->
                    command
                        .client
                        .storage
                        .calrerel
                        .magicLinkToken
                        .set(data.token)

                    // Reached only if the route link parses; otherwise the token is not saved.
                    command.route.navigate(route, host)
                }
    }
}

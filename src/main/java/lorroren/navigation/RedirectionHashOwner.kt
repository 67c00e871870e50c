package lorroren.navigation

import com.allevan.lorroren.navigation.layout.RedirectionHash

/**
 * A screen that a redirection (a deep link naming a feature) can land on.
 */
interface RedirectionHashOwner {

    fun getRedirectionHash(): RedirectionHash
}

/*
 * Models navigation routes as a sealed hierarchy serialized through RouteSerializer: pushing or
 * presenting a feature, opening an external URL with optional analytics, or executing a command.
 * Each subclass carries a mode string.
 */
package com.allevan.lorroren.navigation.route

import com.allevan.lorroren.commands.CommandInfo
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable(with = RouteSerializer::class)
sealed class Route {

    @Serializable data class Push(
        val feature: FeatureInfo,
        val addToBackStack: Boolean = true,
    ) : Route() {
        // Always encoded and must be present when decoded; not part of equality.
        @Required val mode: String = "push"

        /**
         * Returns the same feature instance under a second name.
         */
        val featureInfo: FeatureInfo
            get() = feature
    }

    @Serializable data class Present(
        val feature: FeatureInfo,
    ) : Route() {
        /**
         * Declared in the body, so data-class equals, hashCode and copy leave it out.
         */
        @Required val mode: String = "present"

        val featureInfo: FeatureInfo
            get() = feature
    }

    @Serializable data class External(
        val url: String,
        val analytics: Analytics? = null,
    ) : Route() {

        /**
         * Holds only the screen name; routes built without analytics get null.
         */
        @Serializable data class Analytics(
            val screenName: String,
        )

        @Required val mode: String = "external"
    }

    @Serializable class Execute(
        val command: CommandInfo,
        val mode: String,
    ) : Route() {
        // Equality and text ignore the mode.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Execute) return false
            return command == other.command
        }

        /**
         * Hashes only command, matching equals so equal instances share a hash code.
         */
        override fun hashCode(): Int = command.hashCode()

        override fun toString(): String = "Execute(command=$command)"
    }
}

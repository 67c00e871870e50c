package configuration

import serialization.JsonEncodable

/**
 * A configuration with an associated name, for Kotlin implementations (a Kotlin property cannot
 * override the getter of app.config.NamedConfiguration, the same contract in Java).
 *
 * @param T The type of configuration itself.
 */
interface INamedConfiguration<T : INamedConfiguration<T>> : JsonEncodable<T> {
    /**
     * The name of the configuration.
     */
    val configName: String
}

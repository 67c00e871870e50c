package app.config;

import serialization.JsonEncodable;

/**
 * A configuration with an associated name.
 *
 * @param <T> The type of configuration itself.
 */
public interface NamedConfiguration<T extends NamedConfiguration<T>> extends JsonEncodable<T> {
    /**
     * The name of the configuration.
     */
    String getConfigName();
}

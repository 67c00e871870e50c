package ml;

import ll.ConfigProvider;

/**
 * The configuration source used without a context: the defaults only.
 */
public final class DefaultConfigProvider implements ConfigProvider {
}

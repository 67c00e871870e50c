package keys

/**
 * Base of the versioned keys ({name, version}) that look up handlers and providers.
 */
abstract class KeyBase

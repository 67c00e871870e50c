package common

import zk.AppCoroutineScope

/**
 * The app-wide container and its services (logger, locale, zone), as set up at start.
 */
fun environment(): AppCoroutineScope = AppCoroutineScope.current()

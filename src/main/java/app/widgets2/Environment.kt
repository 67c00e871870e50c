package app.widgets2

import zk.AppCoroutineScope

/** The app's scope (its DI container and logger), as screens reach it. */
val environment: AppCoroutineScope
    get() = AppCoroutineScope.current()

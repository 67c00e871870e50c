package app.main

/**
 * The main activity's base under the name its coroutine helpers use.
 */
typealias KibaMainActivity = BaseMainActivity

package app.content3

/** Started once by the application: brings the bundled content in and applies it. */
interface ContentInitializer {
    fun initialize()
}

package app.io

import java.io.File
import java.io.IOException

/**
 * Thrown when a file is to be fetched from a URL that is not valid.
 *
 * @param target the local file the download was meant for.
 * @param message the description of the invalid URL.
 */
class InvalidUrlException(
    val target: File,
    message: String,
) : IOException(message)

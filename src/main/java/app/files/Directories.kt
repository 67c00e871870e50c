package app.files

import android.content.Context
import app.storage.StorageManager
import java.io.File
import java.io.FileNotFoundException

/**
 * The app's content directories: [directory] holds history.json and one folder per content or
 * project; [resolve] gives a file for a bundled asset path (copied out of the APK on first use).
 */
class Directories(private val context: Context) : StorageManager {

    val directory: File
        get() = File(context.filesDir, "contents").also { it.mkdirs() }

    /**
     * File for a path relative to the bundled assets, e.g. "content/runConfig.json". The asset is
     * copied to the files directory when the copy is missing or older than the installed APK.
     */
    fun resolve(path: String): File {
        val target = File(File(context.filesDir, "assets"), path)
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
        if (!target.exists() || target.lastModified() < installed) {
            target.parentFile?.mkdirs()
            val input = try {
                context.assets.open(path)
            } catch (e: FileNotFoundException) {
                if (target.exists()) return target
                throw e
            }
            val temp = File(target.parentFile, target.name + ".tmp")
            input.use { source -> temp.outputStream().use { source.copyTo(it) } }
            if (!temp.renameTo(target)) {
                temp.copyTo(target, overwrite = true)
                temp.delete()
            }
        }
        return target
    }

    /** Directory of one content (e.g. an OTA download), created if missing. */
    override fun directoryFor(id: String): File = File(directory, id).also { it.mkdirs() }

    /** Deletes a file or a whole directory. */
    fun delete(file: File) {
        file.deleteRecursively()
    }
}

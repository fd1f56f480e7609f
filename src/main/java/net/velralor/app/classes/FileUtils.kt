package net.velralor.app.classes

import android.content.Context
import android.net.Uri

import java.io.File

/** Files for the Uris that the camera and the gallery hand back. */
object FileUtils {

    /** The file behind a file Uri, or a copy in the cache of what a content Uri holds. */
    fun getFile(context: Context, uri: Uri): File {
        if (uri.scheme == "file") return File(uri.path!!)
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotEmpty() } ?: "picked"
        val file = File(context.cacheDir, "${System.currentTimeMillis()}_$name")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}

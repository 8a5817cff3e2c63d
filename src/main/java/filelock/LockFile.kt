/*
 * Holds an exclusive lock on "<filename>.lck" through an open FileChannel; acquire creates parent
 * directories and blocks until locked, and release closes the channel. A non-null channel marks
 * the lock as held, so repeated calls do nothing.
 */
package filelock

import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

class LockFile(filename: String) {

    private val path = "$filename.lck"

    private var channel: FileChannel? = null

    fun acquire() {
        if (channel != null) return
        try {
            val lockFile = File(path).also { it.parentFile?.mkdirs() }
            channel = FileOutputStream(lockFile).channel
            channel?.lock()
        } catch (e: Throwable) {
            channel?.close()
            channel = null
            throw IllegalStateException("Unable to lock file: '$path'.", e)
        }
    }

    fun release() {
        if (channel == null) return
        try {
            channel?.close()
        } finally {
            channel = null
        }
    }
}

/*
 * Serializes work on a named resource: one shared ReentrantLock per filename guards threads in
 * this process, and an optional LockFile guards other processes. runLocked takes the thread lock,
 * then the file lock, runs the callback, and releases them in reverse order.
 */
package filelock

import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock

class InterProcessLock(
    filename: String,
    useFileLock: Boolean
) {
    companion object Companion {
        private val LOCKS: MutableMap<String, ReentrantLock> = LinkedHashMap()

        private fun getOrCreateLock(filename: String) = synchronized(this) {
            LOCKS.getOrPut(filename) { ReentrantLock() }
        }

        private fun newFileLock(filename: String) = LockFile(filename)
    }

    private val lock = getOrCreateLock(filename)
    private val fileLock = if (useFileLock) newFileLock(filename) else null

    fun <T> runLocked(onLocked: () -> T, onLockError: (Throwable) -> Nothing): T {
        lock.lock()
        var lockSuccess = true
        return try {
            fileLock?.apply {
                lockSuccess = false
                acquire()
                lockSuccess = true
            }
            // The file lock is released only once it has been acquired
            try {
                onLocked()
            } finally {
                fileLock?.release()
            }
        } catch (e: Throwable) {
            // lockSuccess is false only when acquiring the file lock threw, so errors from the
            // callback are rethrown unchanged rather than passed to onLockError.
            if (lockSuccess) throw e
            onLockError(e)
        } finally {
            lock.unlock()
        }
    }
}

package filelock

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class Blocker(private val closeAction: () -> Unit) {

    private val blockCount = AtomicInteger(0)
    private val closed = AtomicBoolean(false)

    private fun isBlocked(): Boolean = closed.get()

    fun acquire(): Boolean {
        synchronized(this) {
            // Once closed is set, acquire returns false; each true result needs exactly one
            // release.
            if (!isBlocked()) {
                blockCount.incrementAndGet()
                return true
            }
            return false
        }
    }

    fun release() {
        synchronized(this) {
            blockCount.decrementAndGet()
            // The count is lowered first, so a release without a matching acquire leaves it
            // negative and then throws.
            check(blockCount.get() >= 0) { "Unbalanced call to unblock() detected." }
        }
    }

    /**
     * Turns away every later acquire, waits until each earlier one is released, then runs the
     * close action. Only the first call does this.
     */
    fun close() {
        synchronized(this) {
            if (!closed.compareAndSet(false, true)) return
        }
        while (blockCount.get() > 0) Thread.yield()
        closeAction()
    }
}

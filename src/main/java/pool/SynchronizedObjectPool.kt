package pool

/**
 * Supplies [T] instances from a synchronized, bounded pool.
 *
 * @param maxSize The maximum size of the pool.
 */
open class SynchronizedObjectPool<T : Any>(maxSize: Int) :
    ObjectPool<T>(maxSize) {
    /**
     * A private lock means outside code cannot synchronize on this pool and block these calls.
     */
    private val lock = Any()

    /**
     * Returns an [T] from the pool if available. May be null.
     *
     * @return An [T] instance from the pool if available. Otherwise, null.
     */
    override fun acquire(): T? {
        // The parent's check-then-update runs entirely under one lock, so two threads can never
        // take the same instance.
        synchronized(lock) {
            return super.acquire()
        }
    }

    /**
     * Release an [T] instance to the pool.
     *
     * @param instance An [T] instance to release to the pool.
     *
     * @return True if the pool accepted the [T] instance, false otherwise.
     */
    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}

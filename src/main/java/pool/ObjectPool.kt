package pool

import androidx.core.util.Pools.Pool

/**
 * Supplies pooled [T] instances.
 *
 * @param maxSize The maximum size of the pool.
 */
open class ObjectPool<T : Any>(maxSize: Int) : Pool<T> {

    /**
     * Slots 0 until size hold the pooled instances. Slots at or above size are always null.
     */
    private val items: Array<Any?>
    private var size = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    /**
     * Returns an [T] instance from the pool if available. May be null.
     *
     * @return An [T] instance from the pool if available. Otherwise, null.
     */
    override fun acquire(): T? {
        // Last in, first out: the most recently released instance is handed out first.
        if (size > 0) {
            size--
            @Suppress("UNCHECKED_CAST")
            val result = items[size] as T
            // Clearing the slot drops the pool's reference, so an acquired instance is not kept
            // alive by the pool.
            items[size] = null
            return result
        }

        return null
    }

    /**
     * Release an [T] instance to the pool.
     *
     * @param instance An [T] instance to release to the pool.
     *
     * @return True if the [T] instance was added to the pool, false otherwise.
     */
    override fun release(instance: T): Boolean {
        // The duplicate check compares by identity and scans all stored items. A double release
        // throws IllegalStateException, even when the pool is full.
        check(!contains(instance)) { "Already in the pool!" }

        return if (size < items.size) {
            items[size] = instance
            size++
            true
        } else {
            // A full pool rejects the instance, and the caller keeps it.
            false
        }
    }

    private fun contains(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }

        return false
    }
}

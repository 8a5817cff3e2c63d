/*
 * Thin helpers that bind a ThreadLocal value into a coroutine context and read the current
 * thread's id.
 */
package filelock

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asContextElement as asContextElementLib

fun <T> ThreadLocal<T>.asContextElement(value: T): CoroutineContext.Element =
    asContextElementLib(value)

inline fun currentThreadId() = Thread.currentThread().id

/*
 * Starts a suspending receiver lambda as a coroutine, resuming it with Unit through any
 * interceptor in the completion's context.
 */
package app.coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

public fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    val coroutine = createCoroutineUnintercepted(receiver, completion)
    coroutine.intercepted().resumeWith(Result.success(Unit))
}

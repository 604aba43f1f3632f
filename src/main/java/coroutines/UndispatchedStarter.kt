// Uses internal kotlinx.coroutines and stdlib APIs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal  object UndispatchedStarter {
    /**
     * Runs the block right away on the current thread with no dispatch. A result that is ready
     * without suspending goes straight to the completion; if the block suspends, the coroutine
     * machinery resumes cc later.
     */
    internal fun <T> startUndispatched(block: suspend () -> T, completion: Continuation<T>) {
        val cc = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // The completion context's thread-context elements are set only for the synchronous
            // part and restored in finally, even when the block throws.
            val oldValue = updateThreadContext(context, null)
            try {
                block.startCoroutineUninterceptedOrReturn(cc)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (t: Throwable) {
            // An exception thrown before the first suspension is delivered to cc as a failure, and
            // this function returns normally instead of rethrowing.
            cc.resumeWithException(t)
            return
        }
        if (result !== COROUTINE_SUSPENDED) cc.resume(result as T)
    }


    internal fun <R, T> startUndispatchedWithReceiver(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        val cc = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            val oldValue = updateThreadContext(context, null)
            try {
                block.startCoroutineUninterceptedOrReturn(receiver, cc)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (t: Throwable) {
            cc.resumeWithException(t)
            return
        }
        if (result !== COROUTINE_SUSPENDED) cc.resume(result as T)
    }

    /**
     * Runs the block with the scope itself as continuation and returns either COROUTINE_SUSPENDED,
     * the final value or a thrown cause.
     */
    internal fun <T, R> undispatchedResult(
        scope: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, scope)
        } catch (e: Throwable) {
            // Wrapping the exception lets a failure go through makeCompletingOnce just like a
            // normal result.
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = scope.makeCompletingOnce(result)
        // The block has finished but child coroutines are still running, so the caller suspends
        // until the scope completes.
        if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        if (state is CompletedExceptionally) {
            throw state.cause
        }
        return state.unboxState()
    }
}

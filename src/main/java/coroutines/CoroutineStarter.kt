/*
 * Starts suspend blocks through the completion's interceptor: it creates the coroutine, wraps it
 * with intercepted() and resumes it cancellably with Unit, so the first step runs on the
 * dispatcher. Each public entry point catches anything thrown while starting, passes it to a
 * continuation as a failure and then rethrows it, so both that continuation and the calling code
 * see the error. The receiver variant also passes an optional onCompletion callback on to the
 * cancellable resume.
 */
@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * @suppress **This an internal API and should not be used from general code.**
 */
internal object CoroutineStarter {
    fun <T> startCoroutine(block: suspend () -> T, completion: Continuation<T>) {
        try {
            startDirect(block, completion)
        } catch (t: Throwable) {
            resumeWithException(completion, t)
        }
    }

    fun <R, T> startCoroutineWithReceiver(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCompletion: ((Throwable) -> Unit)? = null
    ) {
        try {
            startDirectWithReceiver(block, receiver, completion, onCompletion)
        } catch (t: Throwable) {
            resumeWithException(completion, t)
        }
    }

    /**
     * This resumes an already-created continuation through its interceptor; a failure is reported
     * to caller, not to block.
     */
    fun resumeIntercepted(block: Continuation<Unit>, caller: Continuation<*>) {
        try {
            block.intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (t: Throwable) {
            resumeWithException(caller, t)
        }
    }

    private inline fun <T> startDirect(block: suspend () -> T, completion: Continuation<T>) {
        val intercepted = block.createCoroutineUnintercepted(completion).intercepted()
        intercepted.resumeCancellableWith(Result.success(Unit))
    }

    private inline fun <R, T> startDirectWithReceiver(
        block: suspend R.() -> T, receiver: R,
        completion: Continuation<T>, noinline onCompletion: ((Throwable) -> Unit)?
    ) {
        val intercepted = block.createCoroutineUnintercepted(receiver, completion).intercepted()
        intercepted.resumeCancellableWith(Result.success(Unit), onCompletion)
    }

    /**
     * This reports the failure to the continuation and then rethrows it, so the start call itself
     * also fails.
     */
    private fun resumeWithException(completion: Continuation<*>, t: Throwable) {
        completion.resumeWith(Result.failure(t))
        throw t
    }
}

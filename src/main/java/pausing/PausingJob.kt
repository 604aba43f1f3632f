package pausing

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pausequeue.PauseQueue
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * A Job whose coroutines can be paused: for a job from launchPausing, whatever it (and the
 * coroutines launched in its scope) would run next waits in the PauseQueue; resume() lets it run.
 * Made directly, as the Job of a scope (Dispatchers.Main + PausingJob(SupervisorJob(), PauseQueue())),
 * it is only that scope's parent Job: nothing there dispatches through its queue, so pause() holds
 * nothing back.
 */
@OptIn(InternalCoroutinesApi::class, InternalForInheritanceCoroutinesApi::class)
class PausingJob(private val job: Job, private val queue: PauseQueue) : Job by job {
    fun pause() = queue.pause()

    fun resume() = queue.resume()
}

/** Dispatches through [queue] to the scope's own dispatcher. */
private class PausingDispatcher(
    private val dispatcher: CoroutineDispatcher,
    private val queue: PauseQueue,
) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) =
        queue.run(block) { dispatcher.dispatch(context, it) }
}

/** Launches [block] in this scope as a PausingJob. */
fun CoroutineScope.launchPausing(block: suspend CoroutineScope.() -> Unit): PausingJob {
    val queue = PauseQueue()
    val dispatcher = coroutineContext[ContinuationInterceptor] as? CoroutineDispatcher ?: Dispatchers.Default
    return PausingJob(launch(PausingDispatcher(dispatcher, queue), block = block), queue)
}

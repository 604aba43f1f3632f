package pausequeue

/**
 * Holds work back while paused: run() hands work on at once unless paused, else keeps it; resume()
 * hands on what was kept, in order.
 */
class PauseQueue {
    private val held = ArrayDeque<Pair<Runnable, (Runnable) -> Unit>>()
    private var paused = false

    val isPaused: Boolean
        @Synchronized get() = paused

    @Synchronized
    fun pause() {
        paused = true
    }

    fun resume() {
        val ready = synchronized(this) {
            paused = false
            ArrayList(held).also { held.clear() }
        }
        ready.forEach { (work, handOn) -> handOn(work) }
    }

    fun run(work: Runnable, handOn: (Runnable) -> Unit) {
        synchronized(this) {
            if (paused) {
                held.addLast(work to handOn)
                return
            }
        }
        handOn(work)
    }
}

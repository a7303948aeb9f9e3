package eventloop

import kotlin.collections.ArrayDeque as ArrayQueue
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Event loop that counts its uses and runs queued tasks.
 */
internal abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Use count: an unconfined use adds [UNCONFINED_MASK], any other use adds one.
     */
    private var useCount = 0L

    /**
     * Once set, this is never cleared.
     */
    private var shutdownRequested = false

    private var queue: ArrayQueue<Runnable>? = null

    /**
     * Runs the next queued task, if any.
     * @return `0` if a task was run, otherwise [Long.MAX_VALUE].
     */
    open val nextTime: Long
        get() {
            // Reading this property runs a task as a side effect.
            return if (processNextTask()) 0
            else Long.MAX_VALUE
        }

    /**
     * Queues a task to be run later, creating the queue on first use.
     */
    fun enqueue(task: Runnable) {
        // The queue is created lazily, so processNextTask returns false until the first enqueue.
        val queue = queue ?: ArrayQueue<Runnable>().also { queue = it }
        queue.addLast(task)
    }

    /**
     * Runs the next queued task, if any.
     * @return `true` if a task was run.
     */
    fun processNextTask(): Boolean {
        val queue = queue ?: return false
        val task = queue.removeFirstOrNull() ?: return false
        // The task is removed before it runs, so an exception here still drops it from the queue.
        task.run()

        return true
    }

    open fun shutdown() {}

    /**
     * Drops one use; once no uses remain and a shutdown was requested, shuts the loop down.
     */
    internal fun decrementUseCount(unconfined: Boolean = false) {
        // Unconfined uses live in the upper 32 bits. One regular use plus one unconfined use gives
        // 4294967297.
        useCount -= if (unconfined) UNCONFINED_MASK else 1
        // Any remaining use of either kind keeps the loop alive.
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    /**
     * Adds one use; a use that is not unconfined also requests a shutdown once the loop is unused.
     */
    internal fun incrementUseCount(unconfined: Boolean = false) {
        useCount += if (unconfined) UNCONFINED_MASK else 1
        if (unconfined) return
        // Only a regular use requests shutdown, so a loop used only unconfined is never shut down
        // here.
        shutdownRequested = true
    }

    companion object {
        const val baseCount = 0
        private const val UNCONFINED_MASK = 1L shl 32
    }
}

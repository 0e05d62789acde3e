/*
 * Sends runnables to a TaskQueue built from the pool sizes, the keep-alive time and a name derived
 * from a key. Dispatch, enqueue and getExecutor use whichever queue delegate holds when called.
 * Restart and submit both lock on the dispatcher. A restart calls submit(1000) on the old queue
 * and then installs a fresh one, so it never interleaves with a submit.
 */
package app.ui

import java.util.concurrent.Executor

open class ExecutorDispatcher(
    val corePoolSize: Int = Constants10.bufferSize,
    val maxPoolSize: Int = Constants10.capacity,
    val keepAliveNanos: Long = Constants10.keepAlive,
    val name: String = run {
        val key = SchedulerNameKey.value()
        val nameKey = (((-11095).inv() and key) or (key.inv() and 0x2b56.inv())).toShort()
        val nameChars = IntArray("".length)
        val nameReader = CodePointIterator("")
        var nameLength = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val mapper = GlyphMapper.of(codePoint)
            var offset = mapper.toOffset(codePoint)
            var sum = nameKey + nameLength
            // adds offset to sum by carry propagation
            while (offset != 0) {
                // For sum 5 and offset 3, the pairs go (6,2), (4,4), (0,8), then (8,0), ending at
                // sum 8.
                val carryless = sum xor offset
                offset = (sum and offset) shl 1
                sum = carryless
            }
            nameChars[nameLength] = mapper.fromOffset(sum)
            // Adds one: for 4 this is 0+5, and for 5 it is 1+5.
            nameLength = (nameLength and 1) + (nameLength or 1)
        }
        String(nameChars, 0, nameLength)
    }
) : Worker() {
    var delegate: TaskQueue = createDelegate()
    private fun createDelegate(): TaskQueue  = TaskQueue(
        corePoolSize = corePoolSize,
        maxPoolSize = maxPoolSize,
        idleWorkerKeepAliveNs = keepAliveNanos,
        schedulerName = name
    )


    override fun dispatch(context: KeyedContext, block: Runnable) {
        delegate.schedule(block)
    }

    override fun dispatchYield(context: KeyedContext, block: Runnable) {
        delegate.schedule(block, submit = true)
    }

    fun submit(timeout: Long) = synchronized(this) {
        delegate.submit(timeout)
    }

    fun enqueue(runnable: Runnable, fair: Boolean, submit: Boolean) {
        delegate.enqueue(runnable, fair, submit)
    }

    override fun getExecutor(): Executor {
        return delegate
    }

    override fun close() {
        delegate.close()
    }
    fun restart() = synchronized(this) {
        delegate.submit(1000L)
        delegate = createDelegate()
    }

    fun reset() {
        restart()
    }

}

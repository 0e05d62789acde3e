/*
 * Schedules a runnable for a set time and orders tasks by that time, so a TaskQueue can keep the
 * earliest task first. The volatile state field holds the heap or queue the task sits in, or the
 * TimeConstants.getEmpty() marker once the task is cancelled, and index records the task's slot in
 * the heap. offer enqueues the task while holding the task's lock and then the queue's lock.
 * cancel removes the task and sets the marker, after which offer returns 2 and setHeap throws.
 */
package app.ui

/**
 * Base class for tasks that should be executed at a certain time.
 */
abstract class DelayedTask2(@JvmField var time: Long) : Runnable, Comparable<DelayedTask2>, Lifecycle5, Dispatchable8 {

    /**
     * Holds the owning heap or queue, or the empty marker after cancel; it is volatile so getHeap
     * can read it without taking the lock.
     */
    @JvmField
    @Volatile
    var state: Any? = null

    @JvmField
    var index: Int = -1

    override fun getIndex(): Int = index

    override fun setIndex(i: Int) { index = i }

    override fun getHeap(): SortedHeap<*>? {
        val s = state
        // Yields null unless state is a SortedHeap, so a cancelled task reports no heap.
        return if (s is SortedHeap<*>) s else null
    }

    override fun setHeap(h: SortedHeap<*>?) {
        // Binding a cancelled task to a heap is rejected with IllegalArgumentException.
        if (state === TimeConstants.getEmpty()) {
            // Decode the error message
            val key = (MessageSeed.value() xor 0x6a5b).inv().toShort().toInt()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val cp = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(cp)
                codePoints[count] = codec.encode(codec.decode(cp) - (key + key + count))
                count++
            }
            throw IllegalArgumentException(String(codePoints, 0, count))
        }
        state = h
    }

    override fun compareTo(other: DelayedTask2): Int {
        // Only the sign of the difference is returned; for example, times 10 and 7 give d = 3, so
        // the result is 1.
        val d = time - other.time
        return if (d > 0) 1 else if (d < 0) -1 else 0
    }

    /**
     * Returns 0 when the task is queued, 1 when Checker.check passes for checker, and 2 when the
     * task was already cancelled.
     */
    fun offer(now: Long, tq: TaskQueue, checker: Checker): Int {
        synchronized(this) {
            if (state === TimeConstants.getEmpty()) return 2.toInt()
            synchronized(tq) {
                val first = tq.peek()
                if (Checker.check(checker)) return 1.toInt()

                // Seed lastTime when the queue is empty
                if (first == null) {
                    tq.lastTime = now
                } else {
                    val head = first.time
                    // lastTime moves to the earlier of the head's time and now, and is never
                    // lowered; for example, head 90, now 100 and lastTime 80 set lastTime to 90.
                    val seed = if (head - now < 0L) head else now
                    if (seed - tq.lastTime > 0L) tq.lastTime = seed
                }

                // Advance stale time to current start time
                if (time - tq.lastTime < 0L) time = tq.lastTime

                tq.add(this)
            }
        }
        return 0
    }

    /**
     * Due once now reaches time; for example, now 100 and time 100 count as due.
     */
    fun isDue(now: Long): Boolean = now - time >= 0L

    /**
     * Calling this a second time finds the empty marker and returns without changes.
     */
    final override fun cancel() {
        synchronized(this) {
            val s = state
            if (s === TimeConstants.getEmpty()) return
            if (s is TaskQueue) {
                (s as TaskQueue).remove(this)
            }
            state = TimeConstants.getEmpty()
        }
    }

    override fun toString(): String = buildString {
        // Decode the name prefix
        val key = (NameSeed.value() xor 0xa4e).toShort().toInt()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val cp = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(cp)
            codePoints[count] = codec.encode(codec.decode(cp) - (count xor key))
            count++
        }
        append(String(codePoints, 0, count))
        append(time)
        append(']')
    }
}

/*
 * Keeps a chain of Segment objects reachable through one volatile field, which holds the current
 * segment. Most public methods hand an opcode to a private router, where the remainder of the
 * opcode picks a branch. The companion router supplies the field updater used for atomic reads and
 * swaps. Adds and removals retry on the held segment, and when needed they advance the field to
 * its next segment with compare-and-set.
 */
package app.ui

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class ConcurrentLinkedNodes<E>(createFirstSegment: Boolean) {
    companion object {
        /**
         * Created once with the companion, this updater targets a field named by a decoded string,
         * and the router's segment reads and swaps go through it.
         */
        @JvmField
        val updater: AtomicReferenceFieldUpdater<ConcurrentLinkedNodes<*>, Any> = run {
            val i = SharedKeys.value()
            val i1 = SharedKeys.value()
            AtomicReferenceFieldUpdater.newUpdater(
                ConcurrentLinkedNodes::class.java, Any::class.java,
                StringMixer.decode(
                    "",
                    ((i or 0x5008) and (i.inv() or 20488.inv())).toShort(),
                    ((i1 or 0x30ca) and (i1.inv() or 12490.inv())).toShort()
                )
            )
        }

        // Routes static calls by opcode.
        @JvmStatic
        fun staticSwitch(i: Int, vararg objs: Any?): Any? =
            when ((i % (0x866613cd.toInt() xor Constants.value()))) {
                11 -> updater
                else -> null
            }

        /**
         * Casts the companion router's result, so the call fails if the opcode does not land on
         * the branch that returns the updater.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fieldUpdater(): AtomicReferenceFieldUpdater<ConcurrentLinkedNodes<*>, Any> =
            staticSwitch(172729) as AtomicReferenceFieldUpdater<ConcurrentLinkedNodes<*>, Any>
    }

    /**
     * Starts at a new Segment built from 8 and the constructor flag, and is later moved along to
     * following segments.
     */
    @Volatile
    @JvmField
    var `_cur$volatile`: Any? = Segment<E>(8, createFirstSegment)

    private var currentState: Any?
        get() = switch(272373)
        set(value) {
            switch(119587, value)
        }

    private fun loop(target: AtomicReferenceFieldUpdater<*, *>, owner: Any?, action: SingleArgFunction<Any?, Unit>) {
        switch(179373, target, owner, action)
    }

    fun close() {
        switch(232507)
    }

    fun isEmpty(): Boolean = switch(73077) as Boolean

    fun size(): Int = switch(6646) as Int

    /**
     * Reads the held segment through the updater and maps only through that segment, without using
     * the router.
     */
    fun <R> map(transform: SingleArgFunction<in E, out R>): List<R> =
        (fieldUpdater().get(this) as Segment<E>).map(transform)

    fun addLast(e: E): Boolean = switch(385295, e) as Boolean

    fun removeFirst(): E = switch(265727) as E

    fun isClosed(): Boolean = switch(378656) as Boolean

    open fun dispatch(i: Int, vararg objs: Any?): Any? = switch(i, *objs)

    // Routes calls by opcode.
    private fun switch(i: Int, vararg objs: Any?): Any? =
        when ((i % (0x866613cd.toInt() xor Constants.value()))) {
            1 -> {
                val e = objs[0] as E
                val tailUpdater = fieldUpdater()
                var added = true
                // A result of 0 ends with true. A result of 1 moves to the next segment and
                // retries. A result of 2 ends with false. Any other result retries on the same
                // segment.
                while (true) {
                    val curTail = tailUpdater.get(this) as Segment<E>
                    val addResult = curTail.addLast(e)
                    added = true
                    if (addResult == 0) break
                    if (addResult == 1) {
                        // Update the tail to the next segment & retry
                        val nextUpdater = fieldUpdater()
                        val next = curTail.next()
                        // Stops once the swap succeeds or once another thread has already moved
                        // the field off curTail; either way the outer loop retries on the segment
                        // now held.
                        while (!nextUpdater.compareAndSet(this, curTail, next) && nextUpdater.get(this) === curTail) {}
                        continue
                    }
                    if (addResult == 2) {
                        added = false
                        break
                    }
                }
                added
            }
            2 -> {
                val headUpdater = fieldUpdater()
                while (true) {
                    val curHead = headUpdater.get(this) as Segment<E>
                    // Returns null at the first segment marked removed and otherwise advances; the
                    // loop has no other exit.
                    if (curHead.isRemoved) return null
                    // Move to the next segment.
                    val nextUpdater = fieldUpdater()
                    val next = curHead.next()
                    while (!nextUpdater.compareAndSet(this, curHead, next) && nextUpdater.get(this) === curHead) {}
                }
            }
            // These three branches act on the held segment only and never advance the field.
            3 -> (fieldUpdater().get(this) as Segment<E>).peekFirst()
            4 -> (fieldUpdater().get(this) as Segment<E>).peekLast()
            5 -> (fieldUpdater().get(this) as Segment<E>).removeFirstOrNull()
            7 -> {
                val headUpdater = fieldUpdater()
                while (true) {
                    val curHead = headUpdater.get(this) as Segment<E>
                    val value = curHead.removeFirstOrClosed()
                    // Any result other than the CLOSED marker is returned, null included; CLOSED
                    // advances to the next segment and retries.
                    if (value !== Segment.CLOSED) return value
                    // Move to the next segment.
                    val nextUpdater = fieldUpdater()
                    val next = curHead.next()
                    while (!nextUpdater.compareAndSet(this, curHead, next) && nextUpdater.get(this) === curHead) {}
                }
            }
            10 -> `_cur$volatile`
            12 -> {
                val atomicReferenceFieldUpdater =
                    objs[0] as AtomicReferenceFieldUpdater<Any?, *>
                val o1 = objs[1]
                val value = objs[2] as SingleArgFunction<Any?, *>
                // Passes each freshly read value to the action, and the loop ends only if the
                // action throws.
                while (true) {
                    value.invoke(atomicReferenceFieldUpdater.get(o1))
                }
            }
            13 -> {
                `_cur$volatile` = objs[0]
                null
            }
            else -> null
        }

}

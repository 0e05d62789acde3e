/*
 * Flattens a sequence: each source element goes through the source's transformer and then its
 * iterator function, and the inner iterators that result are read one after another. All members
 * go through a private dispatch keyed by id and by a runtime key. Two fields, state and current,
 * are shared between branches. A lookahead branch fills current and sets state, and a has-next
 * branch reads state. A next branch takes one element and resets state to 0, so the following
 * check looks ahead again.
 */
package app.ui

import java.util.NoSuchElementException

class FlatMapIterator<T, R>(
    private val source: SeedSource3<T, R>
) : MutableIterator<R>, Marker12 {
    /**
     * 0 means it is not yet known whether another element exists; the other values are set only by
     * the lookahead branch.
     */
    private var state = 0
    private var current: Iterator<R>? = null
    /**
     * The source sequence is turned into an iterator once, at construction, so every lookahead
     * shares this one cursor.
     */
    private val sourceIterator: Iterator<T> = SeedSource3.getSequence(source).iterator()

    private fun computeNext(): Boolean = dispatch(26579) as Boolean

    override fun hasNext(): Boolean = dispatch(87526) as Boolean

    override fun next(): R = dispatch(87771) as R

    override fun remove() { dispatch(427072) }

    fun setState(i: Int) { dispatch(431800, i) }

    fun getCurrent(): Iterator<R>? = dispatch(445082) as Iterator<R>?

    fun getState(): Int = dispatch(471656) as Int

    fun getSourceIterator(): Iterator<T> = dispatch(418511) as Iterator<T>

    fun setCurrent(iterator: Iterator<R>?) { dispatch(305582, iterator) }

    fun invokeMember(i: Int, vararg os: Any?): Any? = dispatch(i, *os)

    // Member bodies are selected by id modulo a runtime key.
    private fun dispatch(i: Int, vararg os: Any?): Any? {
        var o: Any? = null
        when (i % (0x866613cd.toInt() xor DispatchKey.value())) {
            1 -> o = current
            2 -> o = sourceIterator
            3 -> o = state
            4 -> current = os[0] as Iterator<R>?
            5 -> state = os[0] as Int
            7 -> {
                // Advances to the next non-empty inner iterator; state 1 means ready, 2 means exhausted.
                val iterator = current
                var z = true
                // A current inner iterator that still has elements is kept. The loop pulls further
                // source elements only when current is null or drained.
                if (iterator == null || !iterator.hasNext()) {
                    var iterator1: Iterator<R>? = null
                    do {
                        if (!sourceIterator.hasNext()) {
                            state = 2
                            current = null
                            z = false
                            break
                        }
                        val o1 = sourceIterator.next()
                        iterator1 = SeedSource3.getIteratorFunction(source)
                            .invoke(SeedSource3.getTransformer(source).invoke(o1)) as Iterator<R>
                    } while (!iterator1!!.hasNext())
                    if (z) {
                        current = iterator1
                        state = 1
                    }
                } else {
                    state = 1
                }
                o = z
            }
            1167 -> {
                val i1 = state
                // State 1 answers true and state 2 answers false without touching the source;
                // state 0 runs the lookahead.
                o = if (i1 != 1) (if (i1 == 2) false else computeNext()) else true
            }
            1412 -> {
                val i1 = state
                if (i1 == 2) {
                    throw NoSuchElementException()
                }
                if (i1 == 0 && !computeNext()) {
                    throw NoSuchElementException()
                }
                // Resetting to 0 before reading means the next has-next check must look ahead
                // again instead of trusting an old ready flag.
                state = 0
                val iterator = current
                o = iterator!!.next()
            }
            1920 -> {
                // Decodes the exception message.
                val i1 = IteratorKey.value()
                val s = (((-13309).inv() and i1) or (i1.inv() and 0x33fc.inv())).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var i2 = 0
                while (reader.hasMore()) {
                    val i3 = reader.nextCode()
                    val mapper = CodeMapper.forCode(i3)
                    codes[i2] = mapper.fromValue(mapper.toValue(i3)
                            - (KeyTable.keys[i2 % KeyTable.keys.size] xor (s + i2)))
                    // This loop adds 1 to i2 through repeated xor and carry. For i2 = 3 it gives 2
                    // with carry 2, then 0 with carry 4, then 4 with carry 0.
                    var i4 = 1
                    while (i4 != 0) {
                        val i5 = i2 xor i4
                        i4 = (i2 and i4) shl 1
                        i2 = i5
                    }
                }
                val s1 = String(codes, 0, i2)
                throw UnsupportedOperationException(s1)
            }
            else -> return null
        }
        return o
    }
}

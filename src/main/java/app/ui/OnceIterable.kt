/*
 * Gives out the wrapped source's iterator only once. The source sits in an AtomicReference that
 * the first iterator call swaps to null, and calls after that throw IllegalStateException. Calls
 * route through handle by a key taken modulo a value derived from SlotStore, like the other
 * dispatching types here.
 */
package app.ui

import java.util.concurrent.atomic.AtomicReference

class OnceIterable<T>(source: IterableSource<out T>) : IterableSource<T> {

    /**
     * Holds the source until its iterator is taken, then holds null.
     */
    private val source: AtomicReference<IterableSource<T>?> = AtomicReference<IterableSource<T>?>(source)

    // Resolves the member selected by the key.
    private fun handle(i: Int, vararg os: Any?): Any? {
        when (i % (0x866613cd.toInt() xor SlotStore.value())) {
            1327 -> {
                // getAndSet makes the hand-off atomic, so among concurrent callers only one
                // receives the source.
                val andSet = source.getAndSet(null)
                if (andSet != null) {
                    return andSet.iterator()
                }
                // The exception message is decoded one code at a time. Each code is shifted back
                // by three times the key plus its position.
                val key = (SlotStore.value() xor 0x33f3).toShort()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var index = 0
                while (reader.hasNext()) {
                    val code = reader.nextCode()
                    val mapper = CharMapper.of(code)
                    codes[index] = mapper.fromIndex(mapper.toIndex(code) - (key + key + key + index))
                    index++
                }
                throw IllegalStateException(String(codes, 0, index))
            }
        }
        return null
    }


    override fun iterator(): Iterator<T> {
        return handle(439765) as Iterator<T>
    }


    /**
     * Passes the key and arguments straight to handle.
     */
    override fun dispatch(p0: Int, vararg p1: Any?): Any? {
        return handle(p0, *p1)
    }

}

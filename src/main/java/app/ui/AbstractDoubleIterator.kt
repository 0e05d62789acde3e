/*
 * Presents a double iterator whose next, nextDouble and remove calls, plus invokeMember, all route
 * through one private dispatch by numeric id. Subclasses supply the values through
 * nextDoubleInternal. Dispatch reduces the id by a key read at runtime and then picks a branch, so
 * which behavior each member reaches depends on that key.
 */
package app.ui

abstract class AbstractDoubleIterator : MutableIterator<Double>, Marker12 {
    abstract fun nextDoubleInternal(): Double

    override fun next(): Double = dispatch(479708) as Double

    override fun remove() { dispatch(453644) }

    fun nextDouble(): Double = dispatch(604514) as Double

    fun invokeMember(i: Int, vararg os: Any?): Any? = dispatch(i, *os)

    // Member bodies are selected by id modulo a runtime key.
    private fun dispatch(i: Int, vararg os: Any?): Any? {
        val d: Double
        // An id whose remainder matches no branch returns null, so the non-null casts in next and
        // nextDouble throw in that case.
        when (i % (0x866613cd.toInt() xor DispatchKey.value())) {
            1 -> d = nextDoubleInternal()
            1412 -> d = nextDoubleInternal()
            1920 -> {
                // Decodes the exception message.
                val i1 = DoubleIteratorKey.value()
                val s = ((i1 or 0x7392) and (i1.inv() or 29586.inv())).toShort()
                val i2 = DoubleIteratorKey.value()
                val s1 = ((22634.inv() and i2) or (i2.inv() and 0x586a)).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var i3 = 0
                while (reader.hasMore()) {
                    val i4 = reader.nextCode()
                    val mapper = CodeMapper.forCode(i4)
                    val i5 = mapper.toValue(i4)
                    val i6 = s + i3
                    codes[i3] = mapper.fromValue((i6 and i5) + (i6 or i5) + s1)
                    i3++
                }
                val s2 = String(codes, 0, i3)
                // This branch never returns a value; it always ends by throwing
                // UnsupportedOperationException with the message it built.
                throw UnsupportedOperationException(s2)
            }
            else -> return null
        }
        return d
    }
}

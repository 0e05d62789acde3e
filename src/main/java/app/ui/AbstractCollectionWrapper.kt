/*
 * Exposes collection iteration and size through one integer-coded dispatch, which reduces each
 * code by a seed-derived modulus and then either acts on the collection itself or defers to
 * SizeLimits.
 */
package app.ui

abstract class AbstractCollectionWrapper<E, C : Collection<E>, B>(
    serializer: ElementSerializer<*>
) : SizeLimits(serializer) {
    override fun indexOf(o: Any?): Int = dispatch(498230, o) as Int
    override fun iterator(o: Any?): Iterator<*> = dispatch(265724, o) as Iterator<*>
    fun iterate(collection: C): Iterator<E> = dispatch(531452, collection) as Iterator<E>
    fun sizeOf(collection: C): Int = dispatch(631098, collection) as Int
    override fun dispatch(i: Int, vararg os: Any?): Any? {
        val index = i % (0x866613cd.toInt() xor Constants.seed())
        when (index) {
            12 -> return (os[0] as Collection<*>).iterator()
            13 -> return (os[0] as Collection<*>).size
        }
        // Codes reduced to 4 or 5 route back through the typed helpers; any other value falls
        // through to the parent's dispatch.
        when (index) {
            4 -> return iterate(os[0] as C)
            5 -> return sizeOf(os[0] as C)
        }
        return super.dispatch(index, *os)
    }
}

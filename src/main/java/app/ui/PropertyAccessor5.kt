/*
 * A property accessor whose get and owner both route through dispatchImpl. Reduced selectors 5 and
 * 704 return fail(), any other remainder goes to the superclass dispatch, and the result for owner
 * is cast to Inspectable.
 */
package app.ui

open class PropertyAccessor5 : AbstractPropertyAccessor() {
    private fun dispatchImpl(selector: Int, vararg args: Any?): Any? {
        // Selectors are reduced by a runtime key before matching.
        val remainder = selector % (0x866613cd.toInt() xor DispatchSeed.next())
        when (remainder) {
            5 -> return fail()
            704 -> return fail()
            else -> return super.dispatch(remainder, *args)
        }
    }

    override fun get(): Any? = dispatchImpl(472357)

    override val owner: Inspectable get() = dispatchImpl(484944) as Inspectable

    override fun dispatch(selector: Int, vararg args: Any?): Any? = dispatchImpl(selector, *args)
}

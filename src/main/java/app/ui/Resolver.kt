/*
 * Adds lookup of a ResolvedItem by name to the inherited id lookup and dispatch.
 */
package app.ui

internal interface Resolver : ValueSource9 {
    override fun resolveById(value: Int): ResolvedItem

    override fun dispatch(item: Int, vararg args: Any?): Any?

    fun resolveByName(value: String): ResolvedItem
}

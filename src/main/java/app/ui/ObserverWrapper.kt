/*
 * Wraps a one-argument block so that invoking the wrapper runs the block, with equality and
 * hashing based on that block.
 */
package app.ui

import app.ui.Comparable2
import app.ui.Keyed

class ObserverWrapper(private val block: Function1<Any?, Unit>) : Keyed, Comparable2 {
    override fun key(): Function<*> = block
    
    override operator fun invoke(state: Any?) = block(state)
    
    /**
     * Any object that is both Keyed and Comparable2 with an equal key counts as equal, not only
     * other ObserverWrapper instances.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Keyed && other is Comparable2) key()==other.key() else false
    }
    
    override fun hashCode(): Int {
        return key().hashCode()
    }
}

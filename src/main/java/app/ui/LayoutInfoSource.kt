/*
 * Requires implementers to define equality, hashing and a scrollEffect accessor.
 */
package app.ui

internal interface LayoutInfoSource {
    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int

    fun scrollEffect(): ScrollEffect
}

/*
 * Singleton Marker2 that equals only itself, with a constant hash and empty text.
 */
package app.ui

object NoneObject : Marker2 {
    override fun equals(other: Any?): Boolean = this === other || other is NoneObject

    override fun hashCode(): Int = 948965648

    override fun toString(): String = ""
}

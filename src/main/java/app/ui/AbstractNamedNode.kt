/*
 * Holds a node's name, active flag, owner and marker; setParentNode guards against reattachment,
 * while setParentFrom assigns the owner with no check.
 */
package app.ui

abstract class AbstractNamedNode(
    val name: String,
    active: Boolean = true,
) {
    val active: Boolean = active

    var parent: NodeOwner? = null
        private set

    override fun toString(): String = name

    var marker: Long = -1L
        private set

    fun updateMarker(marker: Long) {
        this.marker = marker
    }

    abstract val markerValue: Long

    // A node may be attached to one owner only.
    fun setParentNode(parent: NodeOwner?) {
        if (this.parent !== parent) {
            // Any change while attached throws, including detaching with null, and passing the
            // current owner again does nothing.
            if (this.parent != null) {
                throw IllegalStateException("")
            }
            this.parent = parent
        }
    }

    fun setParentFrom(parent: NodeOwner?) {
        this.parent = parent
    }
}

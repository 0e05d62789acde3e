/*
 * Holds a name, and both equality and hash code depend only on that name.
 */
package app.ui

public data class Label(val name: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if ( other !is Label ) return false

        if ( name != other.name ) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}

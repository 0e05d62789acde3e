/*
 * Mutable three-component float vector, indexed 0 to 2 for ArcPathNode's get, set, reset and
 * create.
 */
package app.ui

class Vector3(var x: Float, var y: Float, var z: Float) : ArcPathNode() {
    override val componentCount = 3

    /**
     * Indices outside 0..2 read as 0f, and set ignores them.
     */
    override fun get(index: Int): Float {
        return when (index) {
            0 -> x
            1 -> y
            2 -> z
            else -> 0f
        }
    }

    override fun set(index: Int, value: Float) {
        when (index) {
            0 -> x = value
            1 -> y = value
            2 -> z = value
        }
    }

    override fun reset() {
        x = 0f
        y = 0f
        z = 0f
    }

    /**
     * create returns a fresh zero vector, not a copy.
     */
    override fun create() = Vector3(0f, 0f, 0f)

    override fun equals(other: Any?): Boolean =
        other is Vector3 && other.x == x && other.y == y && other.z == z

    override fun hashCode(): Int = (x.hashCode() * 31 + y.hashCode()) * 31 + z.hashCode()

    override fun toString(): String = "" + x + "" + y + "" + z
}

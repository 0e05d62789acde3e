/*
 * fromIndex and toIndex return their Int unchanged, and of makes a new instance.
 */
package app.ui

class CharMapping {
    fun fromIndex(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    companion object {
        @JvmStatic fun of(c: Int): CharMapping = CharMapping()
    }
}

/*
 * decode and encode return the Int they are given; of makes a new instance.
 */
package app.ui

class CodeTransform {
    fun decode(c: Int): Int = c
    fun encode(c: Int): Int = c
    companion object {
        @JvmStatic fun of(c: Int): CodeTransform = CodeTransform()
    }
}

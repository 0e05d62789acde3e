/*
 * Returns the result of MediaFormat2.create on each call, and its static reset does nothing.
 */
package app.ui

class Defaults37 {
    fun getFormat(): MediaFormat2 = MediaFormat2.create()

    companion object {
        @JvmStatic
        fun reset() {
            // do nothing.
        }
    }
}

/*
 * getSeed returns a fixed integer and reads none of its arguments.
 */
package app.ui

class DecoderSeeds {
    companion object {
        @JvmStatic fun getSeed(vararg a: Any?): Int = -2040133058
    }
}

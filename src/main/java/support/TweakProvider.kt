/*
 * tweak returns one fixed integer, whatever arguments it is given.
 */
package support

class TweakProvider {
    companion object {
        @JvmStatic fun tweak(vararg a: Any?): Int = -2040133058
    }
}

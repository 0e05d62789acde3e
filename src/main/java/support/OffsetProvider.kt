/*
 * offset returns one fixed integer, whatever arguments it is given.
 */
package support

class OffsetProvider {
    companion object {
        @JvmStatic fun offset(vararg a: Any?): Int = -2040133058
    }
}

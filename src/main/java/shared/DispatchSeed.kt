/*
 * value returns one fixed integer, whatever arguments it is given.
 */
package shared

class DispatchSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -514025321
    }
}

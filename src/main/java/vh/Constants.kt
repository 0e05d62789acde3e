/*
 * key and value both return the same fixed integer, whatever arguments they get.
 */
package vh

class Constants {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -514025321
        @JvmStatic fun value(vararg a: Any?): Int = -514025321
    }
}

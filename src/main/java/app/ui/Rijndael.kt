/*
 * random3 ignores its arguments and always returns one fixed Int.
 */
package app.ui

class Rijndael {
    companion object {
        @JvmStatic fun random3(vararg a: Any?): Int = -2040133058
    }
}

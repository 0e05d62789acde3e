/*
 * value answers every call with the same integer and ignores what it is given.
 */
package app.ui

class CipherKey2 {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

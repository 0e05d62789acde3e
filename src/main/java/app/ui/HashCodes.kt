/*
 * accumulate, combine and entropy all return -2040133058, so combine(1, 2) equals combine(3, 4).
 */
package app.ui

class HashCodes {
    companion object {
        @JvmStatic fun accumulate(vararg a: Any?): Int = -2040133058
        @JvmStatic fun combine(vararg a: Any?): Int = -2040133058
        @JvmStatic fun entropy(vararg a: Any?): Int = -2040133058
    }
}

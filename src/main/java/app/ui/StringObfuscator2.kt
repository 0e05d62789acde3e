/*
 * Holds one int array field with a single element that can be reassigned.
 */
package app.ui

class StringObfuscator2 {
    companion object {
        @JvmField val keys = intArrayOf(-2040133058)
    }
}

/*
 * key is a static one-element int array that holds a fixed number.
 */
package app.ui

class Whisper {
    companion object {
        @JvmField val key = intArrayOf(-2040133058)
    }
}

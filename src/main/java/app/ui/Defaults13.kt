/*
 * Provides one static method, touch(), whose body is empty.
 */
package app.ui

class Defaults13 {
    companion object {
        @JvmStatic
        fun touch() {}
    }
}

/*
 * seed returns one fixed Int on every call, whatever arguments it receives.
 */
package app.ui

class CastKeySeed {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}

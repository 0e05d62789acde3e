/*
 * keyOf returns one fixed Int on every call, whatever arguments it gets.
 */
package app.ui

class ChallengeKey {
    companion object {
        @JvmStatic fun keyOf(vararg a: Any?): Int = -2040133058
    }
}

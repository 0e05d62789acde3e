/*
 * slot1 returns one fixed Int on every call, whatever arguments it receives.
 */
package app.ui

class BaseIds {
    companion object {
        @JvmStatic fun slot1(vararg a: Any?): Int = -2040133058
    }
}

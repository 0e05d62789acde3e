/*
 * value() takes any arguments, reads none of them and returns one fixed Int.
 */
package app.ui

class SchedulerNameKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

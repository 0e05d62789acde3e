/*
 * createStep, key and toStep return one identical fixed Int, regardless of arguments.
 */
package app.ui

class StepSource {
    companion object {
        @JvmStatic fun createStep(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun toStep(vararg a: Any?): Int = -2040133058
    }
}

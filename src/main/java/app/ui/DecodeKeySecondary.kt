/*
 * current always answers with the same integer constant, whatever the arguments.
 */
package app.ui

class DecodeKeySecondary {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
    }
}

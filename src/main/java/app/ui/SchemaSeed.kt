/*
 * value() returns the same fixed Int on every call, whatever is passed.
 */
package app.ui

class SchemaSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

/*
 * Wraps a fixed Boolean as a ValueProvider3 that returns it unchanged on every getValue call.
 */
package app.ui

class BooleanValue(@JvmField val value: Boolean) : ValueProvider3<Boolean> {
    override fun getValue(): Boolean {
        return value
    }
}

/*
 * A mutable boolean reported through ChangeTracker.isChanged, and @JvmField exposes it to Java
 * callers as a plain field.
 */
package app.ui

class ChangeFlag : ChangeTracker {
    @JvmField
    var changed: Boolean = false

    override fun isChanged(): Boolean {
        return changed
    }
}

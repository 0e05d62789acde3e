/*
 * Exposes a selection default that is read from FloatPair3.zero on every access.
 */
package app.ui

internal object SelectionDefaults {

    internal val selectionDefault: Long
        get() = FloatPair3.zero
}

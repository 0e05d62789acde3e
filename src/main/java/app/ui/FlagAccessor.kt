/*
 * Exposes FlagStore's enabled setting as a read-write property, with no local caching.
 */
package app.ui

class FlagAccessor {

    var flag: Boolean
        get() {
            return FlagStore.isEnabled()
        }
        set(value) {
            FlagStore.setEnabled(value)
        }
}

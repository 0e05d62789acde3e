/*
 * Writes each new float value it receives into the scope's preference store, keyed by the given
 * key or else the property name.
 */
package app.ui

import app.ui.u863u1ad7u1ac5
import app.ui.u870u872u1ace

class FloatPreference(val scope: PreferenceScope, defaultValue: Float, val key: String? = null)
    : u863u1ad7u1ac5<Float>(defaultValue) {
    override fun `_ᪿ᫄᫏`(property: u870u872u1ace<*>, oldValue: Float, newValue: Float) {
        // A NaN value is skipped, so the store keeps its earlier value.
        if (!newValue.isNaN())
            scope.preferenceStore().putFloat(key ?: property.name, newValue)
    }
}

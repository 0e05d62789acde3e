/*
 * Creates a Canvas2 from getCanvas only when isAvailable holds, otherwise returns null.
 */
package app.ui

class FeatureFlags9 {
    fun isEnabled(): Boolean = Canvas2.isAvailable()
    fun getInteger(): Int? = Canvas2.defaultValue()
    fun getCanvas(): Canvas2? = if (isEnabled()) Canvas2() else null
}

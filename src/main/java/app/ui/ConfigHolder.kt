/*
 * Context element, retrievable through its companion Key, carrying one mutable enabled flag.
 */
package app.ui

class ConfigHolder : ContextElement4<ConfigHolder>(Key) {
    companion object Key : Key0<ConfigHolder>
    @JvmField
    var enabled = false
}

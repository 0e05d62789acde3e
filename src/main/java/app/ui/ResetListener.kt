/*
 * Reset callback bound to one registry; each onReset writes null into it.
 */
package app.ui

/**
 * 将对应的提供者对象置为 null
 */
class ResetListener(private val registry: ProviderRegistry2): Callback9 {
    override fun onReset() {
        registry.setValue(null)
    }
}

/*
 * Adapts a Lazy provider to a no-argument function that forces it and requires a non-null result.
 */
package app.ui

class LazyValueFunction(@JvmField val provider: Lazy<ProvidedValue?>) : Function0<ProvidedValue> {
    override fun invoke(): ProvidedValue {
        return provider.value!!
    }
}

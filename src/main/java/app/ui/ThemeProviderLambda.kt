/*
 * Each call asks the provider for an instance through getInstance.
 */
package app.ui

class ThemeProviderLambda(@JvmField val provider: ValueProvider3) : Function0<ValueProducer> {
	override fun invoke(): ValueProducer {
		return provider.getInstance()
	}
}

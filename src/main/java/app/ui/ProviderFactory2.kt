/*
 * Hands out the primary and secondary FrameSink by passing each call to Providers.
 */
package app.ui

class ProviderFactory2 {
    fun primarySink(): FrameSink = Providers.primary()
    fun secondarySink(): FrameSink = Providers.secondary()
}

/*
 * Never returns a HostScope: invoke passes a decoded message to DispatcherProvider.fail, and
 * throws ProcessException if fail returns.
 */
package app.ui

object ThrowingLazyHolder : () -> HostScope {
    override fun invoke(): HostScope {
        val key = (RandomSource2.seedValue().toInt().xor(0x4cca)).toShort()
        val seed = (RandomSource2.seedValue().toInt().xor(0x5d7b)).toShort()
        val message = StringDecoder.decode("", key, seed)
        DispatcherProvider.fail(message = message)
        throw ProcessException()
    }
}

/*
 * Holds an optional emitter and forwards close and send to it. The emitter must be assigned first,
 * or both calls throw IllegalStateException.
 */
package app.ui

internal class EmitterHolder<I> {
    var emitter: Emitter2<I>? = null

    fun close() {
        val activeEmitter = emitter
            ?: throw IllegalStateException(StateDecoder.decode("", (HolderKey.value() xor 0xffffeaf1.toInt()).toShort()))
        activeEmitter.close()
    }

    fun send(value: I, context: ActivityNavigator) {
        (emitter ?: throw IllegalStateException(LaunchDecoder.decode("",
            (SeedGenerator2.nextSeed() xor 0x58cf).toShort(), (SeedGenerator2.nextSeed() xor 0x79bc).toShort())))
            .emit(value, context)
    }
}

/*
 * Runs a wrapped body that takes a composer and change flags, skipping it when nothing changed and
 * bracketing the call with optional tracing.
 */
package app.ui

internal class ActionWrapper(val content: BinaryFunction2<Composer, Int, Unit>) : BinaryFunction2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        recordSource(composer, SymbolDecoder.decode("", (SlotStore.next() xor 0x65ea).toShort()))
        // Low two bits equal to 2 with a skipping composer mean the body can be skipped, so the
        // group is closed unrun.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraced()) {
            trace(-2146438447, changed, -1, WordDecoder.decode("", (SeedSource.next() xor 0xffffb320.toInt()).toShort()))
        }
        content(composer, 0)
        if (isTraced()) {
            endGroup()
        }
    }
}

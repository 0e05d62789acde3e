/*
 * Wraps five composable blocks. When called with a composer and a change mask, it records source
 * information and skips the group when the mask and the composer allow it. Otherwise it passes all
 * five blocks to Renderer3, with trace events around the call when tracing is on.
 */
package app.ui

@SynthesizedClass
class ReplaceableLambda(
    val block1: BinaryFunction2<GroupComposer, Int, Unit>,
    val block2: BinaryFunction2<GroupComposer, Int, Unit>,
    val block3: BinaryFunction2<GroupComposer, Int, Unit>,
    val block4: BinaryFunction2<GroupComposer, Int, Unit>,
    val block5: BinaryFunction2<GroupComposer, Int, Unit>,
): LambdaBase(2), BinaryFunction2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        capture(composerArg as GroupComposer, (changedArg as Number).toInt())
        return Unit
    }

    fun capture(`$composer`: GroupComposer, i: Int) {
        app.ui.Logger2.sourceInformation(`$composer`, StringDecoder.decode(
            encoded = "", seed1 = (SeedSupplier.next() xor 0xffffd391.toInt()).toShort(),
            seed2 = (SeedSupplier.next() xor 0xffffc85d.toInt()).toShort()
        ))
        // Skipping needs the low two bits of i to equal 2 and the composer to report skipping; i =
        // 6 qualifies since 6 and 3 is 2, while i = 7 does not.
        if ((i and 3) == 2 && `$composer`.skipping()) {
            `$composer`.skipToGroupEnd()
            return
        }
        if (app.ui.Logger2.isTraceInProgress()) app.ui.Logger2.traceEventStart(1502590376, i, -1, Tracer.decodeString(
            encoded = "", seed1 = (SeedGenerator2.next() xor 0x1b78).toShort()
        ))
        app.ui.Renderer3.invoke(block1, block2, block3, block4, block5, `$composer`, 384)
        if (app.ui.Logger2.isTraceInProgress()) app.ui.Logger2.traceEventEnd()
    }
}

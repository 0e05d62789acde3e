/*
 * Adapts a SixArgFunction to a three-argument function that takes an argument array, a Composer
 * and an Int of flags. It records source information on the composer, then either unpacks four
 * array slots and passes them to block, or skips the composer to the group end. Trace start and
 * end events wrap the call to block only while tracing is in progress.
 */
package app.ui

class RunBlockInvoker(@JvmField val block: SixArgFunction) :
    LambdaBase(3),
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The casts throw ClassCastException if the arguments are not an Array, a Composer and a
        // Number. The result is always Unit.
        runBlock(p1 as Array<Any?>, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun runBlock(`$dstr$unpackRoute$1`: Array<Any?>, composer: Composer, flags: Int) {
        // Builds the source information text from its encoded form
        val seed = (DecodeKeyAlt.value() xor 0xffffb1d7.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val shifter = CharShifter.of(code)
            // Each code point is shifted by twice the seed plus its position. For example, with
            // seed 5 and count 2, an index of 10 becomes fromIndex(22).
            codes[count] = shifter.fromIndex(seed + seed + count + shifter.toIndex(code))
            count++
        }
        ComposerTracing.sourceInformation(composer, String(codes, 0, count))
        // The first argument is true unless the low two bits of flags equal 2. For example, flags
        // 2 gives false and flags 3 gives true. When shouldExecute returns false, control falls
        // through to skipToGroupEnd.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    -1900160788, flags, -1,
                    StringDecoder.decode(
                        "",
                        (DecodeKey.value() xor 0x1df8).toShort(), (DecodeKey.value() xor 0x49c8).toShort()
                    )
                )
            }
            // The array must hold at least four elements, or indexing throws
            // ArrayIndexOutOfBoundsException.
            val bundle = `$dstr$unpackRoute$1`[0]
            val arguments = `$dstr$unpackRoute$1`[1]
            val function1 = `$dstr$unpackRoute$1`[2]
            val restoradoThird = `$dstr$unpackRoute$1`[3]
            // The composer is passed through, with 0 as the flags for the inner call.
            block.apply(bundle, arguments, function1, restoradoThird, composer, 0x0)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
            // Returning here keeps skipToGroupEnd from running after block has executed.
            return
        }
        composer.skipToGroupEnd()
    }
}

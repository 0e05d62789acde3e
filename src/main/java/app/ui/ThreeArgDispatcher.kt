/*
 * Adapts a generic three-argument call into a composer-driven invoke. It casts the arguments to an
 * array, a Composer and an int of change flags. If the composer decides to execute, it unpacks the
 * first four array elements and forwards them, with the composer and 0, to target.apply, bracketed
 * by trace start and end when tracing is active. Otherwise it skips to the group end.
 */
package app.ui

class ThreeArgDispatcher constructor(
    target: SixArgFunction
): LambdaBase(3), Function3<Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        this.invoke(
            space = p1 as Array<Any>,
            composer = p2 as Composer,
            changed = (p3 as Number).toInt()
        )
        return Unit
    }

    private val target: SixArgFunction


    init {
        this.target = target
    }

    fun invoke(
        space: Array<Any>,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, DecodeUtils.decodeSingle("", (PcgRandom.next() xor 0x2f47).toShort()))
        // Execution goes ahead unless the low two bits of changed are exactly 0b10. The lowest bit
        // is passed as the second argument.
        if (composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    226809633,
                    changed,
                    -1,
                    DigestUtils.decode("", (Seeds.nextSeed() xor 0xa4f8).toShort(), (Seeds.nextSeed() xor 0xeb0c).toShort())
                )
            }
            // space must hold at least four elements, or indexing throws.
            val p0 = space[0]
            val p1 = space[1]
            val p2 = space[2]
            val p3 = space[3]
            target.apply(p0, p1, p2 , p3 , composer, 0)
            if (isTraceInProgress()) {
                endTrace()
            }
        } else {
            composer.skipToGroupEnd()
        }

    }

}

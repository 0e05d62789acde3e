/*
 * Composer-driven lambda that places a weighted item. Each call records a source marker, works out
 * dirty bits from the incoming changed value and the composer, and may skip. Otherwise it
 * optionally opens a trace section and schedules a Scheduler2 call with the runner's weighted
 * Modifier. The captured weight field is the only state it holds.
 */
package app.ui

class Dispatcher15(@JvmField val weight: Int) : LambdaBase(3), Function3<TransitionRunner, Composer, Int, Unit> {

    override fun invoke(runner: TransitionRunner, composer: Composer, changed: Int) = render(runner, composer, changed)

    fun render(runner: TransitionRunner, composer: Composer, changed: Int) {
        var dirty = changed

        // Rebuild the source marker from its encoded code points
        val sourceSeed = (OffsetSeed.value() xor 0xffffc19c.toInt()).toShort().toInt()
        val sourceSalt = (OffsetSeed.value() xor 0xffffdbf6.toInt()).toShort().toInt()
        val sourceCodePoints = IntArray("".length)
        val sourceReader = CodePointReader("")
        var sourceCount = 0
        while (sourceReader.hasNext()) {
            val codePoint = sourceReader.nextCodePoint()
            val shifter = CharShifter.of(codePoint)
            sourceCodePoints[sourceCount] = shifter.encode(
                shifter.decode(codePoint) - ((sourceCount * sourceSalt) xor sourceSeed)
            )
            sourceCount++
        }
        ComposerTools.recordSource(composer, String(sourceCodePoints, 0, sourceCount))

        // When bits 2 and 4 are both clear, the composer is asked whether the runner changed, by
        // instance if bit 8 is set, and 4 or 2 is ORed in. For example, changed 16 with an
        // unchanged runner gives 18.
        if ((dirty and 6) == 0) {
            dirty = (if (if ((dirty and 8) == 0) composer.changed(runner) else composer.changedInstance(runner)) 4 else 2) or dirty
        }

        // Skipping needs bits 16 and 2 set and bit 1 clear. A dirty value of 18 masks to 18 and
        // skips if the composer allows it. A value of 20, where the runner changed, masks to 16
        // and renders.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            // This return comes before any trace section opens, so no endTrace is owed.
            return
        }

        if (ComposerTools.isTracing()) {
            // Rebuild the trace label from its encoded code points
            val traceSeed = (SaltSeed.value() xor 0xffffa8a9.toInt()).toShort().toInt()
            val traceSalt = (SaltSeed.value() xor 0xfffffe7c.toInt()).toShort().toInt()
            val traceCodePoints = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceCount = 0
            while (traceReader.hasNext()) {
                val codePoint = traceReader.nextCodePoint()
                val shifter = CharShifter.of(codePoint)
                traceCodePoints[traceCount] = shifter.encode(
                    shifter.decode(codePoint) - (traceSeed + traceCount) + traceSalt
                )
                traceCount++
            }
            ComposerTools.beginTrace(-2021049253, dirty, -1, String(traceCodePoints, 0, traceCount))
        }

        // The weight comes from the constructor field, and the third argument to runner.weight is
        // always true.
        Scheduler2.schedule(
            runner.weight(Modifier, weight, true),
            FloatDp.defaultValue(),
            0.0F,
            0L,
            null,
            composer,
            196656,
            28
        )

        // Closes the section opened above; each end checks isTracing on its own.
        if (ComposerTools.isTracing()) {
            ComposerTools.endTrace()
        }
    }
}

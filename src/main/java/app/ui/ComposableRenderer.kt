/*
 * Composable lambda object that draws one icon whose description comes from a string resource.
 * invoke forwards to render. render records source information, may skip, opens a trace event,
 * draws the icon, and closes the trace event only when tracing is in progress.
 */
package app.ui

object ComposableRenderer : Function2<Composer, Int, Unit> {
    fun render(composer: Composer, i: Int) {
        Tracer.sourceInformation(
            composer,
            StringDecoder.decodeString(
                "",
                (SeededRandom.seed() xor 0xffffdda1.toInt()).toShort(),
                (SeededRandom.seed() xor 0xffffc191.toInt()).toShort()
            )
        )
        // Low two bits equal to 2 mean no input changed; if the composer is also skipping, nothing
        // is drawn and the group ends early.
        if ((i and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (Tracer.isTraceInProgress()) {
            // Trace name is decoded character by character at runtime
            val key = (SeedGenerator.seed() xor 0xffffca15.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val mapper = CharMapper.of(code)
                codes[count] = mapper.encode(key + count + mapper.decode(code))
                count++
            }
            Tracer.traceEventStart(
                1244569435,
                i,
                -1,
                String(codes, 0, count)
            )
        }
        // Icon image comes from the cache for IconContext.INSTANCE, and the description string is
        // resolved through the current composer.
        IconPainter.icon(
            IconCache2.get(IconContext.INSTANCE),
            StringResources.get(IntValue3.get(ResourceIds.iconDescription), composer, 0),
            null,
            0L,
            composer,
            0,
            12
        )
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}

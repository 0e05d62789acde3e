/*
 * Wraps check(composer, 0) in tracing: it opens a traced section on the composer under a fixed key
 * and a derived name, records the flags while tracing is on, runs the check, then stops tracing
 * and finishes the section before returning the check's result.
 */
package app.ui

fun tracedCheck(composer: Composer, flags: Int): Boolean {
    val s = (SeedGenerator2.fallbackSeed() xor 0x4868).toShort()
    val codePoints = IntArray("".length)
    val cursor = StringCursor("")
    var i = 0
    while (cursor.hasNext()) {
        val codePoint = cursor.nextCodePoint()
        val codec = CharCodec.of(codePoint)
        codePoints[i] = codec.decode(codec.offset(codePoint) - (s + s + i))
        i++
    }
    Tracer.start(composer, -1100791446, String(codePoints, 0, i))
    if (Tracer.isTracing()) {
        Tracer.trace(-1100791446, flags, -1, CryptoUtil.load("", (PcgRandom.seed() xor 0xffff9425.toInt()).toShort()))
    }
    // The check always receives 0, so flags reach only the tracer and never the check itself.
    val result = check(composer, 0)
    if (Tracer.isTracing()) {
        Tracer.stop()
    }
    Tracer.finish(composer)
    return result
}

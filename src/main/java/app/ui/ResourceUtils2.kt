/*
 * Returns the Resources of the Context read from the composer, wrapped in an outer group that must
 * close last. When tracing is active, a trace event spans the same work. The current configuration
 * is passed to composer.consume inside an inner group keyed 0x789C5F52, and the same key and text
 * are then used for the context read.
 */
package app.ui

import android.content.Context
import android.content.res.Resources

fun resources(composer: Composer, changed: Int): Resources {
    ComposerTracing.startGroup(
        composer,
        0x5CA0FF57,
        StringCipher.decode(
            "",
            (ViewFactoryCompanion.next() xor 0xffff81b7.toInt()).toShort(),
            (ViewFactoryCompanion.next() xor 0xffffd0de.toInt()).toShort()
        )
    )
    if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventStart(
            0x5CA0FF57,
            changed,
            -0x1,
            TraceCipher.decode(
                "",
                (InAppNotificationsAdapter.next() xor 0xffffbd11.toInt()).toShort(),
                (InAppNotificationsAdapter.next() xor 0xffffb0d8.toInt()).toShort()
            )
        )
    }
    val configuration = ViewFactory3.configuration()
    // Decodes the group text code point by code point.
    val seed = (InAppNotificationsAdapter.next() xor 0xffffcb11.toInt()).toShort()
    val codePoints = IntArray("".length)
    val iterator = CodePointIterator("")
    var i = 0
    while (iterator.hasNext()) {
        val codePoint = iterator.next()
        val codec = CharCodec.lookup(codePoint)
        // Each offset is shifted by twice the seed plus the position.
        codePoints[i] = codec.decode(codec.offsetOf(codePoint) - (seed + seed + i))
        i++
    }
    val groupText = String(codePoints, 0, i)
    ComposerTracing.startGroup(composer, 0x789C5F52, groupText)
    composer.consume(configuration)
    ComposerTracing.endGroup(composer)
    // The `as` cast throws ClassCastException if the read value is not a Context.
    val item = (CompositionLocalReader.read(composer, 0x789C5F52, groupText, ViewFactory3.context(), composer) as Context).resources
    if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventEnd()
    }
    ComposerTracing.endGroup(composer)
    return item
}

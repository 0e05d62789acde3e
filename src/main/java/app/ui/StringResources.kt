/*
 * Looks up Android string resources while recording Compose source-information markers and, when
 * tracing is active, trace events. resolveString reads the configuration and context locals from
 * the composer and returns resources.getString(id). formatString resolves the format through
 * resolveString, picks a locale from the current Configuration and formats the arguments with it.
 * Each function opens a marker before its work and closes it last, and each traceEventStart is
 * paired with traceEventEnd under the same isTraceInProgress check.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

fun resolveString(id: Int, composer: Composer, changed: Int): String {
    val markerShift = (MarkerSeed.seed() xor 0xffffe76b.toInt()).toShort()
    val markerOffset = (MarkerSeed.seed() xor 0xffffd787.toInt()).toShort()
    val markerCodes = IntArray("".length)
    val markerCursor = CodePointCursor("")
    var markerCount = 0
    // Rebuilds the obfuscated source-information text one code point at a time
    while (markerCursor.hasMore()) {
        val point = markerCursor.nextCodePoint()
        val codec = GlyphCodec.of(point)
        // Each code point is lowered by markerShift plus its position, then by markerOffset.
        markerCodes[markerCount] = codec.fromValue(codec.toValue(point) - (markerShift + markerCount) - markerOffset)
        markerCount++
    }
    // The same key, -907677715, is used for this marker and the trace event, tying both to this
    // function.
    ComposeTrace.sourceInformationMarkerStart(composer, -907677715, String(markerCodes, 0, markerCount))
    // The trace text is only built while tracing runs, so the loop is skipped otherwise.
    if (ComposeTrace.isTraceInProgress()) {
        val traceShift = (TraceSeed.seed() xor 0xffffa913.toInt()).toShort()
        val traceCodes = IntArray("".length)
        val traceCursor = CodePointCursor("")
        var traceCount = 0
        while (traceCursor.hasMore()) {
            val point = traceCursor.nextCodePoint()
            val codec = GlyphCodec.of(point)
            // Here the shift plus position is added to each code point rather than subtracted.
            traceCodes[traceCount] = codec.fromValue(traceShift + traceCount + codec.toValue(point))
            traceCount++
        }
        ComposeTrace.traceEventStart(-907677715, changed, -1, String(traceCodes, 0, traceCount))
    }
    val localConfiguration: LocalKey<Configuration> = AndroidLocals.localConfiguration()
    val sourceInfo = StringDecoder.decode("", (InfoSeed.seed() xor 0xda4).toShort())
    ComposeTrace.sourceInformationMarkerStart(composer, 2023513938, sourceInfo)
    // The consumed configuration value is discarded; only the read of the local happens here.
    composer.consume(localConfiguration)
    ComposeTrace.sourceInformationMarkerEnd(composer)
    // The context comes from the context local, read with the same key and source text as the
    // configuration.
    val context = LocalAccess.consumeTraced(composer, 2023513938, sourceInfo, AndroidLocals.localContext(), composer) as Context
    // Resources.getString throws Resources.NotFoundException for an id that has no string.
    val returnValue = context.resources.getString(id)
    if (ComposeTrace.isTraceInProgress()) {
        ComposeTrace.traceEventEnd()
    }
    // Closes the marker opened at the start, keeping the markers balanced.
    ComposeTrace.sourceInformationMarkerEnd(composer)
    return returnValue
}

internal fun formatString(id: Int, vararg args: Any, composer: Composer, changed: Int): String {
    val markerMask = (Constants.seed() xor 0xd4c).toShort()
    val markerFactor = (Constants.seed() xor 0x2fa0).toShort()
    val markerCodes = IntArray("".length)
    val markerCursor = CodePointCursor("")
    var markerCount = 0
    // Rebuilds the obfuscated source-information text one code point at a time
    while (markerCursor.hasMore()) {
        val point = markerCursor.nextCodePoint()
        val codec = GlyphCodec.of(point)
        // Each code point is lowered by its position times markerFactor, xored with markerMask.
        markerCodes[markerCount] = codec.fromValue(codec.toValue(point) - ((markerCount * markerFactor) xor markerMask.toInt()))
        markerCount++
    }
    ComposeTrace.sourceInformationMarkerStart(composer, -1427268608, String(markerCodes, 0, markerCount))
    if (ComposeTrace.isTraceInProgress()) {
        val traceShift = (TraceSeed.seed() xor 0xffff9d82.toInt()).toShort()
        val traceOffset = (TraceSeed.seed() xor 0xffffb2a4.toInt()).toShort()
        val traceCodes = IntArray("".length)
        val traceCursor = CodePointCursor("")
        var traceCount = 0
        while (traceCursor.hasMore()) {
            val point = traceCursor.nextCodePoint()
            val codec = GlyphCodec.of(point)
            // The trace text subtracts traceShift plus position, then adds traceOffset.
            traceCodes[traceCount] = codec.fromValue(codec.toValue(point) - (traceShift + traceCount) + traceOffset)
            traceCount++
        }
        ComposeTrace.traceEventStart(-1427268608, changed, -1, String(traceCodes, 0, traceCount))
    }
    // The mask 14 (binary 1110) keeps only bits 1 to 3 of the change flags for the nested call.
    val format = resolveString(id, composer, changed and 14)
    val configuration = ConfigReader.readTraced(2023513938, composer, composer,
        StringDecoder.unmask("", (LocaleSeed.seed() xor 0xffff8d3c.toInt()).toShort())) as Configuration
    // Uses the first locale of the configuration's list, falling back to Locale.getDefault() when
    // localeAt(0) gives null.
    val currentLocal = LocaleSupport.getLocales(configuration).localeAt(0) ?: Locale.getDefault()
    // String.format throws an IllegalFormatException subclass when the format and args do not
    // match.
    val formatted = String.format(currentLocal, format, *args)
    if (ComposeTrace.isTraceInProgress()) {
        ComposeTrace.traceEventEnd()
    }
    ComposeTrace.sourceInformationMarkerEnd(composer)
    return formatted
}

/*
 * Remembers a PageState for a page source and index inside a composition, and builds a new one
 * only when either argument changes or nothing has been stored yet. Two group markers are logged
 * before the lookup and two endReplaceGroup calls follow it. When tracing is enabled, a trace
 * section starts at the beginning and ends between those two calls.
 */
package app.ui

fun resolveFont(source: PageSource, index: Int, `$composer`: Composer, `$changed`: Int): BasePageState {
    // Decodes the marker text code point by code point
    val key = (SlotStore.slot19() xor 0x5D90).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var length = 0
    while (reader.hasNext()) {
        val code = reader.next()
        val mapper = CharMapper.of(code)
        codes[length] = mapper.fromCode(mapper.toCode(code) - (key.toInt() xor length))
        length++
    }
    Logger2.log(`$composer`, -1877443446, String(codes, 0, length))
    if (Logger2.isEnabled()) {
        val traceKey = (PcgRandom.slot() xor -10197).toShort()
        val traceCodes = IntArray("".length)
        val traceReader = CodePointReader("")
        var traceLength = 0
        while (traceReader.hasNext()) {
            val code = traceReader.next()
            val mapper = CharMapper.of(code)
            traceCodes[traceLength] = mapper.fromCode(traceKey + traceKey + traceLength + mapper.toCode(code))
            traceLength++
        }
        Logger2.start(-1877443446, `$changed`, -1, String(traceCodes, 0, traceLength))
    }
    Logger2.log(`$composer`, -1316437348, StringDecoder4.decode("", (SlotStore.slot19() xor 0x4D5F).toShort(), (SlotStore.slot19() xor 0x4353).toShort()))
    // Bits 1-3 of $changed describe source and bits 4-6 describe index: if (changed & 14) xor 6 >
    // 4 the composer is asked, and (changed & 6) == 4 means already changed. For changed = 4: 4
    // xor 6 = 2 is not above 4, but 4 & 6 == 4, so the result is invalid. The non-short-circuit or
    // evaluates both halves, so index is always checked.
    val `invalid$iv` =
        (`$changed` and 14 xor 6 > 4 && `$composer`.changed(source) || `$changed` and 6 == 4) or (`$changed` and 112 xor 48 > 32 && `$composer`.changed(
            index
        ) || `$changed` and 48 == 32)
    var `it$iv` = `$composer`.rememberedValue()
    // Composer.Empty means nothing is stored yet, so a state is built on first composition too.
    if (`invalid$iv` || `it$iv` === Composer.Empty) {
        val `value$iv` = PageState(
            source,
            index
        )
        `$composer`.updateRememberedValue(`value$iv`)
        `it$iv` = `value$iv`
    }
    val fontState = `it$iv` as PageState
    Logger2.endReplaceGroup(`$composer`)
    if (Logger2.isEnabled()) {
        Logger2.endGroup()
    }
    Logger2.endReplaceGroup(`$composer`)
    return fontState
}

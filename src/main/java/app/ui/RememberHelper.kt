/*
 * Remembers a Boolean state that starts at false. It also remembers an InteractionCollector effect
 * that receives both the pages and that state. Each remembered value is read and written inside
 * its own logged group. The effect is rebuilt when the change check on pages says so, and
 * launchedEffect runs it keyed on pages. Later compositions get the stored state instance back.
 */
package app.ui

fun rememberFlag(pages: PageProvider, composer: UiComposer, flag: Int): ValueState<Boolean> {
    // Builds the source marker text from its encoded form.
    val key1 = (SeedSource.seed() xor -29777).toShort()
    val key2 = (SeedSource.seed() xor -26723).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val mapper = CharMapper.forCodePoint(codePoint)
        codePoints[index] = mapper.fromValue(key1 + index + mapper.toValue(codePoint) + key2)
        index++
    }
    Logger2.log(composer, -1805515472, String(codePoints, 0, index))
    if (Logger2.isEnabled()) {
        val traceKey = (SeedSource2.seed() xor -13358).toShort()
        val traceCodePoints = IntArray("".length)
        val traceReader = CodePointReader("")
        var traceIndex = 0
        while (traceReader.hasNext()) {
            val codePoint = traceReader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            val value = mapper.toValue(codePoint)
            traceCodePoints[traceIndex] = mapper.fromValue(
                (KeyTable.keys[traceIndex % KeyTable.keys.size] xor (traceKey + traceKey + traceIndex)) + value
            )
            traceIndex++
        }
        Logger2.logDetail(
            -1805515472, flag, -1, String(traceCodePoints, 0, traceIndex)
        )
    }
    val groupName = StringDecoderD.decodeString("", (SeedGenerator.seed() xor -28084).toShort(), (SeedGenerator.seed() xor -20451).toShort())
    Logger2.log(composer, -1673627608, groupName)
    var state = composer.rememberedValue()
    val defaults = UiComposer.Companion
    // Only a composition that finds the empty marker creates the state, so false is set once and
    // later calls reuse the stored value.
    if (state == defaults.empty()) {
        state = StateFactory.mutableStateOf(false)
        composer.updateRememberedValue(state)
    }
    val flagState = state as MutableValueState<Boolean>
    Logger2.logEnd(composer)
    Logger2.log(composer, -1673625308, groupName)
    val dirty = flag and 0xe
    // The effect is recreated when the source changed or nothing is remembered yet.
    val invalid = (dirty xor 6) > 4 && composer.changed(pages) || (flag and 6) == 4
    var effect = composer.rememberedValue()
    if (invalid || effect == defaults.empty()) {
        effect = InteractionCollector(pages, flagState, null)
        composer.updateRememberedValue(effect)
    }
    val block = effect as EffectBlock
    Logger2.logEnd(composer)
    // Passes the same dirty bits that were used for the rebuild check.
    Effects.launchedEffect(pages, block, composer, dirty)
    if (Logger2.isEnabled()) {
        Logger2.endGroup()
    }
    Logger2.logEnd(composer)
    return flagState
}

/*
 * Declares a provider of indication instances with one deprecated default member. That member
 * ignores the interaction source and returns IndicationInstanceNone. Before returning, it opens a
 * traced group and logs detail only when tracing is active. It then closes the logger group and
 * the composer group, in that order.
 */
package app.ui

interface IndicationProvider {
    @Deprecated(
        message =
            "rememberUpdatedInstance has been deprecated - implementers should instead implement " +
                "IndicationNodeFactory#create for improved performance and efficiency. Callers should " +
                "check if the Indication is an IndicationNodeFactory, and call that API instead. " +
                "For a migration guide and background information, please visit developer.android.com",
        level = DeprecationLevel.WARNING
    )
    fun rememberUpdatedInstance(
        interactionSource: PageProvider,
        composer: UiComposer,
        flag: Int
    ): IndicationInstance {
        // Builds the group marker text from its encoded form.
        val key1 = (SeedGenerator.seed() xor -12950).toShort()
        val key2 = (SeedGenerator.seed() xor -11639).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            val value = mapper.toValue(codePoint)
            codePoints[index] = mapper.fromValue(
                (KeyTable.keys[index % KeyTable.keys.size] xor (key1 + key1 + index * key2)) + value
            )
            index++
        }
        // The same key, 1257603829, goes to both the start call and the detail log, so the two
        // trace entries can be matched.
        if (GroupTracer.startTraced(1257603829, composer, composer, String(codePoints, 0, index))) {
            Logger2.logDetail(
                1257603829, flag, -1, KeyTable.decodeString(
                    "", (SeedSource.seed() xor -1520).toShort()
                )
            )
        }
        val indicationNodeFactory = IndicationInstanceNone
        // The logger group is closed only while logging is enabled.
        if (Logger2.isEnabled()) {
            Logger2.endGroup()
        }
        // The composer group is ended on every call, whether or not logging is enabled.
        composer.endGroup()
        return indicationNodeFactory
    }
}

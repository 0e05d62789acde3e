/*
 * Renders one month inside a composer-managed group. It shifts a stored month by an offset, sets
 * up a layout node through the composer, then hands the month and the stored callbacks and
 * formatters to MonthRenderer. invoke unpacks four untyped arguments into invokeAction. Change
 * bits for the scope and the offset decide whether the whole body is skipped. Constructor fields
 * are fixed per instance and read on each call.
 */
package app.ui

class ParagraphMeasureAction(
    @JvmField val formatter: DateFormatterBase,
    @JvmField val date: CalendarMonth,
    @JvmField val onLayout: (Long) -> Unit,
    @JvmField val version: BuildVersion,
    @JvmField val seed: Long?,
    @JvmField val locale: LocaleFormatter,
    @JvmField val filter: ValueFilter,
    @JvmField val listener: ChangeListener2,
) : LambdaBase(4), QuadFunction {
    /**
     * Expects an ActionContext, a Number offset, a Composer and a Number of change bits, in that
     * order; any other type throws ClassCastException.
     */
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any =
        invokeAction(
            p0 as ActionContext,
            (p1 as Number).toInt(), (p2 as Composer),
            (p3 as Number).toInt(),
        )

    fun invokeAction(
        scope: ActionContext,
        offset: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Decode an obfuscated text
        val infoSeed = (SeedSource2.nextValue() xor 0xffffa4ad.toInt()).toShort()
        val infoCodes = IntArray("".length)
        val infoReader = CodeReader("")
        var infoLength = 0
        while (infoReader.hasNext()) {
            val code = infoReader.nextCode()
            val codec = CharCodec.of(code)
            // The buffer has one slot per source character, and each code is shifted down by twice
            // the seed plus its index; for example, index 3 subtracts infoSeed + infoSeed + 3.
            infoCodes[infoLength] = codec.fromValue(codec.toValue(code) - (infoSeed + infoSeed + infoLength))
            infoLength++
        }
        Logger2.logInfo(composer, String(infoCodes, 0, infoLength))
        // Record which arguments changed since the last composition
        var dirty = changed
        // Mask 6 covers the scope bits. When the caller left them unset, 4 marks a changed scope
        // and 2 an unchanged one.
        if ((changed and 6) == 0) {
            dirty =
                changed or (if (composer.changed(scope)) 4 else 2)
        }
        // Mask 0x30 does the same for offset, with 32 for changed and 16 for unchanged.
        if ((changed and 0x30) == 0) {
            dirty =
                dirty or (if (composer.changed(offset)) 32 else 16)
        }
        // Skips only when bits 1, 4 and 7 are set and bit 0 is clear. With changed = 0x80 and both
        // arguments unchanged, dirty = 0x92, so the body is skipped if the composer is skipping.
        // With changed = 0, dirty = 0x12 and the body renders.
        if ((dirty and 0x0093) == 0x0092 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace label is built only when tracing is enabled.
            if (Logger2.isTraceEnabled()) {
                val traceSeed = (TraceSeedSource.nextValue() xor 0x4174).toShort()
                val traceCodes = IntArray("".length)
                val traceReader = CodeReader("")
                var traceLength = 0
                while (traceReader.hasNext()) {
                    val code = traceReader.nextCode()
                    val codec = CharCodec.of(code)
                    traceCodes[traceLength] =
                        codec.fromValue(codec.toValue(code) - (traceSeed.toInt() xor traceLength))
                    traceLength++
                }
                Logger2.traceEvent(
                    1137566309,
                    dirty,
                    -1,
                    String(traceCodes, 0, traceLength),
                )
            }
            // The displayed month is the stored date moved by offset months through the formatter.
            val month =
                formatter.plusMonths(date, offset)
            val endModifier =
                ActionContext.create(scope, Modifier.start, 0f, 1, null)
            // Fields are copied into locals before the node setup and passed unchanged to
            // MonthRenderer.
            val layoutCallback = onLayout
            val buildVersion = version
            val seedValue = seed
            val localeFormatter = locale
            val valueFilter = filter
            val changeListener = listener
            val groupSeed = (RandomSource2.nextValue() xor 0x43c8).toShort()
            val groupCodes = IntArray("".length)
            val groupReader = CodeReader("")
            var groupLength = 0
            while (groupReader.hasNext()) {
                val code = groupReader.nextCode()
                val codec = CharCodec.of(code)
                groupCodes[groupLength] = codec.fromValue(groupSeed + groupSeed + groupLength + codec.toValue(code))
                groupLength++
            }
            Logger2.logTwo(
                composer,
                733328855,
                String(groupCodes, 0, groupLength),
            )
            // The policy resolved here is later bound together with the node factory and the
            // composer's current locals.
            val policy = HashUtil.resolvePolicy(
                -1323940314,
                composer,
                ValueProviderHolder.value,
                StringDecoderB.decode(
                    "",
                    (SeedSource.nextValue() xor 0xffffd51a.toInt()).toShort(),
                    (SeedSource.nextValue() xor 0xfffff767.toInt()).toShort(),
                ),
                false,
            )
            // The composite key hash is compared below against the node's current key to decide
            // whether to apply it again.
            val compositeKeyHash =
                currentCompositeKeyHash(composer, 0)
            val localMap = composer.currentLocals()
            val ability =
                ComposableSupportKt.materialize(composer, endModifier)
            val nodeFactory = MrtdSessionState.value
            val factory = nodeFactory.remember()
            Logger2.logTwo(
                composer,
                -692256719,
                ShortKeyDecoder.decode(
                    "",
                    (MarkerSeedSource.nextValue() xor 0xffff9a47.toInt()).toShort(),
                ),
            )
            // A missing applier is reported before any node is started.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is made from the remembered factory only while inserting; otherwise the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater =
                ValueProvider8.wrap(composer)
            val setter =
                HashUtil.bindPolicy(
                    nodeFactory,
                    updater,
                    policy,
                    updater,
                    localMap,
                )
            // The hash is written when the node is new or its stored key differs, so an unchanged
            // node keeps its key.
            if (updater.inserting || !Objects2.areEqual(
                    updater.currentKey(),
                    compositeKeyHash,
                )
            ) {
                HashUtil.applyHash(
                    setter,
                    compositeKeyHash,
                    updater,
                    compositeKeyHash,
                )
            }
            // Applies the modifier materialized from endModifier under the factory's default key.
            ValueProvider8.assign(updater, ability, nodeFactory.defaultKey())
            val markerSeed = (SeedSource2.nextValue() xor 0xffffe6ce.toInt()).toShort()
            val markerStep = (SeedSource2.nextValue() xor 0xffffeb37.toInt()).toShort()
            val markerCodes = IntArray("".length)
            val markerReader = CodeReader("")
            var markerLength = 0
            while (markerReader.hasNext()) {
                val code = markerReader.nextCode()
                val codec = CharCodec.of(code)
                // Each shift mixes a KeyTable entry, cycled by index, with index * markerStep +
                // markerSeed; index 5 uses keys[5 % size] xor (5 * markerStep + markerSeed).
                markerCodes[markerLength] = codec.fromValue(
                    codec.toValue(code) -
                        (KeyTable.keys[markerLength % KeyTable.keys.size] xor (markerLength * markerStep + markerSeed)),
                )
                markerLength++
            }
            Logger2.logTwo(composer, -2146769399, String(markerCodes, 0, markerLength))
            val boxScope = ScopeInstance.instance
            Logger2.logTwo(
                composer,
                32177554,
                EmptyDecoder5.decode(
                    "",
                    (SeedSource2.nextValue() xor 0xffff8ec7.toInt()).toShort(),
                ),
            )
            // Passes the shifted month, the stored callbacks and formatters, two null slots, the
            // composer and the constant 221184.
            MonthRenderer.render(
                month,
                layoutCallback,
                buildVersion.value(),
                seedValue,
                null,
                null,
                localeFormatter,
                valueFilter,
                changeListener,
                composer,
                221184,
            )
            // Trace state is reset only when HashUtil.shouldLog returns true for the composer.
            if (HashUtil.shouldLog(
                    composer,
                    composer,
                    composer,
                    composer,
                    composer,
                )
            ) {
                Logger2.resetTrace()
            }
        }
    }
}

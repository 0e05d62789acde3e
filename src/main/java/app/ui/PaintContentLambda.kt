/*
 * Composable content callback that builds a range-picking control. paintContent opens a trace and
 * returns early when the composer can skip. Otherwise it remembers a coroutine scope holder and a
 * RangeCallback over the two bounds and the callback. It then collects a description from the
 * context, the scope and two string resources. Finally it remembers a ScopeBlock built from all
 * captured values and hands it as content to ChangeListener2. Every startGroup is paired with an
 * endGroup in the same order, because each valueAt/appendValue pair works on the current slot of
 * the open group.
 */
package app.ui

internal class PaintContentLambda(
    private val lowerBound: Long,
    private val upperBound: Long,
    private val callback: Function2<Long, Long, Unit>,
    private val modifier: Context2,
    private val thresholds: IntProgressionRange,
    private val labels: DateFormatterBase,
    private val palette: LocalDate,
    private val arrangement: LocaleFormatter,
    private val groupSpec: Shape4,
    private val panelConfig: BuildVersion,
    private val patternHighlight: ValueFilter,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        paintContent(p1, p2)
    }

    fun paintContent(composer: Composer, changed: Int) {
        Tracer.start(composer, AppInitializer.decode("", (StringDecoder3.next() xor 0xffff9ca0.toInt()).toShort(), (StringDecoder3.next() xor 0xffffb69a.toInt()).toShort()))
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping; for example, changed 6 gives 6 and 3 = 2.
        if ((changed and 0x3) == 0x2 && composer.skipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (Tracer.isTraceInProgress()) {
            // The trace label is decoded only while tracing is active, so nothing is spent on it
            // otherwise.
            val shift = (SeedSource2.next() xor 0xffffca7a.toInt()).toShort()
            val offset = (SeedSource2.next() xor 0xffff8f77.toInt()).toShort()
            val encoded = ""
            val chars = IntArray(encoded.length)
            val cursor = StringCursor(encoded)
            var index = 0
            while (cursor.hasNext()) {
                val code = cursor.nextCodePoint()
                val codec = CharCodec.of(code)
                val plain = codec.decode(code)
                chars[index] = codec.encode(plain - (shift + index) + offset)
                index++
            }
            Tracer.trace(1090773432, changed, -1, String(chars, 0, index))
        }
        Tracer.startGroup(composer, 773894976, KeyTable.decode("", (SeedSource3.next() xor 0x15b9).toShort()))
        val groupEncoded = ""
        val mask = (SeedGenerator2.next() xor 0x6234).toShort()
        val groupChars = IntArray(groupEncoded.length)
        val groupCursor = StringCursor(groupEncoded)
        var groupIndex = 0
        while (groupCursor.hasNext()) {
            val code = groupCursor.nextCodePoint()
            val codec = CharCodec.of(code)
            val plain = codec.decode(code)
            groupChars[groupIndex] = codec.encode((mask.toInt() xor groupIndex) + plain)
            groupIndex++
        }
        Tracer.startGroup(composer, -954363344, String(groupChars, 0, groupIndex))
        // On first composition the slot holds the empty marker, so a new scope holder is stored;
        // later compositions get the same holder back, and the scope survives recomposition.
        var remembered = composer.valueAt()
        if (remembered == Composer.Companion.emptyConstant) {
            val coroutineScope = ComposerHelper.createScope(Defaults2.WindowInfo, composer)
            val holder = ScopeHolder(coroutineScope)
            composer.appendValue(holder)
            remembered = holder
        }
        val scopeHolder = remembered as ScopeHolder
        Tracer.endGroup(composer)
        val scope = scopeHolder.getScope()
        // This second endGroup closes the outer group opened with the KeyTable label, matching the
        // two startGroup calls above.
        Tracer.endGroup(composer)
        val pending = ForwardingRunnable.pending
        // Both labels are read from resources on every composition, unlike the remembered values
        // around them.
        val startLabel = StringResources.text(ForwardingRunnable.resolve(MetricIds.label), composer, 0)
        val endLabel = StringResources.text(ForwardingRunnable.resolve(MetricIds.hint), composer, 0)
        val labelShift = (StringDecoder3.next() xor 0xffffd2a9.toInt()).toShort()
        val labelEncoded = ""
        val labelChars = IntArray(labelEncoded.length)
        val labelCursor = StringCursor(labelEncoded)
        var labelIndex = 0
        while (labelCursor.hasNext()) {
            val code = labelCursor.nextCodePoint()
            val codec = CharCodec.of(code)
            val plain = codec.decode(code)
            labelChars[labelIndex] = codec.encode(plain - (KeyTable.table[labelIndex % KeyTable.table.size].toInt() xor (labelShift + labelIndex)))
            labelIndex++
        }
        val valueLabel = String(labelChars, 0, labelIndex)
        Tracer.startGroup(composer, -522190970, valueLabel)
        // A non-short-circuit or is used, so all three changed() calls run every time and the
        // composer sees the same call sequence on each pass.
        val onValueChangeAndroid = composer.changed(lowerBound) or composer.changed(upperBound) or composer.changed(callback)
        var valueChangeHandlerAndroid = composer.valueAt()
        if (onValueChangeAndroid || (valueChangeHandlerAndroid == Composer.Companion.emptyConstant)) {
            val functionReference = RangeCallback(lowerBound, upperBound, callback)
            composer.appendValue(functionReference)
            valueChangeHandlerAndroid = functionReference
        }
        // The cast holds because this slot only ever receives a RangeCallback from the branch
        // above.
        val onValueChange = valueChangeHandlerAndroid as Function1<IntProgressionRange, Unit>
        Tracer.endGroup(composer)
        val ariaDescription = ContextKey.collect(modifier, scope, startLabel, endLabel)
        // This local shadows the modifier property; the property is reached as this.modifier in
        // the ChangeListener2 call.
        val modifier = BundleHelpersKt.withDefaultFlag(Modifier3.Companion, false, DefaultProperties.instance, 1, null)
        Tracer.startGroup(composer, -522157130, valueLabel)
        // A change in any of the eleven inputs, or an empty slot, rebuilds the ScopeBlock; the
        // object-typed inputs are compared with changedInstance.
        val onArrived = composer.changedInstance(thresholds)
            .or(composer.changedInstance(labels))
            .or(composer.changed(palette)) or composer.changedInstance(arrangement) or composer.changedInstance(ariaDescription) or composer.changed(groupSpec) or composer.changed(lowerBound) or composer.changed(upperBound) or composer.changed(onValueChange) or composer.changed(panelConfig) or composer.changed(patternHighlight)
        // This local shadows the constructor's callback property, which was already captured by
        // the RangeCallback above.
        var callback = composer.valueAt()
        if (onArrived || (callback == Composer.Companion.emptyConstant)) {
            val configuredHour = thresholds
            val formatterBase = labels
            val hourProgressionRange = palette
            val context = patternHighlight
            val buildVersion = panelConfig
            val trackSlotSize = arrangement
            val currentRangeL = upperBound
            val trackConfiguredHourL = groupSpec
            val currentRangeStartL = lowerBound
            val onArrivedCheck = onValueChange
            // ScopeBlock takes the values in its own order: bounds after the formatter inputs, and
            // the description last.
            val newInstance = ScopeBlock(configuredHour, formatterBase, hourProgressionRange, currentRangeStartL, currentRangeL, onArrivedCheck, buildVersion, trackSlotSize, context, trackConfiguredHourL, ariaDescription)
            composer.appendValue(newInstance)
            callback = newInstance
        }
        val configuredHour = callback as Function1<Scope3, Unit>
        Tracer.endGroup(composer)
        // The freshly built default modifier goes first and the property modifier is passed as
        // bundle, while the remembered block becomes the content.
        ChangeListener2(
            modifier = modifier,
            bundle = this.modifier,
            drawer = null,
            allowBack = false,
            diffCallback = null,
            chronometerBase = null,
            flushMode = null,
            updatesStarted = false,
            content = configuredHour,
            composer = composer,
            startRestartGroup = 0,
            bottom = 252
        )
        // Guarded like the opening trace call, so traceEnd only runs while a trace is in progress.
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEnd()
        }
    }
}

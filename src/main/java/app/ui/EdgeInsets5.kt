/*
 * Keeps five inset values and, inside a composer group, picks one of them and exposes it as
 * animated state. The pick depends on the fixed flag and on the type of the most recent
 * interaction in a remembered list. newNode only wraps createNode in a group and trace event.
 * createNode remembers three objects in slots in a fixed order: the interaction list, a collector
 * block built from uiHost and that list, and a PageSource of FloatDp. It then launches the
 * collector and an InsetAnimator as effects and returns the source's state. equals and hashCode
 * use all five fields.
 */
package app.ui

/**
 * Each field is a candidate inset in dp units; createNode selects exactly one per composition.
 */
internal class EdgeInsets5(
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float,
    private val start: Float
) {
    /**
     * Equal only when all five fields match under FloatDp.sameValue; a same-reference check
     * returns true first, and null or a different type returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && other is EdgeInsets5) {
            if (!FloatDp.sameValue(left, other.left)) {
                return false
            }
            if (!FloatDp.sameValue(top, other.top)) {
                return false
            }
            if (!FloatDp.sameValue(right, other.right)) {
                return false
            }
            if (!FloatDp.sameValue(bottom, other.bottom)) {
                return false
            }
            if (!FloatDp.sameValue(start, other.start)) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Starts from left's hash times 31 and threads the running value through HashMixer.combine for
     * top, right and bottom, each with factor 31, then adds start's hash; it reads the same five
     * fields that equals compares.
     */
    override fun hashCode(): Int {
        val leftHash = FloatDp.hashOf(left) * 31
        val topHash = HashMixer.combine(top, leftHash, 31)
        val rightHash = HashMixer.combine(right, topHash, 31)
        val bottomHash = HashMixer.combine(bottom, rightHash, 31)
        return FloatDp.hashOf(start) + bottomHash
    }

    /**
     * The caller's changed flags are passed on masked with 0x3fe, which clears bit 0 and every bit
     * above bit 9 before createNode sees them.
     */
    fun newNode(fixed: Boolean, uiHost: PageProvider, composer: UiComposer, changed: Int): ValueProvider3<FloatDp> {
        Tracer.startGroup(composer, -2045116089, SwipeButtonDefaults.decodeString("", (PcgRandom.mask() xor 0xfffff365.toInt()).toShort(), (PcgRandom.mask() xor 0xfffff2d6.toInt()).toShort()))
        if (Tracer.isTracing()) {
            // Decodes the trace label from its encoded code points.
            val shift = (SeedEscrow2.mask() xor 0x61ff).toShort()
            val offset = (SeedEscrow2.mask() xor 0x5359).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                codePoints[count] = codec.encode(codec.decode(codePoint) - (shift + count) - offset)
                count++
            }
            Tracer.traceEvent(-2045116089, changed, -1, String(codePoints, 0, count))
        }
        // The group opened above must be closed after this call, and endTrace runs only when
        // tracing was active, matching the traceEvent call.
        val result: ValueProvider3<FloatDp> = createNode(fixed, uiHost, composer, changed and 0x3fe)
        if (Tracer.isTracing()) {
            Tracer.endTrace()
        }
        Tracer.endGroup(composer)
        return result
    }

    private fun createNode(fixed: Boolean, uiHost: PageProvider, composer: UiComposer, changed: Int): ValueProvider3<FloatDp> {
        Tracer.startGroup(composer, -1312510462, ClassUtil.decodeString("", (SeedGenerator2.mask() xor 0x2d4a).toShort()))
        if (Tracer.isTracing()) {
            Tracer.traceEvent(-1312510462, changed, -1, MetadataValues.decodeString("", (RandomSource2.mask() xor 0xffffb3f0.toInt()).toShort(), (RandomSource2.mask() xor 0xffffbf78.toInt()).toShort()))
        }
        // Decodes the source label shared by the groups below.
        val shift = (SeedGenerator2.mask() xor 0x5cce).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            codePoints[count] = codec.encode(shift + shift + shift + count + codec.decode(codePoint))
            count++
        }
        val sourceInfo = String(codePoints, 0, count)
        Tracer.startGroup(composer, -842871664, sourceInfo)
        // On first composition the slot holds UiComposer.empty, so a new list is created and
        // stored; later passes reuse that same list.
        var storedList = composer.nextSlot()
        if (storedList === UiComposer.empty) {
            storedList = StateLists.newList()
            composer.updateValue(storedList)
        }
        val interactions = storedList as StateList<UiInteraction>
        Tracer.endGroup(composer)
        Tracer.startGroup(composer, -842867785, sourceInfo)
        // Bits in mask 0x70 describe uiHost. With changed = 0, 0 xor 0x30 = 48 > 32, so
        // composer.changed(uiHost) decides. With 0x20, the second test is true without asking the
        // composer. With 0x10, both tests are false.
        val hostChanged = (((changed and 0x70) xor 0x30) > 32 && composer.changed(uiHost)) || (changed and 0x30) == 32
        var storedCollector = composer.nextSlot()
        // The collector is rebuilt when uiHost changes, so it never keeps working from a stale
        // host.
        if (hostChanged || storedCollector === UiComposer.empty) {
            storedCollector = InteractionCollector(uiHost, interactions, null)
            composer.updateValue(storedCollector)
        }
        val collectBlock = storedCollector as TwoArgFunction<*, *, *>
        Tracer.endGroup(composer)
        Effects.launch(uiHost, collectBlock, composer, (changed shr 3) and 0xe)
        // Only the last interaction counts; an empty list yields null.
        val interaction = ListExtensions.lastOrNull(interactions) as UiInteraction?
        val insetValue: Float = if (!fixed) {
            start
        } else if (interaction is LongWrapper2) {
            top
        } else if (interaction is DefaultConstants) {
            bottom
        } else if (interaction is ListItem2) {
            right
        } else {
            left
        }
        Tracer.startGroup(composer, -842818443, sourceInfo)
        var storedSource = composer.nextSlot()
        // The source is created once with the first chosen value. Later targets reach it only
        // through InsetAnimator, so the object returned as state stays the same across
        // recompositions.
        if (storedSource === UiComposer.empty) {
            storedSource = PageSource(FloatDp.of(insetValue), TypeConverters.forDp(FloatDp.Companion))
            composer.updateValue(storedSource)
        }
        val binding = storedSource as PageSource<FloatDp, *>
        Tracer.endGroup(composer)
        val insetSize: FloatDp = FloatDp.of(insetValue)
        Tracer.startGroup(composer, -842814943, sourceInfo)
        // Using or rather than || evaluates every operand, so each changed check runs on every
        // pass. The bit tests force a change for fixed when (changed and 6) == 4 and for this when
        // (changed and 0x180) == 256.
        val inputsChanged = composer.changedValue(binding) or composer.changedFloat(insetValue) or
                ((((changed and 0xe) xor 6) > 4 && composer.changedBoolean(fixed)) || (changed and 6) == 4) or
                !(((((changed and 0x380) xor 0x180) <= 256) || !composer.changed(this)) && (changed and 0x180) != 256) or
                composer.changedValue(interaction)
        var storedAnimator = composer.nextSlot()
        if (inputsChanged || storedAnimator === UiComposer.empty) {
            // The animator is recreated whenever the binding, target value, fixed flag, this
            // instance or last interaction differs from the previous pass.
            storedAnimator = InsetAnimator(binding, insetValue, fixed, this, interaction, null)
            composer.updateValue(storedAnimator)
        }
        val animateBlock = storedAnimator as TwoArgFunction<*, *, *>
        Tracer.endGroup(composer)
        Effects.launch(insetSize, animateBlock, composer, 0)
        // Callers read the binding's current value through this provider rather than the raw
        // insetValue.
        val valueProvider: ValueProvider3<FloatDp> = binding.asState()
        if (Tracer.isTracing()) {
            Tracer.endTrace()
        }
        Tracer.endGroup(composer)
        return valueProvider
    }
}

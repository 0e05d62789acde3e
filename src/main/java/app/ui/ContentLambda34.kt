/*
 * Implements a composable content call that either returns early or lays out content. Otherwise it
 * keeps a WrapperDisposable scope across calls and derives a StateScopeBinding from state and that
 * scope. It then hands a modifier sized by state, along with a cached LayoutContentLambda, to
 * ContentHelper.setContent. Each cached value is read with rememberedOwner and written with
 * updateRemembered, and each read sits between a Tracer.trace and a Tracer.endGroup.
 */
package app.ui

/**
 * The 2 passed to LambdaBase matches the two parameters of invoke. The changed field is compared
 * through changedInt and is also passed on to LayoutContentLambda.
 */
class ContentLambda34(
    @JvmField val state: AnimationState3,
    @JvmField val spacing: Float,
    @JvmField val header: Function2<Composer, Int, Unit>,
    @JvmField val footer: Function2<Composer, Int, Unit>,
    @JvmField val children: Function3<List<Placeable>, Composer, Int, Unit>,
    @JvmField val changed: Int
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        Tracer.record(composer, KeyTable.decodeLegacy("", (SeedSource3.seed() xor 0x66f3).toShort()))
        // The body is skipped only when the low two bits of flags equal 2 and the composer reports
        // skipping. Flags 6 (binary 110) gives 2 and may skip, while flags 7 gives 3 and always
        // runs the body.
        if ((flags and 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
            return
        }
        // traceStart and the endTrace at the end of invoke are both gated on isTracing, and a
        // skipped call returns before either of them runs.
        if (Tracer.isTracing()) {
            val traceShift = (TraceSeedSource.seed() xor 0xffff83c2.toInt()).toShort()
            val traceStep = (TraceSeedSource.seed() xor 0xffffce9a.toInt()).toShort()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceCount = 0
            // Builds a label by shifting each code point with an index-dependent offset mixed from
            // seeds. The later label loops use the same scheme with different formulas.
            while (traceReader.hasMore()) {
                val codePoint = traceReader.nextCodePoint()
                val mapper = CharMapper.forCodePoint(codePoint)
                traceCodes[traceCount] =
                    mapper.charFor(mapper.codeOf(codePoint) - (traceCount * traceStep xor traceShift.toInt()))
                traceCount++
            }
            Tracer.traceStart(-1572959552, flags, -1, String(traceCodes, 0, traceCount))
        }
        val groupShift = (GroupSeedSource.seed() xor 0x9e6).toShort()
        val groupStep = (GroupSeedSource.seed() xor 0xc39).toShort()
        val groupCodes = IntArray("".length)
        val groupReader = CodePointReader("")
        var groupCount = 0
        while (groupReader.hasMore()) {
            val codePoint = groupReader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            groupCodes[groupCount] = mapper.charFor(mapper.codeOf(codePoint) - (groupShift + groupCount) + groupStep)
            groupCount++
        }
        Tracer.trace(composer, 773894976, String(groupCodes, 0, groupCount))
        val scopeShift = (SeedSource3.seed() xor 0x683c).toShort()
        val scopeCodes = IntArray("".length)
        val scopeReader = CodePointReader("")
        var scopeCount = 0
        while (scopeReader.hasMore()) {
            val codePoint = scopeReader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            scopeCodes[scopeCount] = mapper.charFor(mapper.codeOf(codePoint) - (scopeShift + scopeCount))
            scopeCount++
        }
        Tracer.trace(composer, -954363344, String(scopeCodes, 0, scopeCount))
        // The first run finds Composer.EMPTY and stores a WrapperDisposable around a new scope,
        // and later runs reuse it. The cast below assumes the slot holds that type.
        val cached4 =
            composer.rememberedOwner()
        val owner: Any?
        if (cached4 == Composer.EMPTY) {
            val scope2 = ComposerHelper.createScope(Defaults2, composer)
            val wrapper = WrapperDisposable(scope2)
            composer.updateRemembered(wrapper)
            owner = wrapper
        } else {
            owner = cached4
        }
        owner as WrapperDisposable
        // This endGroup and the one after owner.scope() close the two groups that the preceding
        // Tracer.trace calls opened, and removing either one leaves those groups unpaired.
        Tracer.endGroup(composer)
        val scope = owner.scope()
        Tracer.endGroup(composer)
        val markerShift = (MarkerSeedSource.seed() xor 0x58a7).toShort()
        val markerCodes = IntArray("".length)
        val markerReader = CodePointReader("")
        var markerCount = 0
        while (markerReader.hasMore()) {
            val codePoint = markerReader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            markerCodes[markerCount] = mapper.charFor((markerShift.toInt() xor markerCount) + mapper.codeOf(codePoint))
            markerCount++
        }
        val marker = String(markerCodes, 0, markerCount)
        Tracer.trace(composer, -702885223, marker)
        // The non-short-circuit or makes both changed calls run every time. The binding is rebuilt
        // when state or scope differs or when the slot is empty.
        val bindingChanged = composer.changed(state) or composer.changed(scope)
        var binding = composer.rememberedOwner()
        if (bindingChanged || binding == Composer.EMPTY) {
            binding = StateScopeBinding(state, scope)
            composer.updateRemembered(binding)
        }
        binding as StateScopeBinding
        Tracer.endGroup(composer)
        val inserted = OutcomeFactory.build(
            ModifierWrapper.wrap(
                Modifier3.fillMaxWidth()
                    .padding(Alignments.padding())
                    .size(state)
            )
        )
        Tracer.trace(composer, -702869258, marker)
        // The flags are joined with or, so all six change checks run even after one of them
        // reports true.
        val m0 = composer.changedFloat(spacing)
        val m1 = composer.changed(header)
        val updated = m0 or m1
        val m2 = composer.changed(footer) or updated
        val m3 = composer.changed(children) or m2
        val m4 = composer.changedInstance(binding) or m3
        val m5 = composer.changedInt(changed) or m4
        var content = composer.rememberedOwner()
        // A new LayoutContentLambda is built only when a captured input changed or the slot is
        // empty; otherwise the cached one is reused.
        if (m5 || content == Composer.EMPTY) {
            content = LayoutContentLambda(spacing, header, footer, binding, changed, children)
            composer.updateRemembered(content)
        }
        content as Function2<Composer, Int, Unit>
        Tracer.endGroup(composer)
        ContentHelper.setContent(
            inserted,
            content,
            composer,
            0,
            0
        )
        if (Tracer.isTracing()) {
            Tracer.endTrace()
        }
    }
}

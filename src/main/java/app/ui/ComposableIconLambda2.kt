/*
 * Composable lambda that creates or reuses one layout node and renders content inside it, with a
 * modifier adjusted by icon spacing for whichever icon lambdas are present. render opens tracing
 * and returns early when the group can be skipped. Otherwise it builds the modifier, resolves
 * alignment and the composition local map, sets up the node's key hash and modifier, and finally
 * invokes content. invoke only delegates to render.
 */
package app.ui

class ComposableIconLambda2(
    val modifier: BindingHolder,
    val leadingIcon: ((Composer, Int) -> Unit)?,
    val trailingIcon: ((Composer, Int) -> Unit)?,
    val content: (Composer, Int) -> Unit,
) : LambdaBase(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }

    fun render(composer: Composer, changed: Int) {
        Tracer.start(
            composer,
            StringDecoderC2.decode("", (RandomSource3.next() xor 2874).toShort())
        )

        // When the low two bits of changed equal 2 (for example changed=6, since 6 and 3 = 2) and
        // the composer reports skipping, the group jumps to its end and nothing below runs.
        if (changed and 3 == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
            return
        }

        // The detailed trace call and the building of its label happen only when tracing is
        // enabled.
        if (Tracer.isTraced()) {
            Tracer.trace(
                -1728894036,
                changed,
                -1,
                DigestHelper.decode("", (RandomSource.next() xor 57677).toShort(), (RandomSource.next() xor 60022).toShort())
            )
        }

        // Each icon slot gets PathContentRenderer.icon() spacing when its lambda is non-null and
        // FloatDp.of(0) otherwise; the remaining spacing arguments are 0.0f, and 10 and null are
        // passed as given.
        val effectiveModifier = Dp2.modifierFor(
            BindingHolder.wrap(modifier, Modifier3.DEFAULT, 1.0f, false, 2, null),
            if (leadingIcon != null) PathContentRenderer.icon() else FloatDp.of(0),
            0.0f,
            if (trailingIcon != null) PathContentRenderer.icon() else FloatDp.of(0),
            0.0f,
            10,
            null,
        )

        val content = content

        Tracer.trace(
            composer,
            733328855,
            TextDecoder.decode("", (Seeds.seed2() xor 39528).toShort())
        )

        // Each of the three loops below builds a label string in the same way. It walks the code
        // points of its source and maps each one through CharDecoder with a shift made from seed
        // values and the index. It then keeps only the filled prefix of the array.
        val materialLocal = MrtdSessionState.state
        val s0 = (RandomSource3.next() xor 30117).toShort()
        val s1 = (RandomSource3.next() xor 10807).toShort()
        val chars0 = IntArray("".length)
        var cp0 = 0
        var ci0 = 0
        val obf0 = StringCursor("")
        while (obf0.hasNext()) {
            cp0 = obf0.nextCodePoint()
            val decoder0 = CharDecoder.of(cp0)
            chars0[ci0] = decoder0.decode(
                (ci0 * s1.toInt() xor s0.toInt()) + decoder0.offsetOf(cp0)
            )
            ci0++
        }
        val contentAlignment = HashUtil.alignment(
            -1323940314,
            composer,
            materialLocal,
            String(chars0, 0, ci0),
            false,
        )

        val compositeKey = CacheUtils.pollDelayed(composer, 0)

        val currentCompositionLocalMap = composer.currentValueProvider()
        val materialized = ComposableSupportKt.materialize(composer, effectiveModifier)

        val layoutNodeFactory = UiNode.layoutCallbacks
        val nodeConstructor = layoutNodeFactory.rememberRef()

        val s2 = (SlotStore.slot1() xor 23358).toShort()
        val s3 = (SlotStore.slot1() xor 5418).toShort()
        val chars1 = IntArray("".length)
        var cp1 = 0
        var ci1 = 0
        val obf1 = StringCursor("")
        while (obf1.hasNext()) {
            cp1 = obf1.nextCodePoint()
            val decoder1 = CharDecoder.of(cp1)
            chars1[ci1] = decoder1.decode(
                decoder1.offsetOf(cp1) - (s2 + ci1) - s3
            )
            ci1++
        }
        Tracer.trace(
            composer,
            -692256719,
            String(chars1, 0, ci1),
        )

        if (composer.getCurrentSlot() == null) {
            CacheUtils.reset()
        }
        composer.startReplaceGroup()

        // On first composition a new node is built from nodeConstructor; on recomposition the
        // existing node is reused instead.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }

        val localBox = MutableStateValue.box(composer)

        val setCompositeKeyHash = HashUtil.bindNode(layoutNodeFactory, localBox, contentAlignment, localBox, currentCompositionLocalMap)
        // The key hash is written only for a new node or when the stored key differs from
        // compositeKey, so recompositions with an unchanged key skip the update.
        if (localBox.getInserting() || !Objects2.equal(localBox.getCurrentKey(), compositeKey)) {
            HashUtil.update(
                setCompositeKeyHash,
                compositeKey,
                localBox,
                compositeKey,
            )
        }

        // The materialized modifier is written after the node exists and its key hash has been
        // handled.
        MutableStateValue.write(
            localBox,
            materialized,
            layoutNodeFactory.endState(),
        )

        val text1 = LabelDecoder.decode("", (Seeds.seed2() xor 60553).toShort())

        Tracer.trace(composer, -2146769399, text1)

        val boxScope = BoxScopeHolder.instance

        val s4 = (Seeds.seed2() xor 57844).toShort()
        val chars2 = IntArray("".length)
        var cp2 = 0
        var ci2 = 0
        val obf2 = StringCursor("")
        while (obf2.hasNext()) {
            cp2 = obf2.nextCodePoint()
            chars2[ci2] = CharDecoder.of(cp2).decode(
                CharDecoder.of(cp2).offsetOf(cp2) - ((s4 + s4) + s4 + ci2)
            )
            ci2++
        }
        Tracer.trace(
            composer,
            602710734,
            String(chars2, 0, ci2),
        )
        // content is invoked last, once the node, its key hash and its modifier have been set up.
        HashUtil.invokeBlock(0, content, composer, composer, composer)

        if (HashUtil.isChanged(composer, composer, composer)) {
            Tracer.endRestartGroup()
        }
    }
}

/*
 * Emits one layout node on a composer and runs the wrapped content lambda inside it. invoke may
 * skip the whole group, or else optionally starts a trace event. It then builds a cached measure
 * policy from the default alignment and placement, and creates or reuses a node. On that node it
 * applies the policy, the current key and the materialized empty modifier, then runs content and
 * closes the group and the node. These steps have to run in this order on the same composer:
 * startNode comes before createNode or useNode, and content runs before endGroup and endNode.
 */
package app.ui

/**
 * Emits a layout node and places [content] inside it.
 */
class ContentLambda(
    @JvmField val content: TernaryFunction<LayoutScope, Composer, Int, Unit>
) : LambdaBase(2),
    BinaryFunction2<Composer, Int, Unit> {

    override fun invoke(
        click: Composer,
        change: Int
    ) {
        Tracer.log(
            click,
            SourceInfoDecoder.decode(
                "",
                (TextPad.value() xor 0xffffac0b.toInt()).toShort(),
                (TextPad.value() xor 0xffffbbf8.toInt()).toShort()
            )
        )
        // When (change and 3) equals 2 while the composer is skipping, the group is skipped. For
        // example, change 6 has low bits 10 and skips, while change 5 has low bits 01 and does
        // not.
        if (
            change and 3 == 2 &&
            click.skipping
        ) {
            click.skipToGroupEnd()
            return
        }
        // The trace event starts only while tracing is active, and change is passed through to it.
        if (Tracer.isTraceInProgress()) {
            val mask = (TextSalt.value() xor 0xffff8a74.toInt()).toShort()
            val salt = (TextSalt.value() xor 0xffffb66e.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val code = reader.nextCodePoint()
                val codec = CharCodec.forCode(code)
                codes[count] = codec.fromValue(codec.toValue(code) - (mask + count) + salt)
                count++
            }
            Tracer.traceEventStart(
                1370231018,
                change,
                -1,
                String(codes, 0, count)
            )
        }

        val local = AlignmentSource.shared.defaultAlignment()

        val ctx = PlacementSource.shared.defaultPlacement()

        val content = this.content

        val label = (TextSalt.value() xor 0xffff9c90.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.nextCodePoint()
            val codec = CharCodec.forCode(code)
            codes[count] = codec.fromValue(codec.toValue(code) - (label + count))
            count++
        }
        Tracer.markerStart(click, 693286680, String(codes, 0, count))

        val modifier = ModifierChain.empty

        // The measure policy comes from the default alignment and placement read above, through
        // rememberCached on this composer.
        val reference = MeasurePolicies.rememberCached(
            local,
            ctx,
            click,
            54
        )

        Tracer.markerStart(
            click,
            -1323940314,
            MarkerDecoder.decode(
                "",
                (TextSalt.value() xor 0xffff88e0.toInt()).toShort()
            )
        )

        val normalised = CacheScope.currentKey(
            click,
            0
        )

        val locals = click.currentLocals()

        val data = ModifierMaterializer.materialize(
            click,
            modifier
        )

        val binding = UiNode.factory

        val instrument = binding.updater()

        Tracer.markerStart(
            click,
            -692256719,
            LabelDecoder.decode(
                "",
                (TextShift.value() xor 0xffffd048.toInt()).toShort()
            )
        )

        if (
            click.applier == null
        ) {
            CacheScope.reset()
        }

        // startNode must come before createNode or useNode. While inserting, a node is created
        // from the factory's updater; otherwise the existing node is reused.
        click.startNode()

        if (
            click.inserting
        ) {
            click.createNode(
                instrument
            )
        } else {
            click.useNode()
        }

        val composer2 =
            NodeUpdater.of(click)

        val keySetter = NodeSetup.applyPolicy(
            binding,
            composer2,
            reference,
            composer2,
            locals
        )

        // The key is written again only on insert or when the stored value differs from the
        // current key, so an unchanged recomposition skips that write.
        if (
            composer2.inserting ||
            !ValueChecks.sameValue(
                composer2.currentValue(),
                normalised
            )
        ) {
            NodeSetup.applyKey(
                keySetter,
                normalised,
                composer2,
                normalised
            )
        }

        // The materialized empty modifier is written last, together with the factory's state.
        NodeUpdater.updateValue(
            composer2,
            data,
            binding.state()
        )

        Tracer.markerStart(
            click,
            -407918630,
            TagDecoder.decode(
                "",
                (TextShift.value() xor 0xffff95fe.toInt()).toShort(),
                (TextShift.value() xor 0xffff88a9.toInt()).toShort()
            )
        )

        // content runs between startNode and endNode on the same composer, with
        // LayoutScopeImpl.instance as its scope.
        content.invoke(LayoutScopeImpl.instance, click, 6)

        Tracer.endGroup(click)

        click.endNode()

        // The trace event ends only when NodeSetup.skip returns true for this composer.
        if (
            NodeSetup.skip(
                click,
                click,
                click
            )
        ) {
            Tracer.traceEventEnd()
        }
    }
}

/*
 * Renders one item of a paged layout inside a composition and passes it to ComposeCore.layout,
 * remembering its per-item objects across recompositions. Each remembered object is read from its
 * own marker group and rebuilt only when its slot is empty or its key reports a change. The
 * owner's current value and its target are compared with this item's value to pick the item's
 * starting position and its flag.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal final class ComposableContentLambda4(
    val owner: Owner,
    val value: Any?,
    private val block: Function1<Any?, Any?>,
    private val lengthState: PagingPresenter,
    private val content: QuadFunction,
    private val focusFlow: FocusFlow
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The untyped entry point unboxes the composer and the change bits, then always returns
        // Unit.
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Composer, intValue: Int) {
        Tracer.recordSource(composer, ChainDiagnostics.decodeKeyed("", (SlotStore.value() xor 0x6ff2).toShort(), (SlotStore.value() xor 0x3cb3).toShort()))
        // The body runs only when the low change bits are not exactly 2 or shouldExecute otherwise
        // asks for it; when it does not run, the else branch skips the whole group.
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            if (Tracer.isTracing()) {
                Tracer.traceEventStart(885640742, intValue, -1, KeyTable.decode("", (SeedSource.value() xor 0x5c28).toShort()))
            }
            val marker = LabelDecoder.decode("", (MaskSource.value() xor -0x6deb).toShort())
            Tracer.recordMarkerStart(composer, 1908352303, marker)
            val slotKey = Composer.slotKey
            var stateSlot = composer.rememberedValue()
            if (stateSlot === slotKey.empty()) {
                // The holder is made once from block applied to lengthState and then reused, so
                // later compositions see the same instance.
                stateSlot = block.invoke(lengthState) as FloatStateHolder
                composer.updateRememberedValue(stateSlot)
            }
            val state = stateSlot as FloatStateHolder
            Tracer.recordMarkerEnd(composer)
            val modifier = Objects2.isEqual(owner.state().current(), value)
            Tracer.recordMarkerStart(composer, 1908359436, marker)
            val valueOf = composer.changed(modifier)
            var positionSlot = composer.rememberedValue()
            // The key is whether this item equals the owner's current value, so the position is
            // rebuilt whenever that flips. For example, when current becomes value, modifier turns
            // true and the position resets to the shared origin.
            if (valueOf || positionSlot === slotKey.empty()) {
                positionSlot = if (Objects2.isEqual(owner.state().current(), value)) {
                    PagePosition.shared.origin()
                } else {
                    (block.invoke(lengthState) as FloatStateHolder).position()
                }
                composer.updateRememberedValue(positionSlot)
            }
            val position = positionSlot as PagePosition
            Tracer.recordMarkerEnd(composer)
            Tracer.recordMarkerStart(composer, 1908370630, marker)
            var flagSlot = composer.rememberedValue()
            if (flagSlot === slotKey.empty()) {
                flagSlot = FlagCell(Objects2.isEqual(value, owner.target()))
                composer.updateRememberedValue(flagSlot)
            }
            val flag = flagSlot as FlagCell
            Tracer.recordMarkerEnd(composer)
            val interaction = state.interaction()
            val base = Decoration.base
            Tracer.recordMarkerStart(composer, 1908389029, marker)
            val stateChanged = composer.changedInstance(state)
            var handlerSlot = composer.rememberedValue()
            // A new StateCallback is built only when a different state instance is seen, keeping
            // the handler stable otherwise.
            if (stateChanged || handlerSlot === slotKey.empty()) {
                handlerSlot = StateCallback(state)
                composer.updateRememberedValue(handlerSlot)
            }
            val handler = handlerSlot as Function3<Any?, Any?, Any?, Any?>
            Tracer.recordMarkerEnd(composer)
            val decorated = DecorationOps.withHandler(base, handler)
            flag.set(Objects2.isEqual(value, owner.target()))
            val flagged = decorated.withFlag(flag)
            Tracer.recordMarkerStart(composer, 1908382594, marker)
            val valueChanged = composer.changedInstance(value)
            var matcherSlot = composer.rememberedValue()
            // The matcher is tied to the identity of value and is replaced when a different
            // instance arrives.
            if (valueChanged || matcherSlot === slotKey.empty()) {
                matcherSlot = ValueMatcher(value)
                composer.updateRememberedValue(matcherSlot)
            }
            val matcher = matcherSlot as Function1<Any?, Any?>
            Tracer.recordMarkerEnd(composer)
            Tracer.recordMarkerStart(composer, 1908404530, marker)
            val positionChanged = composer.changedValue(position)
            var callbackSlot = composer.rememberedValue()
            // Unlike the two checks above, this one compares the position by value, not by
            // instance.
            if (positionChanged || callbackSlot === slotKey.empty()) {
                callbackSlot = PositionCallback(position)
                composer.updateRememberedValue(callbackSlot)
            }
            val positionCallback = callbackSlot as Function2<Any?, Any?, Any?>
            Tracer.recordMarkerEnd(composer)
            ComposeCore.layout(
                owner, matcher, flagged, interaction, position, positionCallback, null,
                ContentFactory.wrap(-616195562, true, ContentLambda(content, value, lengthState, focusFlow), composer, 54) as Function3<Any?, Any?, Any?, Any?>,
                composer, 12582912, 64
            )
            if (Tracer.isTracing()) {
                Tracer.traceEventEnd()
            }
        } else {
            // Skipping leaves every remembered slot and child group untouched for this pass.
            composer.skipToGroupEnd()
        }
    }
}

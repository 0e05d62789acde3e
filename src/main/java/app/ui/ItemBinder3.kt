package app.ui

import java.util.List
import kotlin.jvm.internal.Lambda

internal class ItemBinder3(
    private val binder: PentaFunction,
    private val items: List<Any>,
) : Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(
        interactionContext: Any?,
        index: Any?,
        composer: Any?,
        renderFlags: Any?,
    ): Any {
        this.bindItem(interactionContext as ActionContext, (index as Number).toInt(), composer as UiComposer, (renderFlags as Number).toInt())
        return Unit
    }

    private fun bindItem(ctx: ActionContext, index: Int, composer: UiComposer, renderFlags: Int) {
        var renderFlags = renderFlags
        // Rebuilds the source text from its encoded code points
        val sourceKey = (SlotStore.nextKey() xor 0x7287).toShort()
        val sourceCodePoints = IntArray("".length)
        val sourceCursor = CharCursor("")
        var sourceCount = 0
        while (sourceCursor.hasNext()) {
            val codePoint = sourceCursor.next()
            val codec = CharCodec.of(codePoint)
            sourceCodePoints[sourceCount] = codec.encode(sourceKey + sourceKey + sourceCount + codec.decode(codePoint))
            sourceCount++
        }
        Tracer.traceStart(composer, String(sourceCodePoints, 0, sourceCount))
        if ((renderFlags and 6) == 0) {
            renderFlags = renderFlags or (if (composer.changed(ctx)) 4 else 2)
        }
        if ((renderFlags and 48) == 0) {
            renderFlags = renderFlags or (if (composer.changed(index)) 32 else 16)
        }

        if (composer.shouldExecute((renderFlags and 147) != 146, (renderFlags and 1))) {
            if (Tracer.isTraceInProgress()) {
                // Rebuilds the event text from its encoded code points
                val eventFirstKey = (PcgRandom.nextKey() xor 0xffffcd56.toInt()).toShort()
                val eventSecondKey = (PcgRandom.nextKey() xor 0xfffff939.toInt()).toShort()
                val eventCodePoints = IntArray("".length)
                val eventCursor = CharCursor("")
                var eventCount = 0
                while (eventCursor.hasNext()) {
                    val codePoint = eventCursor.next()
                    val codec = CharCodec.of(codePoint)
                    eventCodePoints[eventCount] = codec.encode(eventFirstKey + eventCount + codec.decode(codePoint) + eventSecondKey)
                    eventCount++
                }
                Tracer.traceEventStart(-1091073711, renderFlags, -1, String(eventCodePoints, 0, eventCount))
            }
            binder.invoke(ctx, index, items.get(index), composer, renderFlags and 126)
            if (Tracer.isTraceInProgress()) {
                Tracer.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

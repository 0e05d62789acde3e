/*
 * Provides a single shared three-argument draw callback that unpacks an Offset and a Color into
 * packed longs and draws at that offset with the dispatcher's current style.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal object OffsetUpdateLambda : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    fun invoke(drawScope: DrawScope, offset: Long, color: Long) {
        val dispatcher = Dispatcher29.shared
        Dispatcher29.drawAt(dispatcher, drawScope, offset, dispatcher.currentStyle(), color)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Offset and Color arrive boxed, so their packed long values are extracted before the
        // typed overload is called.
        invoke(p1 as DrawScope, (p2 as Offset).packedValue(), (p3 as Color).packedValue())
        return Unit
    }
}

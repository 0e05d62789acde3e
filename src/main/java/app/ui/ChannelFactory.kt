/*
 * Builds a PageSection from the session, layer, span, flags, mapper, buffer, load callback and
 * index, and attaches it to the given modifier through materializeImpl; onLoad falls back to
 * DefaultCallback.value when omitted.
 */
package app.ui

internal object ChannelFactory {

    fun create(
        modifier: Modifier,
        session: PlayerSession,
        layer: Layer,
        annotatedSpan: AnnotatedSpan,
        onLoad: ((AnnotatedSpan) -> Unit) = DefaultCallback.value,
        enabled: Boolean,
        visible: Boolean,
        intMapper: IntMapper2,
        buffer: ThrottledBuffer,
        i: Int
    ): Modifier {
        // PageSection receives onLoad after buffer, not in the parameter order of create.
        return materializeImpl(
            modifier = modifier,
            elementFactory = PageSection(
                session,
                layer,
                annotatedSpan,
                enabled,
                visible,
                intMapper,
                buffer,
                onLoad,
                i
            )
        )
    }
}

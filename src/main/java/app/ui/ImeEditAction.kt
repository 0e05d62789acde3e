/*
 * Builds a modifier that adds indication and combined click handling, reusing one interaction
 * source across recompositions of the composer's group. Each call opens a traced group, fetches or
 * creates the remembered source, chains indication with a CombinedClickElement, then ends tracing
 * and the group.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ImeEditAction(
    @JvmField val indication: IndicationProvider,
    @JvmField val replaceText: Boolean,
    @JvmField val label: String?,
    @JvmField val callback: ValueKind2?,
    @JvmField val onSelect: () -> Unit,
    @JvmField val subtitle: String?,
    @JvmField val fallbackAction: (() -> Unit)?,
    @JvmField val onDismiss: (() -> Unit)?,
) : Lambda<FingerprintKey2>(3), (FingerprintKey2, Composer, Int) -> FingerprintKey2 {
    override fun invoke(p1: FingerprintKey2, composer: Composer, changed: Int): FingerprintKey2 {
        if (GroupTracing.beginGroup(-1525724089, composer, composer, "")) {
            Tracer.traceEventStart(-1525724089, changed, -1, "")
        }
        Tracer.sourceInformationMarkerStart(composer, -442512382, "")
        var value: Any? = composer.rememberedValue()
        // When nothing is remembered yet, the slot holds Composer.empty, so a new source is
        // created and stored for later calls.
        if (value == Composer.empty) {
            value = InteractionSources.create()
            composer.updateRememberedValue(value)
        }
        val interactionSource = value as InteractionTracker
        Tracer.sourceInformationMarkerEnd(composer)
        // Indication and the click element share interactionSource, so presses drive the visual
        // feedback.
        val result = IndicationModifiers.indication(FingerprintKey2, interactionSource, indication).then(
            CombinedClickElement(
                interactionSource,
                null,
                replaceText,
                label,
                callback,
                onSelect,
                subtitle,
                fallbackAction,
                onDismiss,
                true,
            )
        )
        if (Tracer.isTraceInProgress()) Tracer.traceEventEnd()
        composer.endGroup()
        return result
    }
}

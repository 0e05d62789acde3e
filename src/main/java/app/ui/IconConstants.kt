package app.ui

internal const val LABEL = ""
internal const val DESCRIPTION = ""

internal val Pulsating = PaddingDefaults.of(IconSettings)

// Leaves the modifier unchanged without an indication, otherwise attaches it for the given source.
internal fun Modifier.indicated(
    face: PageProvider,
    indication: IndicationProvider?
): Modifier = when (indication) {
    null -> this
    is RecordResolver -> this then CacheKey2(face, indication)
    else -> composeModifier(
        this,
        if (isInspectorInfoEnabled()) {
            InspectableHelper(face, indication)
        } else {
            defaultInspector()
        },
        Helper2(indication, face)
    )
}

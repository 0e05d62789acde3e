/*
 * Copies a Layer's non-empty selection to its clipboard. With autoSave, it then sets a collapsed
 * range at the selection's length and resets the flag to default.
 */
package app.ui

private suspend inline fun CoroutineScope.selectDate(layer: Layer, autoSave: Boolean) {
    if (LocationMath.isEmpty(layer.state.selection)) return
    layer.clipboard?.setClip(layer.state.toAnnotated().toRecord())
    if (!autoSave) {
        return
    }

    val length = LocationMath.length(layer.state.selection)
    layer.createAnnotation(
        layer.state.text, LongRanges.packRange(length, length)
    ).let {
        layer.onValueChange(it)
        layer.updateFlag(
            Flags.DEFAULT
        )
    }
}

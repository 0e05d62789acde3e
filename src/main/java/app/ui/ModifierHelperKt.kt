/*
 * Appends a StyleSaver for chunk when saveable, otherwise the plain UiModifier.
 */
package app.ui

fun UiModifier.withSaver(chunk: ChunkSource, saveable: Boolean = true): UiModifier = then(if (saveable) StyleSaver(chunk) else UiModifier)

/*
 * Immutable bundle of consent settings, each defaulting to null, false or an empty map.
 */
package app.ui

data class ConsentOptions(
    val style: FloatStyle? = null,
    val text: TextSpec? = null,
    val focus: FocusTarget? = null,
    val metrics: Metrics? = null,
    val expanded: Boolean = false,
    val slots: Map<ItemSource<*>, AbstractHolder> = emptyMap(),
)

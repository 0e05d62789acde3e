/*
 * Pairs a range key with the composable content that renders a string.
 */
package app.ui

class RenderPair(
    val range: RangeKey,
    val content: Callable3<String, UiComposer, Int, UnitValue>
) {}

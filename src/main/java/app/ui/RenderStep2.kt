/*
 * Stores every argument of a single EndTarget call. The generic invoke casts its two arguments to
 * a Composer and an int, then defers to the typed invoke, which repeats the call with the stored
 * values.
 */
package app.ui

/**
 * Restart lambda that calls [EndTarget] again with the captured arguments.
 */
class RenderStep2(
    val modifier: Modifier,
    val text: AnnotatedString,
    val onResult: kotlin.jvm.functions.Function1<LayoutResult, kotlin.Unit>,
    val hasEntries: Boolean,
    val entries: Map<String, InlineEntry>,
    val style: StyleSpec,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val resolver: ResolverSpec,
    val selection: SelectionHandle,
    val color: ColorSource,
    val onSubstitute: kotlin.jvm.functions.Function1<ChannelPublisher, kotlin.Unit>,
    val sizing: SizePolicy,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), kotlin.jvm.functions.Function2<kotlin.Any?, kotlin.Any?, kotlin.Unit> {
    override fun invoke(p1: kotlin.Any?, p2: kotlin.Any?) { return invoke(p1 as Composer, (p2 as Number).toInt()) }
    fun invoke(c: Composer, i: Int) {
        // The composer passed in is used instead of any stored one. The first changed value gets
        // bit 0 set, and both changed values pass through RouteLogger.set.
        EndTarget(
            modifier, text, onResult, hasEntries, entries, style, overflow, softWrap, maxLines, minLines,
            resolver, selection, color, onSubstitute, sizing, c,
            RouteLogger.set(changed or 0x1), RouteLogger.set(changed1), defaults
        )
    }
}

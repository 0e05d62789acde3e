/*
 * Provides Compose layouts whose measure policy is picked by holder and dark flag, and draws items
 * through a holder's resolve step. Two maps, one light and one dark, are filled at load time with
 * policies for entry1 through entry9. ScopeHost takes its policy from the matching map and builds
 * a new one for any other holder. An icon whose tag is a ScopeEntry can supply its own holder for
 * drawCached and its enabled state for isCached.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

private val lightSchemes: StateFlowHolder<CoroutineScopeHolder2, MeasurePolicy2> = createSchemes(isDark = false)

private val darkSchemes: StateFlowHolder<CoroutineScopeHolder2, MeasurePolicy2> = createSchemes(isDark = true)

/**
 * Shared instance that rememberEntry returns for the entry1, light case, so that case skips
 * remember.
 */
private val defaultPolicy: MeasurePolicy2 =
    MeasurePolicyHolder(CoroutineScopeHolder2.alignments.entry1(), false)

val boxPolicy: MeasurePolicy2 = BoxMeasurePolicy.instance

@Composable
fun ScopeHost(
    modifier: Modifier = Modifier,
    holder: CoroutineScopeHolder2 = CoroutineScopeHolder2.alignments.entry1(),
    isDark: Boolean = false,
    content: @Composable SessionInterceptor.() -> Unit,
) {
    // A holder missing from the map gets a new MeasurePolicyHolder on every recomposition, since
    // lookup does not remember it.
    val derivedLayoutFlags = lookup(holder, isDark)
    Layout(
        content = { SessionInterceptor.Default.content() },
        modifier = modifier,
        measurePolicy = derivedLayoutFlags,
    )
}

@Composable
fun rememberEntry(
    holder: CoroutineScopeHolder2,
    isDark: Boolean,
): MeasurePolicy2 {
    if (holder == CoroutineScopeHolder2.alignments.entry1() && !isDark) return defaultPolicy
    // Keyed on both arguments, so changing either one builds a new policy.
    return remember(holder, isDark) { MeasurePolicyHolder(holder, isDark) }
}

/**
 * Any tag that is not a ScopeEntry gives false, as does an entry whose enabled() is false.
 */
fun isCached(icon: IconSource): Boolean = entryOf(icon)?.enabled() == true

fun drawCached(
    canvas: Canvas2,
    item: Item4,
    icon: IconSource,
    direction: Direction2,
    x: Int,
    y: Int,
    holder: CoroutineScopeHolder2,
) {
    // The entry's holder overrides the passed holder only when it is non-null.
    val effective = entryOf(icon)?.holderOrNull() ?: holder
    // Sizes and positions are packed as (high shl 32) or (low and 0xFFFFFFFF).
    canvas.drawItem(
        item,
        effective.resolve(
            bucketCount = FocusRequesterValue((item.width.toLong() shl 32) or (item.height.toLong() and 0xFFFFFFFFL)),
            capacityHint = FocusRequesterValue(((y.toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32))),
            retryCount = direction,
        ),
    )
}

private fun createSchemes(isDark: Boolean): StateFlowHolder<CoroutineScopeHolder2, MeasurePolicy2> {
    val graph = StateFlowHolder<CoroutineScopeHolder2, MeasurePolicy2>(9)
    with(CoroutineScopeHolder2.alignments) {
        graph.put(entry1(), MeasurePolicyHolder(entry1(), isDark))
        graph.put(entry2(), MeasurePolicyHolder(entry2(), isDark))
        graph.put(entry3(), MeasurePolicyHolder(entry3(), isDark))
        graph.put(entry4(), MeasurePolicyHolder(entry4(), isDark))
        graph.put(entry5(), MeasurePolicyHolder(entry5(), isDark))
        graph.put(entry6(), MeasurePolicyHolder(entry6(), isDark))
        graph.put(entry7(), MeasurePolicyHolder(entry7(), isDark))
        graph.put(entry8(), MeasurePolicyHolder(entry8(), isDark))
        graph.put(entry9(), MeasurePolicyHolder(entry9(), isDark))
    }
    return graph
}

private fun lookup(holder: CoroutineScopeHolder2, isDark: Boolean): MeasurePolicy2 {
    val schemes = if (isDark) darkSchemes else lightSchemes
    return schemes.get(holder) ?: MeasurePolicyHolder(holder, isDark)
}

private fun entryOf(icon: IconSource): ScopeEntry? = icon.tag() as? ScopeEntry

@Composable
fun ScopeBox(
    modifier: Modifier,
) {
    Layout(
        measurePolicy = boxPolicy,
        modifier = modifier,
    )
}

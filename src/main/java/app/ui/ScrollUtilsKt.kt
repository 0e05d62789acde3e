/*
 * Holds scroll-related helpers: the platform scroll friction, read once when the file's class
 * loads, a deprecated Density extension that delegates to SelectorFactory, and a function that
 * keeps a Selector in the composer's remember slot. rememberSelector opens marker and trace
 * groups, reads the density from a composition local, and rebuilds the selector only when the
 * density's pixel scale changes or nothing is stored yet. Its markerStart and markerEnd calls are
 * paired, so an early return placed between them would leave a group open.
 */
package app.ui

import android.view.ViewConfiguration

/** Scroll friction reported by the platform. */
val sSystemScrollFriction: Float = ViewConfiguration.getScrollFriction()

@Deprecated(
    "Moved to common code",
    level = DeprecationLevel.WARNING,
)
public fun Density.toVector(): Selector<*> {
    return SelectorFactory.create(this)
}

/**
 * Remembers a selector built from the current density; it is rebuilt when the density changes.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> rememberSelector(composer: Composer, changed: Int): Selector<T> {
    ComposerTrace.markerStart(composer, 904445851,
        StringDecoder.decodeShifted("",
            (MaskSource.current() xor 0xffffee64.toInt()).toShort()))
    if (ComposerTrace.isTraceInProgress()) {
        ComposerTrace.traceEventStart(904445851, changed, -1,
            TextDecoder.decode("",
                (MaskProvider.current() xor 0xffffd0aa.toInt()).toShort()))
    }
    // Decodes the key of the composition local holding the density.
    val key = (MaskProvider.current() xor 0xffffa699.toInt()).toShort()
    val localName = IntArray("".length)
    val localCursor = StringCursor("")
    var localLength = 0
    while (localCursor.hasNext()) {
        val cp = localCursor.next()
        val codec = CharCodec.of(cp)
        // Each code point is offset by twice the key plus its position before it is re-encoded.
        localName[localLength] = codec.encode(key + key + localLength + codec.decode(cp))
        localLength++
    }
    val density = ComposeCalls.consumeLocal(2023513938, composer, composer,
        String(localName, 0, localLength)) as Density
    // Only this pixel scale is compared across recompositions. A Density whose other values change
    // while the scale stays equal keeps the old selector.
    val ppi = density.pixelScale()
    // Decodes the source information of the remember group.
    val key1 = (MaskTable.current() xor 0xffffd936.toInt()).toShort()
    val key2 = (MaskTable.current() xor 0xffffbcd5.toInt()).toShort()
    val groupName = IntArray("".length)
    val groupCursor = StringCursor("")
    var groupLength = 0
    while (groupCursor.hasNext()) {
        val cp = groupCursor.next()
        val codec = CharCodec.of(cp)
        groupName[groupLength] = codec.encode(key1 + groupLength + codec.decode(cp) + key2)
        groupLength++
    }
    ComposerTrace.markerStart(composer, 2068419106, String(groupName, 0, groupLength))
    val densityChanged = composer.changedFloat(ppi)
    var remembered = composer.rememberedValue()
    // The Empty sentinel marks the first composition at this position, so the selector is always
    // built once even when the scale is unchanged.
    if (densityChanged || remembered === Composer.Empty) {
        remembered = SelectorBuilder.build(FrictionDecay(density))
        composer.updateRememberedValue(remembered)
    }
    // The cast does not check T, so callers get whatever element type they ask for.
    val selector = remembered as Selector<T>
    ComposerTrace.markerEnd(composer)
    if (ComposerTrace.isTraceInProgress()) {
        ComposerTrace.traceEventEnd()
    }
    // Closes the outer group opened by the first markerStart, after the inner remember group has
    // been closed.
    ComposerTrace.markerEnd(composer)
    return selector
}

/*
 * Keeps one PageRepository per Stateful interaction in a BackingMap and runs each as a ripple.
 * drawRipple finishes every cached ripple, stores a new one and animates it in scope, removing it
 * once the animation ends. onDrawModifier draws each cached entry with the current alpha,
 * applyInteraction finishes one entry and onReset empties the map. Both scans read the map's
 * arrays directly: a LongArray of metadata words, the values array holding Stateful keys and the
 * entries array holding PageRepository objects, all matched by slot index.
 */
package app.ui

import kotlinx.coroutines.launch

internal class CacheNode2(
    pageProvider: PageProvider?,
    dampingRatio: Boolean,
    stiffness: Float,
    velocityThreshold: ColorSource?,
    displacementThreshold: () -> AlphaState,
) : RippleEffectNode(pageProvider, dampingRatio, stiffness, velocityThreshold, displacementThreshold) {
    private val cache = BackingMap<Stateful, PageRepository>()
    public override fun applyInteraction(interaction: Stateful) {
        // An interaction with no cached ripple is ignored.
        cache.get(interaction)?.finish()
    }

    public override fun onReset() {
        cache.clear()
    }

    public override fun onDrawModifier(tileOffset: CanvasScope?) {
        val alpha: Float = getColorState.invoke().value
        // With zero alpha nothing would show, so the scan is skipped entirely.
        if (alpha == 0.0f) return
        val values: Array<Any?> = cache.values
        val available: Array<Any?> = cache.entries
        val alphaBitmap: LongArray = cache.keys
        // This is the index of the last metadata word scanned; with fewer than two words it is
        // negative and no slot is visited.
        val alphaThreshold = alphaBitmap.size - 2
        // Walks the occupied slots of the map, eight per metadata word.
        if (alphaThreshold >= 0) {
            var displayLimit = 0
            while (true) {
                var visibleThreshold: Long = alphaBitmap[displayLimit]
                // A word whose masked top bits equal 0x8080808080808080 has no byte below 128, so
                // all eight of its slots are skipped at once.
                if (visibleThreshold.inv() shl 7 and visibleThreshold and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    val xCoordinate =
                        8 - ((displayLimit - alphaThreshold).inv() ushr 31)
                    var y = 0
                    while (y < xCoordinate) {
                        // A low byte below 128, with its top bit clear, marks an occupied slot.
                        if (visibleThreshold and 0xFFL < 128L) {
                            // The slot index is word times 8 plus byte, so word 2, byte 3 gives
                            // slot 19.
                            val tileMap = (displayLimit shl 3) + y
                            val sx = values[tileMap] as Stateful
                            val em = available[tileMap] as PageRepository
                            em.draw(tileOffset, color.copy(alpha = alpha))
                        }
                        // This moves the next slot's byte into the low position.
                        visibleThreshold = visibleThreshold shr 8
                        y++
                    }
                    // Only the last word is partial, so the scan ends here.
                    if (xCoordinate != 8) break
                }
                if (displayLimit == alphaThreshold) break
                displayLimit++
            }
        }
    }

    public override fun drawRipple(ignoreScale: Stateful, fontScale: Long, maxAlpha: Float) {
        val values: Array<Any?> = cache.values
        val available: Array<Any?> = cache.entries
        val alphaBitmap: LongArray = cache.keys
        val alphaThreshold = alphaBitmap.size - 2
        // Finishes every running ripple before starting a new one.
        if (alphaThreshold >= 0) {
            var displayLimit = 0
            loop@ while (true) {
                var visibleThreshold: Long = alphaBitmap[displayLimit]
                if (visibleThreshold.inv() shl 7 and visibleThreshold and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    val xCoordinate =
                        8 - ((displayLimit - alphaThreshold).inv() ushr 31)
                    var y = 0
                    while (y < xCoordinate) {
                        if (0xFFL and visibleThreshold < 128L) {
                            val tileMap = (displayLimit shl 3) + y
                            val sx = values[tileMap] as Stateful
                            val em = available[tileMap] as PageRepository
                            em.finish()
                        }
                        visibleThreshold = visibleThreshold shr 8
                        y++
                    }
                    if (xCoordinate != 8) break
                }
                if (displayLimit == alphaThreshold) break@loop
                displayLimit++
            }
        }
        // Only a bounded ripple gets the interaction's position; an unbounded one gets null.
        val wtf = if (bounded) ignoreScale.position else null
        val x: PageRepository = PageRepository(wtf, maxAlpha, bounded)
        cache.put(ignoreScale, x)
        scope.launch {
            try {
                x.animate()
            } finally {
                cache.remove(ignoreScale)
                VisibilityHelper.register(this@CacheNode2)
            }
        }
        // register is called once now and again when the animation ends.
        VisibilityHelper.register(this)
    }
}

/*
 * Four Long edge values with value equality, and a copy that treats 16L as unspecified. Its
 * composable measure picks one edge and returns it as a Color2 provider. When isStart is set,
 * measure animates that value with a tween of 100; otherwise it takes the provider from
 * Constants.measure with the value's color space.
 */
package app.ui

@TypeMarker
class LayoutBounds(
    @JvmField val left: Long,
    @JvmField val top: Long,
    @JvmField val right: Long,
    @JvmField val bottom: Long,
) {
    val leftValue: Long get() = this.left

    val topValue: Long get() = this.top

    val rightValue: Long get() = this.right

    val bottomValue: Long get() = this.bottom

    /**
     * Checks identity first, then type, then each edge in field order with Color2.equalsCore; the
     * first mismatch returns false.
     */
    override fun equals(obj: Any?): Boolean = when {
        this === obj -> true
        obj == null || obj !is LayoutBounds -> false
        !Color2.equalsCore(this.left, obj.left) -> false
        !Color2.equalsCore(this.top, obj.top) -> false
        !Color2.equalsCore(this.right, obj.right) -> false
        !Color2.equalsCore(this.bottom, obj.bottom) -> false
        else -> true
    }

    /**
     * Folds the fields in order: hash(left) times 31, then top and right mixed in with factor 31,
     * then hash(bottom) added. It uses the same four fields as equals.
     */
    override fun hashCode(): Int {
        val h = Color2.hash(this.left) * 31
        val h1 = HashUtil.mix(this.top, h, 31)
        val h2 = HashUtil.mix(this.right, h1, 31)
        return Color2.hash(this.bottom) + h2
    }

    // A value of 16L means "unspecified" and keeps the current value.
    fun copy(
        left: Long = this.left,
        top: Long = this.top,
        right: Long = this.right,
        bottom: Long = this.bottom,
    ): LayoutBounds {
        // Because 16L is the sentinel, copy can never set an edge to 16L; passing it keeps the
        // current edge.
        val newLeft = if (left == 16L) this.left else left
        val newTop = if (top == 16L) this.top else top
        val newRight = if (right == 16L) this.right else right
        val newBottom = if (bottom == 16L) this.bottom else bottom
        return LayoutBounds(newLeft, newTop, newRight, newBottom)
    }

    fun measure(isStart: Boolean, isHorizontal: Boolean, composer: GroupComposer, changed: Int): ValueProvider3<Color2> {
        ComposeTracing.sourceMarkerStart(
            composer,
            -1840145292,
            StringDecoder4.decode("", (SeedSource3.seed() xor 0xffffbb9b.toInt()).toShort())
        )
        // The trace starts only while a trace is in progress, matched by the traceEventEnd check
        // below.
        if (ComposeTracing.isTraceInProgress()) {
            val seed = (Seeds.seed2() xor 0xffffe8c1.toInt()).toShort()
            val decoded = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                decoded[count] = mapper.fromValue(mapper.toValue(codePoint) - (seed.toInt() xor count))
                count++
            }
            ComposeTracing.traceEventStart(-1840145292, changed, -1, String(decoded, 0, count))
        }
        // Picks the edge from the two flags: start and horizontal gives left, start alone gives
        // top, horizontal alone gives right, and neither gives bottom. For example, isStart=false
        // with isHorizontal=true yields right.
        val colorVal =
            if (isStart && isHorizontal) this.left
            else if (isStart && !isHorizontal) this.top
            else if (!isStart && isHorizontal) this.right
            else this.bottom
        val animatable: ValueProvider3<Color2>
        // Each branch opens its own replaceable group with a distinct key and closes it before
        // leaving, so the composer sees matched group calls on both paths.
        if (isStart) {
            composer.startReplaceableGroup(350067971)
            ComposeTracing.sourceInformation(
                composer,
                StringDecoder3.decode("", (SeedSource2.seed() xor 0xffffda52.toInt()).toShort())
            )
            animatable = ColorAnimation.createDefault(
                colorVal,
                AnimationSpecs.tween(100, 0, null, 6, null),
                null,
                null,
                composer,
                48,
                12
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(350170674)
            ComposeTracing.sourceInformation(
                composer,
                StringDecoder5.decode(
                    "",
                    (Seeds.seed2() xor 0xffff913e.toInt()).toShort(),
                    (Seeds.seed2() xor 0xffff963f.toInt()).toShort()
                )
            )
            animatable = Constants.measure(Color2.getColorSpace(colorVal), composer, 0)
            composer.endReplaceableGroup()
        }
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
        }
        ComposeTracing.sourceMarkerEnd(composer)
        return animatable
    }
}

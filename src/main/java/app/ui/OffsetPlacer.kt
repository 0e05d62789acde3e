/*
 * Layout element that reserves extra space around its content, with the amounts held in two
 * TextMetrics holders. onUpdate reads a value through the runner and stores state plus that value
 * in offsetX, and that value minus state in offsetY. measure reads only offsetX to adjust the
 * constraints and enlarge the reported size, while getValue exposes offsetY. Until onUpdate runs,
 * both holders contain state.
 */
package app.ui

class OffsetPlacer(val state: TextMetrics) : Placer, Anchorable, ValueHolder<TextMetrics> {

    private val offsetX: MutableValueHolder<TextMetrics> = FlowBuildersKt3.mutableStateOf(state)
    private val offsetY: MutableValueHolder<TextMetrics> = FlowBuildersKt3.mutableStateOf(state)

    /**
     * Equality and hashCode use only state, so two placers with the same state are equal even when
     * their holders differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffsetPlacer) return false
        return Objects2.areEqual(other.state, state)
    }

    override fun hashCode(): Int = state.hashCode()

    override fun createSpec(): ProducerWrapper<TextMetrics> = SpecFactory.create()

    override fun measure(scope: LayoutScope, anchor: Anchor3, constraints: Long): Dimensions {
        val i = readOffsetX().widthOf(scope, scope.direction())
        val i2 = readOffsetX().height(scope)
        val i3 = readOffsetX().spacingOf(scope, scope.direction())
        val i4 = readOffsetX().heightOf(scope)
        // The horizontal total is the width term plus the spacing term, and the vertical total is
        // the two height terms; for example i = 4 and i3 = 6 give 10, and i2 = 2 and i4 = 3 give
        // 5.
        val roundToPx = i3 + i
        val roundToPx2 = i4 + i2
        // The constraints are adjusted by the negated totals before the anchor resolves them; the
        // resolved offsets plus the totals then set the layout size, and the placement block gets
        // i and i2.
        val resolve = anchor.resolve(ConstraintUtils.constrain(constraints, -roundToPx, -roundToPx2))
        return scope.layout(
            ConstraintUtils.offsetX(constraints, resolve.xOffset() + roundToPx),
            ConstraintUtils.offsetY(constraints, resolve.yOffset() + roundToPx2),
            placementBlock = DrawLambda6(resolve, i, i2)
        )
    }

    /**
     * Reads through the runner with a new spec and rewrites both holders, so later measure and
     * getValue calls see the new values.
     */
    override fun onUpdate(runner: Runner) {
        val valueOf = runner.valueOf(SpecFactory.create())
        setOffsetX(ShapeFactoryKt.plus(state, valueOf))
        setOffsetY(ShapeFactoryKt.minus(valueOf, state))
    }

    private fun readOffsetY(): TextMetrics = offsetY.value

    private fun readOffsetX(): TextMetrics = offsetX.value

    private fun setOffsetY(value: TextMetrics) { offsetY.value = value }

    private fun setOffsetX(value: TextMetrics) { offsetX.value = value }

    override fun getValue(): TextMetrics = readOffsetY()
}

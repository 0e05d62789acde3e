/*
 * Pins the child's height to a value computed from the current TextMetrics and density. The
 * current metrics live in a state holder seeded with source. applyTo replaces them with source
 * combined with a key read from the scope, so later measures use the updated metrics.
 */
package app.ui

class SizeModifier2(
    val source: TextMetrics,
    inspectorInfo: SingleArgFunction<TransitionHolder2, Unit>,
    val size: BinaryFunction2<TextMetrics, Density, Int>
) : LazyStateHolder(inspectorInfo), LayoutModifier, SemanticsModifier {

    val stateRef = FlowBuildersKt3.create(source)

    private var current: TextMetrics
        get() = stateRef.getValue()
        set(value) { stateRef.setValue(value) }

    override fun measure(scope: Constraints, measurable: IconSource, constraints: Long): Dimensions {
        val s = size(current, scope)
        // A size of 0 lays out at 0x0 and never measures the child.
        return if (s == 0) {
            scope.layout(0, 0, placementBlock = NoOpConsumer6)
        } else {
            // For example, s = 48 sets both the minimum and maximum height to 48. The child's
            // width still comes from the incoming constraints.
            val placeable = measurable.measure(SpacingUtils.fixedConstraints(constraints, minHeight = s, maxHeight = s))
            scope.layout(placeable.width, s, placementBlock = SingleArgAction(placeable))
        }
    }


    override fun applyTo(scope: Runner) {
        current = ShapeFactoryKt.plus(source, scope.readKey(KeyProvider3.start()))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SizeModifier2) return false
        // size is compared by identity, so two distinct function instances make the modifiers
        // unequal even when source matches.
        return source == other.source && size === other.size
    }

    override fun hashCode(): Int {
        return source.hashCode() * 31 + size.hashCode()
    }
}

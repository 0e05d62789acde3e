package app.ui

/**
 * Resolves a [Feature] for a [Mode]:
 * > 1. [Mode.Direct] takes [directValue]
 * > 2. [Mode.Layout] takes the value provided through [layoutNode], else through [spec]
 * > 3. [Mode.Spec] takes the value provided through [spec], else through [layoutNode]
 *
 * Falls back to [Feature.defaultValue] when nothing is found.
 */
class ValueResolver3(
    val directValue: Feature?,
    @JvmField val layoutNode: LayoutLineage,
    @JvmField val spec: SpecHolder,
) : Function1<Mode, Feature> {
    override fun invoke(
        p1: Mode,
    ): Feature = resolve(direction = p1)

    fun resolve(
        direction: Mode,
    ): Feature =
        when (direction) {
            Mode.Direct -> directValue
            Mode.Layout -> {
                val parentValue =
                    layoutNode
                        .owner()
                        .findProvided()
                        ?: spec.source().findProvided()
                parentValue
                    ?.let { Feature(it.value()) }
            }

            Mode.Spec -> {
                val parentValue =
                    spec.source().findProvided()
                        ?: layoutNode
                            .owner()
                            .findProvided()
                parentValue
                    ?.let { Feature(it.value()) }
            }
        } ?: Feature.defaultValue()
}

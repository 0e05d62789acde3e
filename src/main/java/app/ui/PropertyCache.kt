/*
 * Caches one DelegatedState2 per owner, held through a holder delegate. getOrCreateState builds
 * the state lazily from the owner's start value and registers its storage with the owner. Every
 * call after that rebinds the mappers and refreshes the value. resetState rewrites the stored
 * values from the owner's current value.
 */
package app.ui

internal class PropertyCache<T, V : ArcPathNode> (
    private val owner: Owner,
    private val converter: TwoWayConverter<T, V>,
    private val name: String
) {
    private val holder = createHolder(null)

    var currentState: DelegatedState2? by holder

    fun getOrCreateState(
        ownerFracSelect: (V) -> V,
        ownerFracTarget: (V) -> V
    ): AnimatedState {
        // The existing state is reused when present. Only the first call constructs one, and only
        // then is its storage added to the owner, so the owner receives each state once.
        val state = currentState ?: DelegatedState2(
            this,
            InitialValues(
                owner,
                ownerFracTarget(owner.startValue()),
                createFromConverter(converter, ownerFracTarget(owner.startValue())),
                converter,
                name
            ),
            ownerFracSelect,
            ownerFracTarget
        ).also {
            currentState = it
            owner.addState(it.storage())
        }
        // This runs on both paths, so the latest mapper lambdas replace the earlier ones and the
        // value tracks owner.currentValue().
        return state.apply {
            target = ownerFracTarget
            select = ownerFracSelect
            value = owner.currentValue()
        }
    }


    fun name(): String {
        return name
    }

    fun resetState() {
        // This does nothing until getOrCreateState has created a state.
        currentState?.let {
            with(owner) {
                it.storage().updateValues(
                    it.targetMapper()(currentValue().velocity()),
                    it.targetMapper()(currentValue().targetValue()),
                    it.scope()(currentValue())
                )
            }
        }
    }

    fun converter(): TwoWayConverter<T, V> {
        return converter
    }
}

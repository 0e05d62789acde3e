/*
 * Applies resolved layer attributes to GraphicsLayerProperties when invoked: the holder is passed
 * to state.resolveAttributes, and a non-null result becomes the paint and enables the properties,
 * while null leaves them untouched.
 */
package app.ui

class ModifierApplier : Function1<GraphicsLayerProperties, Unit> {
    private val state: LayerState
    private val box: ValueHolder<LayerEntry>

    constructor(state: LayerState, current: ValueHolder<LayerEntry>) {
        this.state = state
        this.box = current
    }

    override fun invoke(props: GraphicsLayerProperties) {
        applyModifier(props)
    }

    fun applyModifier(props: GraphicsLayerProperties) {
        state.resolveAttributes(box)?.let { p ->
            props.setPaint(p)
            props.setEnabled(true)
        }
    }
}

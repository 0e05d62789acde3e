/*
 * Records one side effect: its single object argument, at index 0, is cast to a no-argument lambda
 * and handed to the EffectRecorder when the operation runs.
 */
package app.ui

object SideEffectOperation : ChangeOperation(objectCount = 1) {

    override fun execute(
        arguments: OperationArguments,
        applier: NodeApplier<*>,
        slots: SlotsWriter,
        effects: EffectRecorder
    ) {
        // An object at index 0 that is not a no-argument function fails this cast with
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        effects.sideEffect(arguments.getObject(ParameterIndex(0)) as () -> Unit)
    }

    override fun parameterName(parameter: ParameterIndex): String =
        when {
            // Index 0 gets an empty name, and other indices use the base class's name.
            parameter == ParameterIndex(0) -> ""
            else -> super.parameterName(parameter)
        }

    val effect: ParameterIndex
        get() = ParameterIndex(0)
}

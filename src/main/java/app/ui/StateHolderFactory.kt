package app.ui

/** Creates a [StateHolder] for [owner] and [options] with the current defaults. */
class StateHolderFactory(
    private val owner: StateOwner,
    private val options: StateOptions,
) : Resumable1<StateHolder> {
    override fun invoke(): StateHolder = StateHolder(owner, StateDefaults.current(), options)
}

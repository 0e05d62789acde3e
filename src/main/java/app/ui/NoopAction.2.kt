package app.ui

object NoopAction : (ActionSpec) -> Unit {
    override fun invoke(recipe: ActionSpec) {}
}

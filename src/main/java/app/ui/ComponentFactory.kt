package app.ui

internal class ComponentFactory(
    val dependency: Dependency,
) : ComponentFactory2 {

    override fun <T : UiModel> create(modelClass: Class<T>): T {
        // Only the input model can be produced by this factory.
        if (!modelClass.isAssignableFrom(InputViewModel::class.java)) {
            throw IllegalArgumentException()
        }
        @Suppress("UNCHECKED_CAST")
        return InputViewModel(dependency) as T
    }
}

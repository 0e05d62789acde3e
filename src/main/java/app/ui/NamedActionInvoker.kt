package app.ui

// Runs the named action once on the given store, bound to the captured scope and overlay.
class NamedActionInvoker(
    val name: String,
    val scope: Request2,
    val overlay: Overlay2,
) : SingleArgFunction<ValueStore, Unit> {

    override fun invoke(valueStore: ValueStore) {
        launchOnceOn(valueStore)
    }

    fun launchOnceOn(valueStore: ValueStore) {
        valueStore.launchOnce(name, LaunchOnceFunction(scope, overlay))
    }
}

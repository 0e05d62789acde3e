/*
 * Handles one SurfaceCallbacks per invocation, casting its argument so any other type throws
 * ClassCastException. Each call checks the key against the page source's state, then compares
 * PageSource.load's result with key.key().
 */
package app.ui

internal class SurfaceEmitter(
    @JvmField val pageSource: PageSource,
    @JvmField val uiSurfaceState: ValueHolder,
    @JvmField val contentBlock: SingleArgFunction?,
    @JvmField val errorState: BooleanHolder
) : LambdaBase(1), SingleArgFunction {
    override operator fun invoke(p1: Any?): Any {
        emit(p1 as SurfaceCallbacks)
        return Unit
    }

    fun emit(key: SurfaceCallbacks) {
        ThrowHelper.check(key, pageSource.state())
        val isEqual = PageSource.load(pageSource, key.key())
        // Values are compared by equality, so only a differing result reaches the abort path.
        if (isEqual != key.key()) {
            // The resolved value differs: store it, notify and abort the current callback.
            pageSource.state().set(isEqual)
            val uiSurfaceState = uiSurfaceState
            uiSurfaceState.set(isEqual)
            val contentBlock = contentBlock
            if (contentBlock != null) {
                contentBlock.invoke(pageSource)
            }
            key.abort()
            errorState.value = true
        } else {
            // An equal result only runs contentBlock; no state, abort or errorState changes.
            val contentBlock = contentBlock
            if (contentBlock != null) {
                contentBlock.invoke(pageSource)
            }
        }
    }
}

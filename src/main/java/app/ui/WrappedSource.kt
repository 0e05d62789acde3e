/*
 * Provider that returns the same CoroutineScope2 it was constructed with.
 */
package app.ui

@ClassMarker
class WrappedSource<T>(@JvmField val source: CoroutineScope2<T>) : Provider4<T>() {

    override fun scopeOf(): CoroutineScope2<T> {
        return source
    }
}

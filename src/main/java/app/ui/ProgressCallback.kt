/*
 * Invoking with an InlineMode forwards its value to faceState.setState; other arguments fail the
 * cast.
 */
package app.ui

class ProgressCallback(@JvmField val faceState: FaceStateSource) : LambdaBase(1), SingleArgFunction {
    fun applyState(state: Int) { faceState.setState(state) }
    override fun invoke(p1: Any?) = applyState((p1 as InlineMode).value)
}

/*
 * When invoked, passes source's current value to the scope owner's callback, if one is set.
 */
package app.ui

class NotifyLambda(
    val scope: DensityScope3,
    val source: PathBuilder3
) : Function0<Unit> {

    override fun invoke() {
        notifyChanged()
    }

    fun notifyChanged() {
        scope.owner().callback()?.invoke(source.value())
    }
}

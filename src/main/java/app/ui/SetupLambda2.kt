/*
 * Function that casts its receiver to ValueStore, then sets start direction and a dismiss action
 * for the held Dismissable.
 */
package app.ui

internal class SetupLambda2(private val dismissable: Dismissable) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?) {
        ComposeDsl.setDirection(receiver as ValueStore, Direction.start)
        ComposeDsl.setDismissAction(receiver, action = DismissAction5(dismissable))
    }
}

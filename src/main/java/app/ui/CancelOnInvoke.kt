/*
 * Function of one argument that ignores its argument and cancels target with Tick.none().
 */
package app.ui

import kotlin.jvm.internal.Lambda

public class CancelOnInvoke(
    @JvmField public val target: WindowFlags
) : Lambda<Unit>(1), Function1<ArityFunction, Unit> {

    public override fun invoke(manager: ArityFunction) {
        this.target.cancel(Tick.none())
    }
}

/*
 * Function object that ignores its Density2 argument and returns the three FloatState components
 * as a list in first, second, third order.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ListOfFloatsLambda : Lambda<List<Float>>(2), (Density2, FloatState) -> List<Float> {

    override fun invoke(scope: Density2, floatState: FloatState): List<Float> {
        return listOf(floatState.first(), floatState.second(), floatState.third())
    }

    companion object {
        @JvmField
        val INSTANCE = ListOfFloatsLambda()
    }
}

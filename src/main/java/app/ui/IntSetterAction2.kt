package app.ui

import kotlin.jvm.internal.Lambda

internal class IntSetterAction2(private val state: IntValueHolder) : Lambda<Unit>(1),
    Function1<Int, Unit> {
    override fun invoke(value: Int) = setValue(value)

    private fun setValue(value: Int) {
        state.set(value)
    }
}

package app.ui

class FloatValueSetter internal constructor(private val state: FloatState) :
    Function1<ValueHolder4<Float, Shape2>, Unit> {

    override fun invoke(state2: ValueHolder4<Float, Shape2>) {
        state.setValue(state2.value.toFloat())
    }
}

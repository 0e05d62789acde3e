/*
 * A PagerState whose current value comes from a lambda kept in mutable state.
 */
package app.ui

/**
 * カウンター状態
 */
class CounterState2(
    i: Int,
    f: Float,
    initial: () -> Int,
) : PagerState(i, f) {
    var holder: MutableValueHolder<() -> Int> = FlowBuildersKt3.mutableStateOf(initial)

    override fun currentValue(): Int {
        // The lambda runs on every call, so assigning a new one to holder changes the next result.
        return holder.value.invoke()
    }

    companion object {
        /**
         * Saving goes through ListFactory2 and restoring through ListMapper5.
         */
        val Saver: ObjectConverter<CounterState2, Any> = SaverKt.Saver(
            { it: CounterState2 ->
                ListFactory2.invoke(it)
            },
            { it: ListMapper<Any?> ->
                ListMapper5.invoke<CounterState2>(it)
            }
        )
    }
}

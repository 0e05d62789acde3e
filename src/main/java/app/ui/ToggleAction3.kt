package app.ui

// When the source's current value differs from the key, reports it and flips the flag.
class ToggleAction3(
    val key: Any?,
    val source: CacheSource,
    val onChange: SingleArgFunction<Any?, Any?>,
    val flag: MutableValueHolder<Boolean>,
) : SingleArgFunction<Event, Callback9> {
    override fun invoke(p1: Event): Callback9 {
        val currentValue = source.currentValue()
        if (key != currentValue) {
            onChange.invoke(source.currentValue())
            flag.setValue(!flag.getValue())
        }
        val result2 = SourceListener11()
        return result2
    }
}

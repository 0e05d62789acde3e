/*
 * Callback that gives an Event3 the stored name and, as its value, the display string of
 * ValueKind2.type0.
 */
package app.ui

class NamedSetter(val name: String) : Lambda(1), Function1<Event3, Unit> {
    override fun invoke(p1: Event3): Unit {
        p1.configure()
        return Unit.INSTANCE
    }
    fun Event3.configure() {
        setName(this@NamedSetter.name)
        setValue(ValueKind2.type0.toDisplayString())

    }
}

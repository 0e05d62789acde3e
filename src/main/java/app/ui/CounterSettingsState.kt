/*
 * Three observable state cells back the ConfigSource getters, which convert the stored wrappers to
 * a plain Int, Boolean and Long. The setters wrap raw values back into those cells. The count cell
 * lives in the companion, so every instance reads and writes the same count.
 */
package app.ui

class CounterSettingsState : ConfigSource {
    companion object {
        val countState = SchedulerFactory.mutableStateOf(Item3.of(ItemDefaults.initial()))
    }

    private val positionState = SchedulerFactory.mutableStateOf(Position.of(Position.DEFAULT))
    private val flag = SchedulerFactory.mutableStateOf(false)

    override val currentValue: Int
        get() = countState.value.asInt()

    override val isFlag: Boolean
        get() = flag.value

    override val timestamp: Long
        get() = positionState.value.asLong()

    fun setCount(i: Int) {
        countState.value = Item3.of(i)
    }

    fun setFlag(z: Boolean) {
        flag.value = z
    }

    fun setPosition(l: Long) {
        positionState.value = Position.of(l)
    }
}

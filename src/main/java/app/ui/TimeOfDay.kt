/*
 * Keeps a time in snapshot state after checking that the hour is 0..23 and the minute is 0..59.
 * The hour is stored as hour % 12 with an afternoon flag, and hour() rebuilds the 24-hour value,
 * so 15 becomes 3 with the flag set and reads back as 15. A day Tick and a lock flag are kept
 * alongside it.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Holds an hour and a minute as snapshot state.
 *
 * The hour is kept as a 12-hour value in [hourField] together with the afternoon flag
 * exposed through [isVisible].
 */
internal class TimeOfDay(
    hour: Int,
    minute: Int,
    locked: Boolean,
) : WindowFlags {
    init {
        require(hour in 0..23) { "" }
        require(minute in 0..59) { "" }
    }

    private val dayField: MutableState<Tick> = mutableStateOf(Tick.Default)
    val hourField: MutableIntState = mutableIntStateOf(hour % 12)
    val minuteField: MutableIntState = mutableIntStateOf(minute)
    /**
     * A plain field rather than snapshot state, so Compose does not observe changes to it.
     */
    private var locked: Boolean = locked
    private val pm: MutableState<Boolean> = mutableStateOf(hour >= 12)

    override val isLocked: Boolean
        get() = locked

    override val isVisible: Boolean
        get() = pm.value

    /**
     * The flag comes from the raw hour, so setHour(12) stores 0 with the flag set and hour()
     * returns 12.
     */
    override fun setHour(hour: Int) {
        setVisible(hour >= 12)
        hourField.intValue = hour % 12
    }

    override fun setDay(value: Tick) {
        dayField.value = value
    }

    override fun hour(): Int {
        return hourField.intValue + if (isVisible) 12 else 0
    }

    /**
     * This setter does not repeat the constructor's 0..59 range check.
     */
    override fun setMinute(minute: Int) {
        minuteField.intValue = minute
    }

    override fun setVisible(visible: Boolean) {
        pm.value = visible
    }

    override fun minute(): Int {
        return minuteField.intValue
    }

    override fun day(): Tick {
        return dayField.value
    }

    override fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    companion object
}

/*
 * Exposes frame index, count, start and end as getters and setters that read and write
 * FrameCounters directly. The class holds no state of its own, so every instance sees and changes
 * the same values.
 */
package app.ui

class SettingsHolder2 {
    fun getFrameIndex(): Int {
        return FrameCounters.getFrameIndex()
    }

    fun setFrameIndex(value: Int) {
        FrameCounters.setFrameIndex(value)
    }

    fun getFrameCount(): Int {
        return FrameCounters.getFrameCount()
    }

    fun setFrameCount(value: Int) {
        FrameCounters.setFrameCount(value)
    }

    fun setFrameStart(value: Int) {
        FrameCounters.setFrameStart(value)
    }

    fun getFrameEnd(): Int {
        return FrameCounters.getFrameEnd()
    }

    fun setFrameEnd(value: Int) {
        FrameCounters.setFrameEnd(value)
    }

    fun getFrameStart(): Int {
        return FrameCounters.getFrameStart()
    }

}

/*
 * Holds five process-wide integer registers as companion fields. JVM callers reach them through
 * static getters and setters, and Kotlin callers use the fields directly. Any caller's write is
 * seen by every other caller.
 */
package ek

class IntRegisters {

    /**
     * The accessors only read or assign the field, with no checks or synchronization, so the order
     * of calls across callers decides what each one sees.
     */
    companion object {
        @JvmField var lowWord: Int = 0
        @JvmField var highWord: Int = 0
        @JvmField var state: Int = 0
        @JvmField var mixer: Int = 0
        @JvmField var index: Int = 0

        // Getters/Setters
        @JvmStatic fun getLowWord(): Int { return lowWord }
        @JvmStatic fun setLowWord(value: Int) { lowWord = value }
        @JvmStatic fun getHighWord(): Int { return highWord }
        @JvmStatic fun setHighWord(value: Int) { highWord = value }
        @JvmStatic fun state(): Int { return state }
        @JvmStatic fun setState(value: Int) { state = value }
        @JvmStatic fun mixer(): Int { return mixer }
        @JvmStatic fun setMixer(value: Int) { mixer = value }
        @JvmStatic fun index(): Int { return index }
        @JvmStatic fun setIndex(value: Int) { index = value }
    }
}

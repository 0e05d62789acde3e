/*
 * Reads and writes six static Int fields on IntStateHolder2, so every instance shares the same
 * values. Names and fields do not pair up.
 */
package app.ui

// Accessors for the static values kept in IntStateHolder2.
class FragmentDispatchHolder {
    fun setSecond(value: Int) {
        IntStateHolder2.second = value
    }

    /**
     * Writes sixth, so a value set here is read back through getFourth, not getFirst.
     */
    fun setFirst(value: Int) {
        IntStateHolder2.sixth = value
    }

    /**
     * Reads fifth, which setFifth writes; setSecond's value is read by getSixth.
     */
    fun getSecond(): Int {
        return IntStateHolder2.fifth
    }

    fun getFirst(): Int {
        return IntStateHolder2.fourth
    }

    fun setThird(value: Int) {
        IntStateHolder2.fourth = value
    }

    fun getFourth(): Int {
        return IntStateHolder2.sixth
    }

    fun getFifth(): Int {
        return IntStateHolder2.third
    }

    fun getSixth(): Int {
        return IntStateHolder2.second
    }

    fun setFourth(value: Int) {
        IntStateHolder2.first = value
    }

    fun getSeventh(): Int {
        return IntStateHolder2.first
    }

    fun setFifth(value: Int) {
        IntStateHolder2.fifth = value
    }

    fun setSixth(value: Int) {
        IntStateHolder2.third = value
    }
}

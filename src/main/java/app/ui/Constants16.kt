/*
 * Exposes four ActionType2 integer values through instance methods, each returning the matching
 * ActionType2 call unchanged.
 */
package app.ui

class Constants16 {
    fun zero(): Int {
        return ActionType2.Zero()
    }

    fun sixteen(): Int {
        return ActionType2.Sixteen()
    }

    fun third(): Int {
        return ActionType2.Third()
    }

    fun fourth(): Int {
        return ActionType2.Fourth()
    }
}

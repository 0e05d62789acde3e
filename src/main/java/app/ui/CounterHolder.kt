/*
 * Keeps no state; count reads FlagSet3.value() afresh on every call.
 */
package app.ui

class CounterHolder {

    fun count(): Int {
        return FlagSet3.value()
    }
}

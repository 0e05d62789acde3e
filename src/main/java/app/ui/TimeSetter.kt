/*
 * Function that passes each nullable Long it receives straight to the holder's setValue.
 */
package app.ui

class TimeSetter(
    val holder: ValueHolder19,
) : Function1<Long?, Unit> {
    override fun invoke(value: Long?) {
        holder.setValue(value)
    }
}

/*
 * Function object that writes each Long it receives into idCounter.
 */
package app.ui

class ValueApplier(val idCounter: LongValueHolder) : (Long) -> Unit {
    override fun invoke(value: Long) {
        idCounter.set(value)
    }
}

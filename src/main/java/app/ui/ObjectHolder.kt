/*
 * Mutable holder for a single nullable value, replaced by setValue and read back by getValue.
 */
package app.ui

class ObjectHolder(private var value: Any?) {
    fun setValue(value: Any?) {
        this.value = value
    }

    fun getValue() = value
}

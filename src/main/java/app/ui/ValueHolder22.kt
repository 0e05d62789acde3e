/*
 * Holds a mutable value that current returns. transform ignores both the density and the argument
 * and returns the holder itself.
 */
package app.ui

class ValueHolder22 : ModifierNodeBase, ValueProvider8, WrappedObjectSet {

    @JvmField
    var value: Any?

    constructor(value: Any?) {
        this.value = value
    }

    /**
     * This is equivalent to writing the public field directly.
     */
    fun setValue(value: Any?) {
        this.value = value
    }

    override fun current(): Any? {
        return value
    }

    override fun transform(p0: Density, p1: Any?): Any? {
        return this
    }

}

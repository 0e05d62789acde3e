/*
 * Singleton holding one nullable Boolean shared by all callers; set and clear change it, and
 * reading it while unset throws.
 */
package app.ui

/**
 * Holds an optional Boolean value.
 */
object OptionalBooleanHolder : BooleanSupplier {

    @JvmField
    var value: Boolean? = null

    fun hasValue(): Boolean = value != null

    override fun set(v: Boolean) {
        value = v
    }

    fun clear() {
        value = null
    }

    override fun getAsBoolean(): Boolean {
        // Unset state throws the factory-built error instead of returning a default.
        return value ?: throw ErrorFactory.create(
            StringCipher.decode("", (MessageSeed.value() xor 0xffff86d4.toInt()).toShort())
        )
    }
}

package app.ui

/**
 * Wraps an [Int] argument in a [PackedIntValue].
 */
public class ValueChecker : Lambda<PackedIntValue>(1), SingleArgFunction<Any, PackedIntValue> {
    override fun invoke(value: Any): PackedIntValue = PackedIntValue(value as Int)

    public companion object {
        @JvmField
        public val INSTANCE: ValueChecker = ValueChecker()
    }
}

/*
 * Thin wrappers around LongDelegatesKt that create a Long state holder and read or write it
 * through an owning object and a property key.
 */
package app.ui

inline fun setLongField(state: LongStateHolder, obj: Any?, prop: ComparisonKey<*>, value: Long): Unit {
    LongDelegatesKt.setLongValue(state, obj, prop, value)
}

inline fun getLongField(state: LongStateSource, obj: Any?, prop: ComparisonKey<*>): Long {
    return LongDelegatesKt.getLongValue(state, obj, prop)
}

fun createLongField(initValue: Long): LongStateHolder {
    return LongDelegatesKt.createLongValue(initValue)
}

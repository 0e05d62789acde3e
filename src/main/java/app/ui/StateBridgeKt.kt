/*
 * Top-level functions that pass their arguments unchanged to LambdaHelper's setIndex, getIndex and
 * counterAt, and return what those return.
 */
package app.ui

internal fun recordUsage(talker: NativeCounter, receiver: Any, obj: ComparisonKey<*>, caller: Int) =
    LambdaHelper.setIndex(talker, receiver, obj, caller)

internal fun getIndex(talker: RecordSource, receiver: Any, obj: ComparisonKey<*>): Int =
    LambdaHelper.getIndex(talker, receiver, obj)

public fun counterAt(initValue: Int): NativeCounter = LambdaHelper.counterAt(
    initValue)

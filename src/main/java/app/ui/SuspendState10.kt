/*
 * Holds three spill slots, a label and the resumed result, and re-enters SuspendFunctions.first
 * with itself on each resumption.
 */
package app.ui

// Continuation state for SuspendFunctions.first
public class SuspendState10(c: Continuation2<in SuspendState10>?) :
    ContinuationImpl7(c) {
    public var first: Any? = null

    public var second: Any? = null

    public var third: Any? = null

    public var label: Int = 0

    public var result: Any? = null

    public override fun invokeSuspend(o: Any?): Any? {
        result = o
        // Only the sign bit is set; the lower bits of label are kept.
        label = label or Int.MIN_VALUE

        return SuspendFunctions.first(null, null, null, this)
    }
}

/*
 * Holds one Int and hands it to a Visitor through visitInt.
 */
package app.ui

internal class IntArgument(val value: Int) : Processor<Or9>() {
    override fun process(target: Visitor) = target.visitInt(value)
}

/*
 * Declares the content, change-check and recomposition operations of an Attachable composition,
 * plus deactivate and a composeContent variant that takes wider argument types.
 */
package app.ui

public interface CompositionHandle :
    Attachable {
    public fun deactivate()

    override
    fun setContent(content:
    BinaryFunction2<Composer, Int, Unit>)

    public override fun hasPendingChanges(): Boolean

    public fun composeContent(content: BinaryFunction2<in Composer, in Int, Unit>)

    public override fun recomposeIfNeeded()

    public override fun isInvalid(): Boolean
}

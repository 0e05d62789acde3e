/*
 * Invoking this action resets the holder's controller using the default reset token.
 */
package app.ui

class ClearAction2(
    private val holder: ContextHolder8,
) : LambdaBase(), ValueProducer {
    override fun invoke() = clear()

    fun clear() {
        holder.controller.reset(ResetToken.Default)
    }
}

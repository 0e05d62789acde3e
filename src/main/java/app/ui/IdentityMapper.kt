/*
 * Singleton callable that sets the flag on every target node it receives to true.
 */
package app.ui

class IdentityMapper : LambdaBase<Unit>(1), (TargetNode) -> Unit {
    override fun invoke(target: TargetNode) {
        NodeFlags.setFlag(target, true)
    }

    companion object {
        @JvmField
        val INSTANCE = IdentityMapper()
    }
}

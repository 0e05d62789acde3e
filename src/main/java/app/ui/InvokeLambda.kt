/*
 * Two-argument function that ignores the scope and returns the receiver's value() result, shared
 * through one INSTANCE.
 */
package app.ui

class InvokeLambda : Function2<CoroutineScopeLike, Receiver, Any?> {

    override fun invoke(scope: CoroutineScopeLike, receiver: Receiver): Any? {
        return receiver.value()
    }

    companion object {
        @JvmField
        val INSTANCE = InvokeLambda()
    }
}

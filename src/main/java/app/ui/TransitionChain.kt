/*
 * Holds a parent and an array of nodes, and routes its operations through one id-based dispatcher,
 * chainCall. One branch disposes each node's handle in array order. Another builds a label string
 * for toString, and a third calls reportFailure. invokeById exposes the same dispatcher, so
 * callers can select a branch by id.
 */
package app.ui

class TransitionChain(val parent: ParentNode, val nodes: Array<DisposableNode>) :
    FailableContinuation {

    private fun chainCall(id: Int, vararg args: Any?): Any? {
        var text: String? = null
        // Uses the same seeded modulus as standardCall; any unmatched remainder returns null.
        when (id % (0x866613cd.toInt() xor DispatchSeed.value())) {
            1 -> {
                for (node in nodes) {
                    node.handle().dispose()
                }
            }
            2353 -> text = StringBuilder(
                KeyTable.decode("", (LabelSeed.value() xor 0xffffc2c6.toInt()).toShort())
            ).append(nodes).append(']').toString()
            5659 -> reportFailure()
            else -> return null
        }
        return text
    }

    override fun toString(): String {
        return chainCall(407576) as String
    }

    fun reportFailure() {
        chainCall(33216)
    }

    override fun resumeWithException(exception: Throwable) {
        chainCall(45517, exception)
    }

    override fun invokeById(id: Int, vararg args: Any?): Any? {
        return chainCall(id, *args)
    }
}

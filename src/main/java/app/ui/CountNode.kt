/*
 * A text node holder that reports a fixed node type. It answers its own call code and passes every
 * other code to TextNodeHolder's dispatch.
 */
package app.ui

import org.w3c.dom.Node

class CountNode @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
constructor(node: Node, isKotlinLayout: Boolean) : TextNodeHolder(node, isKotlinLayout) {
    @JvmField
    val value: Int = NodeTypes.COUNT

    // Answers its own call code and hands the rest to the parent
    private fun handleCode(code: Int, vararg args: Any?): Any? {
        // Codes are reduced modulo a key-derived value before they are matched.
        val reduced = code % (0x866613cd.toInt() xor DispatchSeed.modulusKey())
        return when (reduced) {
            1 -> value
            else -> super.dispatch(reduced, *args)
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun typeId(): Int {
        return handleCode(604514) as Int
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun dispatch(code: Int, vararg args: Any?): Any? {
        return handleCode(code, *args)
    }
}
